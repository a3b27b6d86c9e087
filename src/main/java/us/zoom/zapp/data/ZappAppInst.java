package us.zoom.zapp.data;

import us.zoom.proguard.ZappSdkService;

/** Which client instance an app runs in: the main (PT) client or the meeting (conference). */
public enum ZappAppInst {
    PT_INST,
    CONF_INST;

    private final ZappSdkService sdkService = new ZappSdkService();

    /** The app engine's link to this instance. */
    public ZappSdkService sdkService() {
        return sdkService;
    }
}
