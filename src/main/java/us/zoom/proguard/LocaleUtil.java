package us.zoom.proguard;

import android.content.Context;
import android.content.res.Configuration;

import java.util.Locale;

/** The locale the app runs in. */
public final class LocaleUtil {
    private LocaleUtil() {
    }

    /** The first locale of the application's configuration, else the JVM default. */
    public static Locale getCurrentLocale() {
        Context context = AppContextProvider.getAppContext();
        if (context != null) {
            Configuration config = context.getResources().getConfiguration();
            if (config.getLocales().size() > 0) {
                return config.getLocales().get(0);
            }
        }
        return Locale.getDefault();
    }

    /** The locale the app runs in (same as getCurrentLocale). */
    public static Locale getLocale() {
        return getCurrentLocale();
    }
}
