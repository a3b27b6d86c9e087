// Reaches leanback search members that the library does not make public: SearchBar's auto-start flag (obfuscated K) and
// speech orb (B), and SearchEditText's keyboard-dismiss listener (I).
package androidx.leanback.widget;

import android.view.View;

import java.lang.reflect.Field;

public final class SearchAccess {
    private SearchAccess() {
    }

    public static void K(SearchBar bar, boolean value) {
        bar.mAutoStartRecognition = value;
    }

    public static View B(SearchBar bar) {
        return bar.mSpeechOrbView;
    }

    /** The listener when it is an I_2, else null. */
    public static I_2 I(SearchEditText text) {
        try {
            Field field = SearchEditText.class.getDeclaredField("mKeyboardDismissListener");
            field.setAccessible(true);
            Object listener = field.get(text);
            return listener instanceof I_2 ? (I_2) listener : null;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
