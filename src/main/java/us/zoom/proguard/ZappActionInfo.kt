package us.zoom.proguard

/** The app an app action is about; extra is passed on as the app gave it. */
data class ZappActionInfo(val appId: String, val appName: String, val extra: String = "")
