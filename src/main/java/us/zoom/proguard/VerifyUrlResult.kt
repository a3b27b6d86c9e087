package us.zoom.proguard

/** The engine's check of a page an app is to open: url may be loaded in appId's web view when isVerifyOk. */
data class VerifyUrlResult(val appId: String?, val url: String?, val isVerifyOk: Boolean)
