package us.zoom.proguard

import android.app.ActivityManager
import android.content.Context

object ProcessUtils {
    /** The pid of this app's running process named [processName], or 0 when none runs. */
    @JvmStatic
    fun getPidByName(context: Context, processName: String): Int {
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager ?: return 0
        return am.runningAppProcesses?.firstOrNull { it.processName == processName }?.pid ?: 0
    }
}
