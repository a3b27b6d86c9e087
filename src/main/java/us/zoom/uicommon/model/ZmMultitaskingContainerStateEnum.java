package us.zoom.uicommon.model;

/** How the multitasking bottom sheet is shown. */
public enum ZmMultitaskingContainerStateEnum {
    NONE,
    HIDDEN,
    HALF_SCREEN,
    FULL_SCREEN
}
