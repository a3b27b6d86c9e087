package helper;

/** Joins values into one string, as string concatenation does (null as "null"). */
public final class BooleanStringHelper {
    private BooleanStringHelper() {
    }

    public static String concat(Object... parts) {
        StringBuilder sb = new StringBuilder();
        for (Object part : parts) {
            sb.append(part);
        }
        return sb.toString();
    }
}
