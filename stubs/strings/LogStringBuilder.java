// Stands in for the compiler-generated string concatenation helper: prefix followed by the value, or parts joined in order.
package strings;

public final class LogStringBuilder {
    private LogStringBuilder() {}

    public static String withPrefix(long value, String prefix) {
        return prefix + value;
    }

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }
}
