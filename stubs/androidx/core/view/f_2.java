// Stands in for the core library's ContentInfoCompat around its version-specific wrapper.
package androidx.core.view;

public final class f_2 {
    public final Object compat;

    public f_2(Object compat) {
        this.compat = compat;
    }
}
