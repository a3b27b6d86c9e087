// Stands in for the UI toolkit's slot in a slot table.
package slots;

public final class Slot {}
