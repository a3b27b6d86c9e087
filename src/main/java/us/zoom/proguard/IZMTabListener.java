package us.zoom.proguard;

import us.zoom.business.tab.ZMTabAction;

/** A fragment hosted as a home tab: answers the tab host's questions and actions. */
public interface IZMTabListener {
    /** Where the tab's page sits for the navigation of the PAAP feature (0: nowhere). */
    int onZMTabGetPAAPNavigateLocate(String tab);

    /** True when the fragment consumed the action. */
    boolean onZMTabHandleTabAction(ZMTabAction action, ZMTabParam param);
}
