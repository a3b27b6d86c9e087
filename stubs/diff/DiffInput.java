// Stands in for the UI toolkit's per-selectable selection info: raw handle offsets, cross status and layout.
package diff;

public final class DiffInput {
    public final long id;
    public final int offset;
    public final int limit;
    public final int direction;
    public final Object source;

    public DiffInput(long id, int offset, int limit, int direction, Object source) {
        this.id = id;
        this.offset = offset;
        this.limit = limit;
        this.direction = direction;
        this.source = source;
    }

    public DiffRange rangeAt(int offset) {
        return new DiffRange(id, offset);
    }
}
