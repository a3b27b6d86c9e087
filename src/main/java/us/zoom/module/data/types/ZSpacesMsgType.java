package us.zoom.module.data.types;

/** Message types of the workspaces module (sent as ordinals). */
public enum ZSpacesMsgType {
    ZSPACES_INIT,
    ZSPACES_OPTION_CHANGE
}
