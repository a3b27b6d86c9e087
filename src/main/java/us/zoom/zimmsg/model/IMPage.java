package us.zoom.zimmsg.model;

/** The team-chat pages that are tracked. */
public enum IMPage {
    BOOKMARK
}
