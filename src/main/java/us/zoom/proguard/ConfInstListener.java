package us.zoom.proguard;

/** Hears an event of one conference instance, for the given user. */
public interface ConfInstListener {
    void onConfInstEvent(ConfInstInfo confInstInfo, long userId);

    // Live-transcription (LTT) events; each has a default that ignores it.

    default void onEventSpeakingLanguageIncorrect(ConfInstInfo confInstInfo, int configuredLanguage, int potentialLanguage) {
    }

    default void onLTTTextMessageReceived(ConfInstInfo confInstInfo, byte[] contentArray, int op) {
        OnLTTTextMessageReceived(confInstInfo, contentArray, op);
    }

    /** A transcript message [contentArray] (a CCMessage) was added (1), updated or removed; the meaning of [type] depends on multi-language mode. */
    default void OnLTTTextMessageReceived(ConfInstInfo confInstInfo, byte[] contentArray, int type) {
    }

    /** The live transcription status changed. */
    default void OnCaptionStatusChanged(ConfInstInfo confInstInfo, int status) {
    }

    default void onMeetingSpeakingLanguageUpdated(ConfInstInfo confInstInfo, int newLanguage, int oldLanguage) {
    }

    default void onMeetingSpeakingLanguageUpdatedByUser(ConfInstInfo confInstInfo, int newLanguage) {
    }

    default void onStartLTTRequestApproved(ConfInstInfo confInstInfo) {
    }

    default void onStartLTTRequestReceived(ConfInstInfo confInstInfo, long userFrom, boolean enableTranslation) {
    }

    default void onStatusUpdated(ConfInstInfo confInstInfo, int status) {
        OnCaptionStatusChanged(confInstInfo, status);
    }

    default void onSinkSub(ConfInstInfo confInstInfo, int language, int source, boolean success) {
    }
}
