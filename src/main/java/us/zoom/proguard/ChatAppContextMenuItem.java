package us.zoom.proguard;

/** One entry of a chat app message's context menu: its label, action code and whether it is shown enabled. */
public class ChatAppContextMenuItem {
    private final String label;
    private final int action;
    private final boolean enabled;

    public ChatAppContextMenuItem(String label, int action, boolean enabled) {
        this.label = label;
        this.action = action;
        this.enabled = enabled;
    }

    public int getAction() {
        return action;
    }

    @Override
    public String toString() {
        return label;
    }
}
