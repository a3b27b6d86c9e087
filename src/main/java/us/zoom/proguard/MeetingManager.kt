package us.zoom.proguard

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import us.zoom.component.businessline.meeting.ZmMeetingUIMode
import us.zoom.component.businessline.meeting.di.ZmMeetingDIContainer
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

    /** The meeting module's shared objects, created by [initialize]. */
    private var component: ZmMeetingDIContainer? = null

    /** This locator, for callers that reach it as an instance. */
    @JvmStatic
    val instance: MeetingManager
        get() = this

    /** Keeps the application context and the engine's mainboard; the program's start calls this once. */
    @JvmStatic
    fun init(context: Context) {
        appContext = context.applicationContext ?: context
        val loader = ZmLoaderDIContainer()
        AppStateNotifier.init(getAppContext()) { loader.getMainboardNative() }
    }

    /** The engine services of the meeting process, over the engine's controllers; built once. */
    private val engineServices by lazy { MeetingEngineServices(getAppContext(), AppContext2.controls()) }

    /** Creates the meeting module's container (once) in the meeting process, when its service starts. */
    @JvmStatic
    @Synchronized
    fun initialize() {
        if (component == null) {
            AppContext2.init(engineServices)
            component = ZmMeetingDIContainer()
        }
    }

    @JvmStatic
    @Synchronized
    fun component(): ZmMeetingDIContainer = component ?: run { initialize(); component!! }

    /** The meeting module's container, as the meeting screen's pages reach their controllers. */
    @JvmStatic
    val sessionContext: ZmMeetingDIContainer
        get() = component()

    /** Starts, ends and watches the meeting process (from the process that starts meetings). */
    @JvmStatic
    fun getMeetingCtrl(): MeetingCtrlApi = component().meetingCtrl

    /** Starts and stops the meeting inside the meeting process. */
    @JvmStatic
    fun getMeetingLauncher(): MeetingLifecycleApi = component().lifecycleMgr

    /** The state of the meeting, as the meeting screen reads it. */
    @JvmStatic
    val stateHolder: MeetingLifecycleApi
        get() = component().lifecycleMgr

    /** Ends the meeting from the meeting screen. */
    object SessionController {
        /** Ends the meeting process from inside it ([callFromInside]) or from the starting process. */
        fun terminateMeeting(callFromInside: Boolean): Boolean = getMeetingCtrl().leaveMeeting(callFromInside)

        /** The same as [terminateMeeting], as the lifecycle calls it when no meeting screen is left. */
        fun finishMeeting(callFromInside: Boolean): Boolean = terminateMeeting(callFromInside)
    }

    @JvmStatic
    val sessionController: SessionController
        get() = SessionController

    @JvmStatic
    fun meetingController(): SessionController = SessionController

    /** The screen's layout family: tablet on large screens (smallest width 600 dp and more), else phone. */
    @JvmStatic
    val uiMode: ZmMeetingUIMode
        get() = if (getAppContext().resources.configuration.smallestScreenWidthDp >= 600) ZmMeetingUIMode.TABLET
        else ZmMeetingUIMode.PHONE

    @JvmStatic
    fun uiMode(): ZmMeetingUIMode = uiMode

    /** The scope the meeting's work runs in (the container's main scope). */
    @JvmStatic
    fun meetingScope(): CoroutineScope = component().mainScope

    @JvmStatic
    fun getCoroutineScope(): CoroutineScope = getMainScope()

    /** Hands the meeting service's commands to whoever listens on [events]. */
    object EventDispatcher {
        private val flow = MutableSharedFlow<MeetingCommandEvent>(extraBufferCapacity = 16)

        val events: SharedFlow<MeetingCommandEvent> = flow

        fun dispatch(scope: CoroutineScope, event: MeetingCommandEvent) {
            scope.launch { flow.emit(event) }
        }
    }

    @JvmStatic
    fun getEventDispatcher(): EventDispatcher = EventDispatcher

    @JvmStatic
    fun getShareState(): ShareState = ShareState

    /** The meeting screen's taps, handed to the event bus of the meeting. */
    object InputDispatcher {
        fun dispatch(view: Any?, event: MeetingInputEvent) {
            val c = component ?: return
            c.eventBus.emitCustomEventInScope(c.mainScope, ClickPosition.Toggle)
        }
    }

    @JvmStatic
    val inputDispatcher: InputDispatcher
        get() = InputDispatcher

    /** The view the meeting screen's taps are aimed at (the meeting screen as a whole). */
    @JvmStatic
    val activeView: Any?
        get() = null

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
        component = null
    }
}
