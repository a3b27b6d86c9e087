// Stands in for a leanback search task (obfuscated E_2) that starts recognition on its search bar p.
package androidx.leanback.widget;

public class E_2 {
    public final SearchBar p;

    public E_2(SearchBar p) {
        this.p = p;
    }
}
