package us.zoom.proguard

object ContextHelper {
    /** The conference instance the meeting screen shows unless told otherwise. */
    fun getDefaultConfInstInfo(appContext: AppContext2): ConfInstInfo =
        appContext.services().defaultConfInstInfo()

    /** Logs when [caller] runs off the main thread; the callers touch views and the window. */
    fun checkMainThread(caller: String) {
        if (android.os.Looper.myLooper() != android.os.Looper.getMainLooper()) {
            Logger2.e("ContextHelper", "$caller must run on the main thread, not ${Thread.currentThread().name}")
        }
    }

    fun getPackageName(context: android.content.Context): String = context.packageName

    /** The Android context of the app context's meeting process. */
    fun getContext(appContext: AppContext2): android.content.Context = appContext.getAppContext()
}
