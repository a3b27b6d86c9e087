// Stands in for the component library's qualified class key (a type used to look up dependencies).
package dependency;

public final class ClassKeyUtils<T> {
    public final Class<T> type;

    private ClassKeyUtils(Class<T> type) {
        this.type = type;
    }

    public static <T> ClassKeyUtils<T> keyOf(Class<T> type) {
        return new ClassKeyUtils<>(type);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ClassKeyUtils && ((ClassKeyUtils<?>) other).type == type;
    }

    @Override
    public int hashCode() {
        return type.hashCode();
    }
}
