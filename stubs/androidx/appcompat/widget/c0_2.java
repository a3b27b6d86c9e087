// Stand-in for a library-internal callback interface filed as androidx.appcompat.widget.c0_2 (obfuscated).
package androidx.appcompat.widget;

public interface c0_2 {
    void i(int value);

    void m(int value);

    void o(int position, float offset);
}
