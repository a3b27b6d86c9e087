package us.zoom.proguard;

/** A page that knows what it was started on. */
public interface ZappStartPageProvider {
    /** The start arguments of the page; null when it was started without them. */
    ZappStartArguments getStartPageInfo();
}
