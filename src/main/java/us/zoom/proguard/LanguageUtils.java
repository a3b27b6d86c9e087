package us.zoom.proguard;

import android.content.Context;
import android.content.res.Configuration;

import java.util.Locale;

/** The SDK's UI language: a chosen locale, or the device's. */
public final class LanguageUtils {
    private static Locale chosen;

    private LanguageUtils() {
    }

    public static void a(Context context, Locale locale) {
        chosen = locale;
        if (context != null && locale != null) {
            Configuration config = new Configuration(context.getResources().getConfiguration());
            config.setLocale(locale);
            context.getResources().updateConfiguration(config, context.getResources().getDisplayMetrics());
        }
    }

    /** The app's language as a BCP 47 tag (e.g. "en-US"): the chosen one, else the system's. */
    public static String getLanguage() {
        return (chosen != null ? chosen : Locale.getDefault()).toLanguageTag();
    }

    public static Locale a(Context context) {
        if (chosen != null) {
            return chosen;
        }
        return context == null ? Locale.getDefault() : context.getResources().getConfiguration().getLocales().get(0);
    }
}
