package us.zoom.zapp.data;

/** Which client instance an app runs in: the main (PT) client or the meeting (conference). */
public enum ZappAppInst {
    PT_INST,
    CONF_INST
}
