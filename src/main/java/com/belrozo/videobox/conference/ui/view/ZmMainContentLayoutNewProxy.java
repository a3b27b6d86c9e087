package com.belrozo.videobox.conference.ui.view;

import us.zoom.proguard.n72;

/**
 * Proxy of the meeting's main content layout; keeps the last layout state posted to it.
 */
public class ZmMainContentLayoutNewProxy {
    public n72 currentState;

    /**
     * The posted task's body: the proxy takes state as its current layout state.
     */
    public static void b(ZmMainContentLayoutNewProxy proxy, n72 state) {
        proxy.currentState = state;
    }
}
