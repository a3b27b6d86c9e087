package us.zoom.proguard;

/** One entry of a context menu: action id, label, text colour and icon. */
public class ContextMenuItem {
    public final int action;
    public final String label;
    public final int textColor;
    public final int iconRes;

    public ContextMenuItem(int action, String label) {
        this(action, label, 0, 0);
    }

    public ContextMenuItem(int action, String label, int textColor, int iconRes) {
        this.action = action;
        this.label = label;
        this.textColor = textColor;
        this.iconRes = iconRes;
    }

    public int getAction() {
        return action;
    }

    @Override
    public String toString() {
        return label;
    }
}
