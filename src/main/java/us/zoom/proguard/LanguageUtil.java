package us.zoom.proguard;

import android.text.TextUtils;
import android.view.View;

import java.util.Locale;

/** The transcription languages of the meeting engine, by their engine id. */
public final class LanguageUtil {
    /** Engine id -> language tag. */
    private static final String[] LANGUAGES = {"en", "zh", "ja", "de", "fr", "ru", "pt", "es", "ko", "it",
            "nl", "uk", "vi", "ar", "he", "fa", "ur", "hi", "tr", "pl"};

    private LanguageUtil() {
    }

    /** The text direction of the language: 0 left to right, 1 right to left (unknown ids read left to right). */
    public static int getLanguageCode(long language) {
        if (language < 0 || language >= LANGUAGES.length) {
            return 0;
        }
        return TextUtils.getLayoutDirectionFromLocale(Locale.forLanguageTag(LANGUAGES[(int) language]))
                == View.LAYOUT_DIRECTION_RTL ? 1 : 0;
    }

    /** Turns the meeting's manual captions on or off; transcription stays as it is. */
    public static void setManualCaptionEnabled(boolean enable) {
        us.zoom.internal.jni.helper.ZoomMeetingSDKCloseCaptionHelper helper =
                us.zoom.internal.jni.helper.ZoomMeetingSDKCloseCaptionHelper.getInstance();
        synchronized (helper) {
            helper.setCaptionState(enable, helper.isTranscriptionOn());
        }
    }
}
