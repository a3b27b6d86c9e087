package us.zoom.proguard

/** The share configuration of the engine; the share controller hands it out, no caller reads it yet. */
interface ShareConfigMgr
