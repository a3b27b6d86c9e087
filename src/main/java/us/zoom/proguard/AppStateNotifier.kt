package us.zoom.proguard

import android.content.Context

/**
 * The meeting process's application context and its engine mainboard, set once by the program's
 * start through [init]; reading either before that is a programming error.
 */
object AppStateNotifier {
    @Volatile
    private var appContext: Context? = null

    @Volatile
    private var mainboardProvider: (() -> IMainboardNative)? = null

    fun init(appContext: Context, mainboard: () -> IMainboardNative) {
        this.appContext = appContext.applicationContext ?: appContext
        this.mainboardProvider = mainboard
    }

    fun getAppContext(): Context =
        appContext ?: throw IllegalStateException("AppStateNotifier is not initialized with the app context")

    fun mainboard(): IMainboardNative =
        (mainboardProvider ?: throw IllegalStateException("AppStateNotifier is not initialized with the mainboard"))()

    /** Whether the meeting screen is in front (started and not stopped). */
    object Notifier {
        @Volatile
        var isAppActive = false
            private set

        fun notifyAppActive() {
            isAppActive = true
        }

        fun notifyAppInactive() {
            isAppActive = false
        }
    }

    val notifier: Notifier
        get() = Notifier
}
