package us.zoom.proguard;

/** The background colour of a name's letter avatar: the same name always gets the same colour. */
public final class AvatarColorHelper {
    private static final int[] COLORS = {0xFF0E72ED, 0xFF00A862, 0xFFF26D21, 0xFF7D4DD6, 0xFFE8173D, 0xFF0097A7};
    private final int color;

    /** [name] picks the colour; [fallbackName] does when [name] is empty. */
    public AvatarColorHelper(String name, String fallbackName) {
        String key = name == null || name.isEmpty() ? (fallbackName == null ? "" : fallbackName) : name;
        color = COLORS[Math.floorMod(key.hashCode(), COLORS.length)];
    }

    public int getColor() {
        return color;
    }
}
