// Stands in for the app-compat library's toolbar action bar: its decor toolbar and the window callback.
package toolbar;

import android.view.Menu;
import android.view.Window;
import androidx.appcompat.widget.Toolbar;

public final class WindowCallbackMenuHolder {
    public final Decor decor;
    public final Window.Callback windowCallback;

    public WindowCallbackMenuHolder(Decor decor, Window.Callback windowCallback) {
        this.decor = decor;
        this.windowCallback = windowCallback;
    }

    /** The toolbar's menu. */
    public Menu getMenu() {
        return decor.toolbar.getMenu();
    }

    /** The decor wrapper around the toolbar. */
    public static final class Decor {
        public final Toolbar toolbar;

        public Decor(Toolbar toolbar) {
            this.toolbar = toolbar;
        }
    }
}
