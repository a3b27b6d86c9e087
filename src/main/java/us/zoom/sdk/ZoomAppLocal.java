package us.zoom.sdk;

/** The regional build of the app the SDK runs in; its ordinal is passed on. */
public enum ZoomAppLocal {
    ZoomAppLocal_App_Local_Default
}
