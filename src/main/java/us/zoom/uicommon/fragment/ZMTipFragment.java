package us.zoom.uicommon.fragment;

/**
 * Base of the screens that show either full screen in their own activity or as a tip floating over another
 * screen (added without a container).
 */
public class ZMTipFragment extends ZMFragment {
    /** Whether the fragment floats as a tip: it was added without a view container. */
    public boolean getShowsTip() {
        return getId() == 0;
    }

    /** Takes the tip off the screen. */
    public void dismiss() {
        if (isAdded() && !getParentFragmentManager().isStateSaved()) {
            getParentFragmentManager().beginTransaction().remove(this).commit();
        }
    }
}
