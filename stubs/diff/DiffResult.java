// Stands in for the UI toolkit's selection: a start and end anchor and whether they are crossed.
package diff;

public final class DiffResult {
    public final DiffRange first;
    public final DiffRange second;
    public final boolean swapped;

    public DiffResult(DiffRange first, DiffRange second, boolean swapped) {
        this.first = first;
        this.second = second;
        this.swapped = swapped;
    }

    // Copy with defaults: bit 1 of mask keeps the old first, bit 2 the old second.
    public static DiffResult copyWith(DiffResult result, DiffRange first, DiffRange second, boolean swapped, int mask) {
        return new DiffResult((mask & 1) != 0 ? result.first : first, (mask & 2) != 0 ? result.second : second, swapped);
    }
}
