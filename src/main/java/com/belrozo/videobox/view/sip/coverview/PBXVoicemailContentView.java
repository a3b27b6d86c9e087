package com.belrozo.videobox.view.sip.coverview;

/** Voicemail details view. */
public class PBXVoicemailContentView extends android.widget.FrameLayout {

    public PBXVoicemailContentView(android.content.Context context) {
        super(context);
    }

    public PBXVoicemailContentView(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }

    /** Main-thread handler of the view's delayed work. */
    protected final android.os.Handler uiHandler = new android.os.Handler(android.os.Looper.getMainLooper());

    private us.zoom.proguard.PBXCallHistoryItem pbxCallHistory;
    private ExpandPhase expandPhase = ExpandPhase.COLLAPSED;

    /** Shows the voicemail; its video starts rewound. */
    public void bind(us.zoom.proguard.PBXCallHistoryItem item) {
        releaseVideo();
        pbxCallHistory = item;
    }

    public us.zoom.proguard.PBXCallHistoryItem getPbxCallHistory() {
        return pbxCallHistory;
    }

    /** Stops the video; when the shown voicemail changed (or went away) the view lets go of it. */
    public void releaseBinding(boolean voicemailChanged) {
        releaseVideo();
        uiHandler.removeCallbacksAndMessages(null);
        if (voicemailChanged) {
            pbxCallHistory = null;
        }
    }

    /** Button handlers of the view: each asks for its action on the shown voicemail. */
    public void requestCallback() {
        if (pbxCallHistory != null) {
            onCallbackRequested(pbxCallHistory);
        }
    }

    public void requestDelete() {
        if (pbxCallHistory != null) {
            onDeleteRequested(pbxCallHistory);
        }
    }

    public void requestPlay() {
        if (pbxCallHistory != null) {
            onPlayRequested(pbxCallHistory);
        }
    }

    public void requestMore() {
        if (pbxCallHistory != null) {
            onMoreRequested(pbxCallHistory);
        }
    }

    /** Called back: the host places the call. The plain view plays nothing and keeps the voicemail. */
    protected void onCallbackRequested(us.zoom.proguard.PBXCallHistoryItem voicemail) {
        releaseVideo();
    }

    /** Delete asked: the plain view stops showing the voicemail. */
    protected void onDeleteRequested(us.zoom.proguard.PBXCallHistoryItem voicemail) {
        releaseBinding(true);
    }

    /** Play asked: the plain view plays the video of the voicemail. */
    protected void onPlayRequested(us.zoom.proguard.PBXCallHistoryItem voicemail) {
        if (!videoPlaying) {
            toggleVideo();
        }
    }

    /** More actions asked: the plain view pauses the video while the menu is open. */
    protected void onMoreRequested(us.zoom.proguard.PBXCallHistoryItem voicemail) {
        if (videoPlaying) {
            toggleVideo();
        }
    }

    public void setDynamicHeight(ExpandPhase phase) {
        expandPhase = phase;
    }

    public ExpandPhase getExpandPhase() {
        return expandPhase;
    }

    /** Makes a tap on the view play or pause the video. */
    public void attachMediaToggle() {
        setOnClickListener(v -> toggleVideo());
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

    private final java.util.List<com.belrozo.videobox.ptapp.PhoneProtos.CmmSIPCallVoicemailIntentProto> topics =
            new java.util.concurrent.CopyOnWriteArrayList<>();

    /** The topics recognised in the shown voicemail. */
    public void setTopics(java.util.List<com.belrozo.videobox.ptapp.PhoneProtos.CmmSIPCallVoicemailIntentProto> list) {
        topics.clear();
        if (list != null) {
            topics.addAll(list);
        }
    }

    public java.util.List<com.belrozo.videobox.ptapp.PhoneProtos.CmmSIPCallVoicemailIntentProto> getTopics() {
        return new java.util.ArrayList<>(topics);
    }

    /** Drops the topic with the id from the shown voicemail. */
    public void removeTopic(String id) {
        for (com.belrozo.videobox.ptapp.PhoneProtos.CmmSIPCallVoicemailIntentProto t : topics) {
            if (t.getId() != null && t.getId().equals(id)) {
                topics.remove(t);
                return;
            }
        }
    }

    /** Asks to confirm removing the named topic from the view's voicemail; confirming removes it. */
    public static void showRemoveTopicDialogOf(PBXVoicemailContentView view, String name, String id) {
        if (view == null || !(view.getContext() instanceof us.zoom.uicommon.activity.ZMActivity)) {
            return;
        }
        us.zoom.uicommon.activity.ZMActivity activity = (us.zoom.uicommon.activity.ZMActivity) view.getContext();
        us.zoom.proguard.DialogHelper.showDialog(activity, true,
                activity.getString(us.zoom.videomeetings.R.string.zm_pbx_voicemail_prioritization_remove_topic_title_612094, name),
                null,
                android.R.string.cancel, null,
                us.zoom.videomeetings.R.string.zm_pbx_voicemail_prioritization_dialog_remove_button_612094,
                (dialog, which) -> view.removeTopic(id),
                0, null);
    }
}
