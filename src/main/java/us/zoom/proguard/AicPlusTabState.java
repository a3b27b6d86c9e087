package us.zoom.proguard;

import us.zoom.aicplus.pt.data.TabletTabGroup;

/** Whether the AI companion entry is visible on a tablet tab group. */
public final class AicPlusTabState {
    private final TabletTabGroup tabGroup;
    private final boolean visible;

    public AicPlusTabState(TabletTabGroup tabGroup, boolean visible) {
        this.tabGroup = tabGroup;
        this.visible = visible;
    }

    public TabletTabGroup getTabGroup() {
        return tabGroup;
    }

    public boolean isVisible() {
        return visible;
    }
}
