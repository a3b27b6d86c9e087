package us.zoom.proguard

object SettingsConstants {
    /** The request code of the system screen that grants drawing over other apps. */
    const val overlayRequestCode = 1020
}
