package us.zoom.proguard

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import us.zoom.component.sdk.loader.di.ZmLoaderDIContainer

/**
 * The meeting process's locator: the application context and the main-thread scope the meeting
 * screen's helpers run on. The program's start calls [init] before the meeting screen is used.
 */
object MeetingManager {

    /** The application context of the meeting process (read by Java callers as a static field). */
    @JvmField
    var appContext: Context? = null

    private var mainScope: CoroutineScope? = null

    /** Keeps the application context and the engine's mainboard; the program's start calls this once. */
    @JvmStatic
    fun init(context: Context) {
        appContext = context.applicationContext ?: context
        val loader = ZmLoaderDIContainer()
        AppStateNotifier.init(getAppContext()) { loader.getMainboardNative() }
    }

    @JvmStatic
    fun getAppContext(): Context =
        appContext ?: throw IllegalStateException("MeetingManager is not initialized with a context")

    /** The main-thread scope, created on first use and again after [release]. */
    @JvmStatic
    @Synchronized
    fun getMainScope(): CoroutineScope = mainScope ?: MainScope().also { mainScope = it }

    /** Releases the meeting's objects: the main-thread scope's jobs are cancelled (a later [getMainScope] starts a new one). */
    @JvmStatic
    @Synchronized
    fun release() {
        mainScope?.cancel()
        mainScope = null
    }
}
