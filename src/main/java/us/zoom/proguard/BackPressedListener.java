package us.zoom.proguard;

/** Told of the back key first; true when it consumed the press. */
public interface BackPressedListener {
    boolean onbackpressed();
}
