package us.zoom.proguard

import android.content.Context

/** The application context as the driver feature reads it. */
object DriverAppContext {
    @JvmStatic
    fun getAppContext(): Context =
        checkNotNull(AppContextProvider.getAppContext()) { "the process has no application yet" }
}
