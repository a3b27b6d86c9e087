package us.zoom.proguard;

import android.view.View;

/** Receives the click on the context menu entry at {@code position}. */
public interface xa0 {
    void onContextMenuClick(View view, int position);
}
