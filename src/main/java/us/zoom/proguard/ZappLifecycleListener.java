package us.zoom.proguard;

import us.zoom.module.api.zr.IZmZRService;

/**
 * Marks a page that hosts an app lobby and follows its lifecycle (the events lobby, the meetings tab).
 * The lobby's title bars reach the page through it; a request the page does not take is ignored.
 */
public interface ZappLifecycleListener {
    /** The title bar's content changed (title, mode or lobby state). */
    default void onTitleBarChanged() {
    }

    /** The user asked to pair a Room from the title bar. */
    default void onPairZoomRoomRequested() {
    }

    /** The Room-detection dialog of state is to be closed. */
    default void dismissDetectingDialog(IZmZRService.ZRDetectState state) {
    }

    /** The user asked to unpair the paired Room. */
    default void unpairZoomRoom() {
    }
}
