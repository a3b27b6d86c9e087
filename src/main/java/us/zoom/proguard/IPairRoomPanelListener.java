package us.zoom.proguard;

import us.zoom.module.api.zr.IZmZRService;

/** The screen holding the pair-room panel: told of the panel's taps and of an ended detection. */
public interface IPairRoomPanelListener {
    /** "Pair with a room" was tapped: search for a room. */
    void onClickDetectZoomRoom();

    /** The paired room was tapped. */
    void onClickPairedZoomRoom();

    /** A detection in that state ended; its progress dialog can go. */
    void onDetectStateDismissed(IZmZRService.ZRDetectState state);
}
