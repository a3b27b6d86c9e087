package us.zoom.proguard;

/** A context-menu entry that can be shown disabled. */
public class BaseContextMenuItem extends ContextMenuItem {
    private final boolean enable;

    public BaseContextMenuItem(int action, String label, boolean enable, int iconRes) {
        super(action, label, 0, iconRes);
        this.enable = enable;
    }

    public boolean isEnable() {
        return enable;
    }

    /** Disabled when created with enable false. */
    public boolean isDisable() {
        return !enable;
    }
}
