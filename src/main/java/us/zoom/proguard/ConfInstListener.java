package us.zoom.proguard;

/** Hears an event of one conference instance, for the given user. */
public interface ConfInstListener {
    void onConfInstEvent(ConfInstInfo confInstInfo, long userId);

    // Live-transcription (LTT) events; each has a default that ignores it.

    default void onEventSpeakingLanguageIncorrect(ConfInstInfo confInstInfo, int configuredLanguage, int potentialLanguage) {
    }

    default void onLTTTextMessageReceived(ConfInstInfo confInstInfo, byte[] contentArray, int op) {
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
    }

    default void onSinkSub(ConfInstInfo confInstInfo, int language, int source, boolean success) {
    }
}
