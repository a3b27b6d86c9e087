package us.zoom.proguard;

import android.view.View;

import com.belrozo.videobox.view.sip.sms.PBXMultipartFilesAdapter;

/** A tap on a file of a phone message. */
public final class PbxMultipartFileActions {
    private PbxMultipartFileActions() {
    }

    /** Tells the adapter's listener which file (and row) was tapped; nothing without one. */
    public static void onFileClick(PbxMultipartFileItem item, int position, PBXMultipartFilesAdapter adapter, View view) {
        if (adapter.fileClickListener != null) {
            adapter.fileClickListener.onFileClick(view, position, item);
        }
    }
}
