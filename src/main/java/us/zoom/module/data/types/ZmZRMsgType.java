package us.zoom.module.data.types;

/** Message types of the Zoom Rooms controller module (sent as ordinals). */
public enum ZmZRMsgType {
    ZR_INIT
}
