package us.zoom.proguard

object ContextHelper {
    /** The conference instance the meeting screen shows unless told otherwise. */
    fun getDefaultConfInstInfo(appContext: AppContext2): ConfInstInfo =
        appContext.services().defaultConfInstInfo()
}
