package us.zoom.sdk;

/**
 * Meeting component whose network quality is asked for.
 */
public enum EnumComponentType {
    EnumComponentType_Def,
    EnumComponentType_Chat,
    EnumComponentType_FT,
    EnumComponentType_AUDIO,
    EnumComponentType_VIDEO,
    EnumComponentType_AS
}
