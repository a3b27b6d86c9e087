package us.zoom.proguard

/** The engine's share configuration bridge; it holds no state on the Java side. */
class ShareConfigMgrNative : ShareConfigMgr
