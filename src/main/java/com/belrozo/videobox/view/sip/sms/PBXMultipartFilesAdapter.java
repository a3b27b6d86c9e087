package com.belrozo.videobox.view.sip.sms;

import android.view.View;

import us.zoom.proguard.PbxMultipartFileItem;

/** The files attached to a phone message; a tapped file goes to its listener. */
public class PBXMultipartFilesAdapter {
    public interface OnFileClickListener {
        void onFileClick(View view, int position, PbxMultipartFileItem item);
    }

    public final OnFileClickListener fileClickListener;

    public PBXMultipartFilesAdapter(OnFileClickListener fileClickListener) {
        this.fileClickListener = fileClickListener;
    }
}
