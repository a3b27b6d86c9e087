package us.zoom.proguard;

/** A part drawn on a video tile, with the size it takes. */
public interface ChildRenderUnit {
    int getExtensionWidth();

    int getExtensionHeight();
}
