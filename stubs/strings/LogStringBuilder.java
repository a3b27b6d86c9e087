// Stands in for the compiler-generated string concatenation helper: prefix followed by the value.
package strings;

public final class LogStringBuilder {
    private LogStringBuilder() {}

    public static String withPrefix(long value, String prefix) {
        return prefix + value;
    }
}
