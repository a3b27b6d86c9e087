package us.zoom.proguard;

/** A screen that may take the back key itself. */
public interface BackPressHandler {
    /** True when the back press was consumed. */
    boolean onbackpressed();
}
