package us.zoom.proguard;

/** Touch helper of the floating windows; only its callback type is used. */
public class TouchHelper {
    /** Implemented by views that receive the helper's touch results. */
    public interface Callback {
    }
}
