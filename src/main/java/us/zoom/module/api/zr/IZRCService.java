package us.zoom.module.api.zr;

import us.zoom.proguard.IZmService;

/** The Zoom Rooms controller module's service: pairing with a room and its controller page. */
public interface IZRCService extends IZmService {
    boolean isNextStepUIEnabled();

    void showZRCFragment();

    /** Pairs with the detected room; true when pairing started. */
    boolean pairZR(boolean immediatePairing);

    void addRegisterZRServiceSink();
}
