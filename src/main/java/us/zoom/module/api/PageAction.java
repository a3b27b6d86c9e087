package us.zoom.module.api;

/** What the main module does with a fragment page it is asked to navigate. */
public enum PageAction {
    /** Adds the page, or shows it again when it is hidden. */
    SHOW,
    /** Hides the page and keeps it. */
    HIDE,
    /** Removes the page. */
    REMOVE
}
