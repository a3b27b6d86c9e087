// Stand-in for Compose UI's Key(nativeKeyCode) (obfuscated, filed as androidx.core.view.O0_2): b turns an Android key code into a key value.
package androidx.core.view;

public final class O0_2 {
    private O0_2() {
    }

    /** The key value of an Android key code: the code in the high 32 bits. */
    public static long b(int keyCode) {
        return ((long) keyCode) << 32;
    }
}
