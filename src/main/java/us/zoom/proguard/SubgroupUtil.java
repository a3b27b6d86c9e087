package us.zoom.proguard;

import java.util.Locale;

/** Helpers for meeting subgroup chats. */
public final class SubgroupUtil {
    private SubgroupUtil() {
    }

    /** The sort key for a name: the name in upper case (locale of the app), "" for none. */
    public static String buildSortKey(String name) {
        if (StringUtils.isEmptyOrNull(name)) {
            return "";
        }
        Locale locale = LocaleUtil.getLocale();
        return name.toUpperCase(locale);
    }
}
