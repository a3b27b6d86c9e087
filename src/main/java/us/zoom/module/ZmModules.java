package us.zoom.module;

/** The modules that exchange ModuleMessages; a message names its module by ordinal. */
public enum ZmModules {
    MODULE_ZR,
    MODULE_ZSPACES
}
