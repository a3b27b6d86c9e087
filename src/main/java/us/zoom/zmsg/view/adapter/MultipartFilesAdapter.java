package us.zoom.zmsg.view.adapter;

import android.view.View;

import us.zoom.proguard.MultipartFileItem;

/** The files attached to a chat message; a tapped file goes to its listener. */
public class MultipartFilesAdapter {
    public interface OnFileClickListener {
        void onFileClick(View view, int position, MultipartFileItem item);
    }

    public final OnFileClickListener fileClickListener;

    public MultipartFilesAdapter(OnFileClickListener fileClickListener) {
        this.fileClickListener = fileClickListener;
    }
}
