// Stands in for the UI toolkit's key mapping (key event to text-editing command code, 0 for none).
package input;

import android.view.KeyEvent;

public interface Invalidatable {
    int translateKeyShortcut(KeyEvent keyEvent);
}
