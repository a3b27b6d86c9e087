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

    /** True when the text is null or has no characters. */
    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }

    /** Null-safe equality: two nulls are equal, null and "" are not. */
    public static boolean equals(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }

    /** Same as equals(a, b). */
    public static boolean isEqual(String a, String b) {
        return equals(a, b);
    }

    /** Same as isSameString: null and "" count as the same. */
    public static boolean isSame(String a, String b) {
        return isSameString(a, b);
    }

    /** The text in Unicode composed form (NFC), so equal-looking text compares and renders alike. */
    public static String normalize(String s) {
        return s == null ? null : java.text.Normalizer.normalize(s, java.text.Normalizer.Form.NFC);
    }

    public static String nullToEmpty(String s) {
        return s == null ? "" : s;
    }

    /**
     * defaultValue when s is null or not a decimal int.
     */
    public static int parseInt(String s, int defaultValue) {
        if (s == null) {
            return defaultValue;
        }
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    /** True when the string is null or only white space. */
    public static boolean isEmptyOrBlank(String s) {
        return s == null || s.trim().isEmpty();
    }

    /** Same as isSameString (d is the short name). */
    public static boolean d(String a, String b) {
        return isSameString(a, b);
    }

    /** Null becomes "" (s is the short name). */
    public static String s(String value) {
        return value == null ? "" : value;
    }

    /** The characters as UTF-8 bytes, without making a String of them. */
    public static byte[] a(char[] chars) {
        java.nio.ByteBuffer buffer = java.nio.charset.StandardCharsets.UTF_8.encode(java.nio.CharBuffer.wrap(chars));
        byte[] bytes = new byte[buffer.remaining()];
        buffer.get(bytes);
        return bytes;
    }

    /** value, or "" for null. */
    public static String safeString(String value) {
        return value == null ? "" : value;
    }

    /** Same as isEmptyOrNull. */
    public static boolean l(String s) {
        return isEmptyOrNull(s);
    }

    /**
     * A meeting number in groups split by spaces: type 0 as 3-3-rest (123 456 7890), type 1 as
     * 3-4-rest (123 4567 8901), the grouping of long meeting IDs. Numbers of up to 3 digits stay whole.
     */
    public static String formatConfNumber(long number, int groupingType) {
        String digits = String.valueOf(number);
        if (number <= 0 || digits.length() <= 3) {
            return digits;
        }
        int second = groupingType == 1 ? 4 : 3;
        StringBuilder out = new StringBuilder(digits.substring(0, 3));
        if (digits.length() <= 3 + second) {
            return out.append(' ').append(digits.substring(3)).toString();
        }
        return out.append(' ').append(digits, 3, 3 + second).append(' ').append(digits.substring(3 + second)).toString();
    }
}
