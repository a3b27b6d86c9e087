package us.zoom.proguard;

/** A context-menu entry that can be shown disabled. */
public class BaseContextMenuItem extends ContextMenuItem {
    /** Icons of the personal meeting menu's entries. */
    public static final int ICON_PMI_START_MEETING = us.zoom.videomeetings.R.drawable.zm_ic_pmi_start_meeting;
    public static final int ICON_PMI_BACK_MEETING = us.zoom.videomeetings.R.drawable.zm_ic_pmi_back_meeting;
    public static final int ICON_PMI_SEND_INVITATION = us.zoom.videomeetings.R.drawable.zm_ic_pmi_send_invitation;
    public static final int ICON_PMI_EDIT_MEETING = us.zoom.videomeetings.R.drawable.zm_ic_pmi_edit_meeting;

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
