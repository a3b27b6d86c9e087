// Stands in for the UI toolkit's growable vector of slots.
package vectors;

import slots.Slot;

public final class SlotVector {
    public Slot[] content;

    public SlotVector(Slot[] content) {
        this.content = content;
    }
}
