package us.zoom.common.render;

/** Operations a video tile sends to its extensions. */
public enum ZmRenderOperationType {
    /** Sets the name tag's bottom margin (the value is the margin in px). */
    SET_NAME_TAG_BOTTOM_MARGIN,
    /** Asks the label/name-tag group to work out the name tag's bottom margin again. */
    UPDATE_NAME_TAG_BOTTOM_MARGIN
}
