package us.zoom.proguard;

import android.view.View;

/** Told which context-menu row was tapped. */
public interface ContextMenuListener {
    void onContextMenuClick(View view, int position);
}
