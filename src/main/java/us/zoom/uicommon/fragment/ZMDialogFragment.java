package us.zoom.uicommon.fragment;

/** Base of the settings screens that open full screen on phones or as a dialog on tablets. */
public class ZMDialogFragment extends BaseDialogFragment {
    private final String fragmentResultTargetId = getClass().getName() + "#" + java.util.UUID.randomUUID();

    /** The id under which this screen waits for results of the screens it opens. */
    public String getFragmentResultTargetId() {
        return fragmentResultTargetId;
    }
}
