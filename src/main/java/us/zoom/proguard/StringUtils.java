package us.zoom.proguard;

/** String helpers. */
public final class StringUtils {
    private StringUtils() {
    }

    /** True when the string is null or has no characters. */
    public static boolean isEmptyOrNull(String s) {
        return s == null || s.length() == 0;
    }

    /** True when both are null or equal; null and "" count as the same. */
    public static boolean isSameString(String a, String b) {
        if (isEmptyOrNull(a)) {
            return isEmptyOrNull(b);
        }
        return a.equals(b);
    }

    /** Joins the parts with the separator between them; an empty array gives "". */
    public static String join(String[] parts, String separator) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < parts.length; i++) {
            if (i > 0) {
                sb.append(separator);
            }
            sb.append(parts[i]);
        }
        return sb.toString();
    }
}
