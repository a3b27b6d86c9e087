// Stands in for the app-compat library's menu callback (item selected, mode change opening the options panel).
package menu;

import android.view.MenuItem;
import androidx.appcompat.view.menu.MenuBuilder;

public interface MenuCallback {
    boolean onMenuItemSelected(MenuBuilder menu, MenuItem item);

    void openOptionsPanel(MenuBuilder menu);
}
