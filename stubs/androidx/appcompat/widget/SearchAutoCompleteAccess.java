// Reaches SearchView.SearchAutoComplete's private pending-show-soft-input flag (obfuscated G), which app-compat keeps private.
package androidx.appcompat.widget;

import java.lang.reflect.Field;

public final class SearchAutoCompleteAccess {
    private SearchAutoCompleteAccess() {
    }

    private static Field field() throws NoSuchFieldException {
        // Unlike direct field access, a field missing under this name makes both accessors throw
        // IllegalStateException.
        Field field = SearchView.SearchAutoComplete.class.getDeclaredField("mHasPendingShowSoftInputRequest");
        field.setAccessible(true);
        return field;
    }

    public static boolean G(SearchView.SearchAutoComplete view) {
        try {
            return field().getBoolean(view);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void G(SearchView.SearchAutoComplete view, boolean value) {
        try {
            field().setBoolean(view, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
