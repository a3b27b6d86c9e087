package us.zoom.proguard;

import android.view.View;

import us.zoom.zmsg.view.adapter.MultipartFilesAdapter;

/** A tap on a file of a chat message. */
public final class MultipartFileActions {
    private MultipartFileActions() {
    }

    /** Tells the adapter's listener which file (and row) was tapped; nothing without one. */
    public static void onFileClick(MultipartFileItem item, int position, MultipartFilesAdapter adapter, View view) {
        if (adapter.fileClickListener != null) {
            adapter.fileClickListener.onFileClick(view, position, item);
        }
    }
}
