/*
 * Holds a meeting card's display state as plain mutable fields that a caller fills through setters
 * and the card reads back through getters. Nothing is computed or checked, so any int or string,
 * including null, is stored as given.
 */
package us.zoom.proguard;

/**
 * What a meeting card shows beside the meeting info: shared assets (bit flags 1 attachments,
 * 2 transcript, 4 recording, 8 summary), recording preview state (0/2 none, 1 ready, 3 recording),
 * the pending authorizations and whether the share button is enabled.
 */
public class MessageState {
    /**
     * This is a bit set, so test one asset with a mask. For example, 10 (2|8) means transcript and
     * summary are shared, and 10 & 4 == 0 means no recording.
     */
    private int assetFlags;
    private String messageText;
    private boolean showActions;
    /**
     * Kept apart from recordingPending. Values outside the listed states are stored unchanged.
     */
    private int recordingState;
    private String previewImage;
    private String duration;
    private boolean recordingPending;
    private boolean summaryPending;
    /**
     * The only field with a non-default start: a new card has sharing enabled until
     * setShareEnabled(false).
     */
    private boolean shareEnabled = true;

    public int getAssetFlags() { return assetFlags; }
    public void setAssetFlags(int assetFlags) { this.assetFlags = assetFlags; }
    public String getMessageText() { return messageText; }
    public void setMessageText(String messageText) { this.messageText = messageText; }
    /**
     * The getter has no is prefix, unlike the other boolean getters here.
     */
    public boolean showActions() { return showActions; }
    public void setShowActions(boolean showActions) { this.showActions = showActions; }
    public int getRecordingState() { return recordingState; }
    public void setRecordingState(int recordingState) { this.recordingState = recordingState; }
    public String getPreviewImage() { return previewImage; }
    public void setPreviewImage(String previewImage) { this.previewImage = previewImage; }
    public String getDuration() { return duration; }
    public void setDuration(String duration) { this.duration = duration; }
    public boolean isRecordingPending() { return recordingPending; }
    public void setRecordingPending(boolean recordingPending) { this.recordingPending = recordingPending; }
    public boolean isSummaryPending() { return summaryPending; }
    public void setSummaryPending(boolean summaryPending) { this.summaryPending = summaryPending; }
    public boolean isShareEnabled() { return shareEnabled; }
    public void setShareEnabled(boolean shareEnabled) { this.shareEnabled = shareEnabled; }
}
