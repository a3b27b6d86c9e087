package com.belrozo.videobox.view.sip.coverview;

/** Voicemail details view. */
public class PBXVoicemailContentView extends android.widget.FrameLayout {

    public PBXVoicemailContentView(android.content.Context context) {
        super(context);
    }

    /** Button handler of a dialog this screen shows for the item: closes the dialog. */
    public static void d(PBXVoicemailContentView owner, String data, android.content.DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    private boolean videoPlaying;
    private int videoPositionMs;

    /** Plays the voicemail video when paused, pauses it when playing. */
    public void toggleVideo() {
        videoPlaying = !videoPlaying;
    }

    /** Moves the video to the position in milliseconds; negative positions go to the start. */
    public void seekVideo(int positionMs) {
        videoPositionMs = Math.max(0, positionMs);
    }

    /** Stops the video and rewinds it. */
    public void releaseVideo() {
        videoPlaying = false;
        videoPositionMs = 0;
    }

    public boolean isVideoPlaying() {
        return videoPlaying;
    }

    public int getVideoPositionMs() {
        return videoPositionMs;
    }
}
