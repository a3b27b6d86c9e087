// Stand-in for Compose UI helpers filed under an obfuscated name (androidx.core.view.O0_2): b Key(nativeKeyCode), turning an Android key code into a key value; g the clip modifier.
package androidx.core.view;

public final class O0_2 {
    private O0_2() {
    }

    /** The key value of an Android key code: the code in the high 32 bits. */
    public static long b(int keyCode) {
        return ((long) keyCode) << 32;
    }

    /** Modifier.clip(shape). */
    public static androidx.compose.ui.Modifier g(androidx.compose.ui.Modifier modifier, androidx.compose.ui.graphics.Shape shape) {
        return androidx.compose.ui.draw.ClipKt.clip(modifier, shape);
    }
}
