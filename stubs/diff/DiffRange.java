// Stands in for the UI toolkit's selection anchor: the selectable's id and an offset in its text.
package diff;

public final class DiffRange {
    public final long id;
    public final int length;

    public DiffRange(long id, int length) {
        this.id = id;
        this.length = length;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof DiffRange)) return false;
        DiffRange range = (DiffRange) other;
        return range.id == id && range.length == length;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(id) * 31 + length;
    }
}
