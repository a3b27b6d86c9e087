package com.belrozo.videobox.view.sip.coverview;

/** Call history summary view. */
public class PhonePBXListCoverSummaryView extends android.widget.FrameLayout {

    public PhonePBXListCoverSummaryView(android.content.Context context) {
        super(context);
    }

    /** Button handler of a dialog this screen shows for the item: closes the dialog. */
    public static void b(PhonePBXListCoverSummaryView owner, us.zoom.uicommon.activity.ZMActivity data, android.content.DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
