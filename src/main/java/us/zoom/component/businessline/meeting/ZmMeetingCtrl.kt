/*
 * Runs a meeting in a separate process and keeps the calling process in step with it. startLaunch
 * calls doLaunchMeeting, which clears the previous service, starts and binds ZmMeetingService with
 * the launch Bundle, then polls for the meeting process pid. When the bind completes,
 * onMeetingServiceConnected registers the binder with BlMessenger, flushes buffered IPC messages
 * and tells listeners the meeting is connected. Teardown goes through terminateMeeting,
 * leaveMeeting or a service disconnect; each one clears the binder, the stored MEETING_* values
 * and the listener state, and replaces meetingState with a fresh instance. The binder,
 * serviceConnection and meetingState fields are shared by all of these paths.
 */
package us.zoom.component.businessline.meeting

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.IBinder
import android.os.Process
import kotlinx.coroutines.CoroutineScope
import java.util.LinkedHashSet
import java.util.concurrent.atomic.AtomicInteger
import us.zoom.component.blbase.blcore.IZmBusinessLine
import us.zoom.component.blbase.blcore.ipc.platform.PT2MeetingIPCPort
import us.zoom.component.clientbase.uicore.activity.ZMBLLaunchingActivity
import us.zoom.component.clientbase.uicore.activity.ZMBLLeavingActivity
import us.zoom.libtools.utils.ZmOsUtils
import us.zoom.proguard.BlHelper
import us.zoom.proguard.BlMessenger
import us.zoom.proguard.BlUtils
import us.zoom.proguard.BundleHelper
import us.zoom.proguard.Logger2
import us.zoom.proguard.MeetingBinder
import us.zoom.proguard.MeetingCtrlApi
import us.zoom.proguard.MeetingListener
import us.zoom.proguard.MeetingManager
import us.zoom.proguard.MeetingState
import us.zoom.proguard.ProcessUtils

/**
 * Every service start, bind and stored-value call goes through appCtx. The launching and leaving
 * activities are also driven from appCtx.
 */
internal class ZmMeetingCtrl(
    private val appCtx: Context,
    private val mainScope: CoroutineScope,
    private val blHelper: BlHelper,
    private val blMessenger: BlMessenger,
    private val utils: BlUtils
) : MeetingCtrlApi {

    /**
     * The keys and command codes here travel to the meeting process inside Bundle extras. The
     * COMMAND_TYPE_KEY entry is the one that tells the receiving service which command it got.
     */
    companion object {

        /** LogTag */
        private const val TAG = "ZmMeetingCtrl"

        /** 会议进程ID的存储Key */
        const val MEETING_PROCESS_ID_KEY: String = "meeting_process_id"

        /** 会议进程是否就绪的存储Key */
        const val MEETING_READY_KEY: String = "meeting_ready"

        /** 会议进程是否合法的存储Key */
        const val MEETING_LEGAL_KEY: String = "meeting_legal"

        /** 传入会议进程的参数捆绑的Key，值为Bundle */
        const val ARGS_EXTRA_KEY: String = "ARGS_EXTRA"

        /** 命令类型Key，值为Int */
        const val COMMAND_TYPE_KEY: String = "commandType"

        /** 命令请求ID的Key */
        const val COMMAND_REQUEST_ID_KEY: String = "commandRequestId"

        /**
         * startLaunch fills ARG_PT_PROCESS_ID, ARG_PT_SERVICE_NAME and ARG_COMMAND_LINE into the
         * caller's Bundle before launch.
         */
        const val ARG_PT_PROCESS_ID: String = "ARG_PT_PROCESS_ID"
        const val ARG_PT_SERVICE_NAME: String = "ARG_PT_SERVICE_NAME"
        const val ARG_COMMAND_LINE: String = "ARG_COMMAND_LINE"
        const val ARG_ZPP_INFO: String = "ARG_ZPP_INFO"
        const val ARG_CAMERA_CAPACITY: String = "ARG_CAMERA_CAPACITY"
        const val ARG_USE_NEW_TOOLBAR_MULTITASKING: String = "ARG_USE_NEW_TOOLBAR_MULTITASKING"

        /** 启动进程 */
        val CODE_START = 1

        /** 终止进程 */
        val CODE_TERMINATE = 2

        /**
         * Codes 3 to 10 are passed only by value. The getters below are the only place that names
         * what each one is for.
         */
        val CODE_THREE = 3

        val CODE_FOUR = 4

        val CODE_FIVE = 5

        val CODE_SIX = 6

        val CODE_SEVEN = 7

        val CODE_EIGHT = 8
        val CODE_NINE = 9
        val CODE_TEN = 10

        /** 请求ID计数器 */
        private val sRequestIdCounter = AtomicInteger(1)

        private var lastRequestId = 11

        /**
         * These getters expose the codes to Java callers as static methods, one getter per code.
         */
        @JvmStatic fun getInitMeetingCommand() = CODE_START
        @JvmStatic fun getReleaseMeetingCommand() = CODE_TERMINATE
        @JvmStatic fun getIgnoredCommand() = CODE_THREE
        @JvmStatic fun getSkippedCommand() = CODE_FOUR
        @JvmStatic fun getStartMediaProjectionCommand() = CODE_FIVE
        @JvmStatic fun getStopMediaProjectionCommand() = CODE_SIX
        @JvmStatic fun getAddMicrophoneCommand() = CODE_SEVEN
        @JvmStatic fun getMicrophoneTypeCommand() = CODE_EIGHT
        @JvmStatic fun getAddConnectedDeviceWithScanCommand() = CODE_NINE
        @JvmStatic fun getAddConnectedDeviceCommand() = CODE_TEN

    }

    /**
     * Assign this only through setMeetingBinder, so that the BlMessenger registration always
     * matches the field.
     */
    private var meetingBinder: MeetingBinder? = null

    /**
     * This is never reset field by field. Each teardown path replaces it with a new MeetingState,
     * which clears the pid, command line and running flag together.
     */
    private var meetingState = MeetingState()

    /**
     * This is non-null from bindMeetingService until a teardown. unbindMeetingService needs it to
     * unbind, so set it to null only after unbinding.
     */
    private var serviceConnection: ServiceConnection? = null

    /**
     * The LinkedHashSet keeps listeners in insertion order and refuses duplicates. Adding the same
     * listener twice returns false and does not notify it twice.
     */
    private var listeners: MutableSet<MeetingListener> = LinkedHashSet()

    private fun getMeetingServiceName() = ZmMeetingService::class.java.name

    override val pid: Int
        get() = this.meetingState.getMeetingPid()

    override val isRunning: Boolean
        get() = this.meetingState.isRunning()

    override val state: Int
        get() = this.meetingState.getState()

    override fun addListener(listener: MeetingListener): Boolean {
        return this.listeners.add(listener)
    }

    override fun removeListener(listener: MeetingListener): Boolean {
        return this.listeners.remove(listener)
    }

    /**
     * A non-null binder is registered under the Meeting business-line id. Null unregisters that
     * id, so later sends have no binder to reach the meeting process.
     */
    private fun setMeetingBinder(binder: MeetingBinder?) {
        if (binder != null) {
            this.blMessenger.registerBinder(
                context = this.appCtx,
                blId = IZmBusinessLine.Meeting.ordinal,
                binder = binder
            )
        } else {
            this.blMessenger.unregisterBinder(
                context = this.appCtx,
                blId = IZmBusinessLine.Meeting.ordinal
            )
        }
        this.meetingBinder = binder
    }

    /**
     * Iterating over a copy lets a listener add or remove itself during the callback without a
     * ConcurrentModificationException. A true argument reports connected and false reports
     * disconnected.
     */
    private fun notifyListeners(isIdle: Boolean) {
        this.listeners.toSet().forEach {
            if (isIdle) {
                it.onBusinessLineConnected(IZmBusinessLine.Meeting.ordinal)
            } else {
                it.onBusinessLineDisconnected(IZmBusinessLine.Meeting.ordinal)
            }
        }
    }

    /**
     * This mutates the caller's args in place and can block for about 4.2 s inside
     * doLaunchMeeting. It returns the new pid, or -1 if the process never appeared.
     */
    override fun startLaunch(commandLine: String, ptServiceName: String, args: Bundle): Int {
        this.meetingState.setCommandLine(commandLine)
        this.meetingState.setPtPid(Process.myPid())

        args.putInt(COMMAND_TYPE_KEY, CODE_START)
        args.putInt(ARG_PT_PROCESS_ID, Process.myPid())
        args.putString(ARG_PT_SERVICE_NAME, ptServiceName)
        args.putString(ARG_COMMAND_LINE, commandLine)

        // The pid is stored even when it is -1, so a failed launch still overwrites the old pid in
        // meetingState.
        val meetingPid = this.doLaunchMeeting(commandLine, args)
        this.meetingState.setMeetingPid(meetingPid)

        // The callback holds this exact pid, so aborting the launching screen terminates only the
        // process started here.
        ZMBLLaunchingActivity.requestDoingAction(
            context = this.appCtx,
            action = "action_show_prepare",
            callback = LaunchingCallback(meetingPid)
        )
        return meetingPid
    }

    override fun terminateMeeting(pid: Int): Boolean {
        Logger2.info(TAG, "terminateMeeting called, pid=$pid")
        // Calling this from inside the meeting process would kill the caller itself, so it refuses
        // and returns false.
        if (pid == Process.myPid()) {
            Logger2.error(TAG, "terminateMeeting failed, can't call inside meeting process")
            return false
        }

        this.doTerminateMeeting(calledInMeeting = false)
        // A pid of zero or less skips the kill, and the wait loop below then exits at once because
        // its check needs a positive pid.
        if (pid > 0) Process.killProcess(pid)
        val procPkgName = appCtx.packageName + ':' + IZmBusinessLine.Meeting.processExtName
        // Waits until the process with the meeting name is no longer the killed pid, polling
        // every 20 ms. An interrupt ends the wait and keeps the thread's interrupt status.
        while (ProcessUtils.getPidByName(appCtx, procPkgName).let { it > 0 && it == pid }) {
            try {
                Thread.sleep(20)
            } catch (e: InterruptedException) {
                Thread.currentThread().interrupt()
                break
            }
        }
        this.meetingState = MeetingState()
        return true
    }

    /**
     * doTerminateMeeting always returns true, so this also always returns true. The leaving screen
     * is requested before the teardown starts.
     */
    override fun leaveMeeting(callFromInside: Boolean): Boolean {
        ZMBLLeavingActivity.requestDoingAction(appCtx, "action_show_leaving")
        val result = this.doTerminateMeeting(callFromInside)
        this.meetingState = MeetingState()
        return result
    }

    /**
     * When calledInMeeting is true, the only step is sending CODE_TERMINATE. Otherwise the caller
     * also unbinds, stops the service, clears the stored values and notifies listeners.
     */
    private fun doTerminateMeeting(calledInMeeting: Boolean): Boolean {
        Logger2.info(TAG, "doTerminateMeeting called, calledInMeeting=$calledInMeeting")
        val meetingServiceName = this.getMeetingServiceName()
        // The command is sent only if meetingState reports running or the caller is the meeting
        // itself; see sendCommandToMeetingService.
        this.sendCommandToMeetingService(calledInMeeting, CODE_TERMINATE, meetingServiceName)
        if (calledInMeeting) {
            // ignore
        } else {
            this.unbindMeetingService()
            this.stopMeetingService(meetingServiceName)
            this.setMeetingBinder(null)
            this.serviceConnection = null

            utils.removeValue(
                context = appCtx,
                key = MEETING_PROCESS_ID_KEY
            )
            utils.removeValue(
                context = appCtx,
                key = MEETING_READY_KEY
            )
            this.notifyListeners(false)

            this.blHelper.setMeetingRunning(false)
        }

        return true
    }

    private fun doLaunchMeeting(commandLine: String, bundle: Bundle): Int {
        Logger2.info(TAG, "doLaunchMeeting called, commandLine=" + commandLine)
        // Clearing cached messages first stops messages queued for the old process from reaching
        // the new one.
        PT2MeetingIPCPort.getInstance().clearAllCachedMessages()
        val meetingServiceName = getMeetingServiceName()
        // Unbinding comes before stopping because an Android service that is still bound keeps
        // running after stopService.
        this.unbindMeetingService()
        this.stopMeetingService(meetingServiceName)
        this.serviceConnection = null
        this.setMeetingBinder(null)
        this.utils.removeValue(this.appCtx, MEETING_PROCESS_ID_KEY)
        this.utils.removeValue(this.appCtx, MEETING_READY_KEY)

        // The key is stored with itself as the value and serves only as a presence marker.
        this.utils.putValue(this.appCtx, MEETING_LEGAL_KEY, MEETING_LEGAL_KEY)
        this.startMeetingService(bundle, meetingServiceName)
        // The bind completes asynchronously through onMeetingServiceConnected. The polling below
        // only looks for the pid.
        this.bindMeetingService(bundle, meetingServiceName)
        var meetingPid = -1
        val delayMs = 200L
        val maxDelayMs = 4000L
        var delayTotal = 0L
        // The timeout is checked before each sleep. After 20 sleeps delayTotal is 4000, which is
        // not above 4000, so a 21st sleep brings it to 4200; the wait is therefore at most 21
        // lookups over 4.2 s.
        while (true) {
            if (meetingPid > 0) break
            if (delayTotal > maxDelayMs) break
            Thread.sleep(delayMs)
            delayTotal += delayMs
            val procPkgName = appCtx.packageName + ':' + IZmBusinessLine.Meeting.processExtName
            meetingPid = ProcessUtils.getPidByName(appCtx, procPkgName)
        }
        // The meeting is marked running and its pid stored only when it was found.
        if (meetingPid > 0) {
            this.blHelper.setMeetingRunning(true)

            this.utils.putValue(this.appCtx, MEETING_PROCESS_ID_KEY, meetingPid.toString())
            Logger2.info(
                TAG, "doLaunchMeeting new process end, waiting time is $delayTotal ms"
            )
        } else {
            Logger2.error(TAG, "doLaunchMeeting new process end, waiting timeout")
        }
        Logger2.info(TAG, "doLaunchMeeting end, meetingPid=$meetingPid")
        return meetingPid
    }

    /**
     * 启动会议服务
     */
    private fun startMeetingService(bundle: Bundle, meetingServiceName: String) {
        Logger2.info(TAG, "startMeetingService called, serviceName=" + meetingServiceName)
        try {
            val intent = Intent()
            intent.setClassName(this.appCtx.packageName, meetingServiceName)
            intent.putExtra(ARGS_EXTRA_KEY, bundle)
            // On API 26 and later a background start needs startForegroundService, and the started
            // service must then call startForeground. Any failure is logged at info level and
            // swallowed.
            if (ZmOsUtils.isAtLeastO()) {
                this.appCtx.startForegroundService(intent)
            } else {
                this.appCtx.startService(intent)
            }
        } catch (e: Exception) {
            Logger2.info(TAG, "startMeetingService called, startService failed")
        }
    }

    private fun stopMeetingService(meetingServiceName: String) {
        Logger2.info(TAG, "stopMeetingService called, serviceName=" + meetingServiceName)
        try {
            val intent = Intent()
            intent.setClassName(this.appCtx.packageName, meetingServiceName)
            // Failures are swallowed here, so a stop that does nothing looks the same to callers
            // as one that succeeds.
            this.appCtx.stopService(intent)
        } catch (e: Exception) {
            Logger2.info(TAG, "stopMeetingService called, stopService failed")
        }
    }

    private fun bindMeetingService(bundle: Bundle, meetingServiceName: String) {
        Logger2.info(TAG, "bindMeetingService called, serviceName=" + meetingServiceName)
        try {
            val intent = Intent()
            intent.setClassName(this.appCtx.packageName, meetingServiceName)
            intent.putExtra(ARGS_EXTRA_KEY, bundle)
            this.serviceConnection = object : ServiceConnection {
                override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
                    this@ZmMeetingCtrl.onMeetingServiceConnected(name, binder)
                }

                override fun onServiceDisconnected(name: ComponentName?) {
                    this@ZmMeetingCtrl.onMeetingServiceDisconnected(name)
                }
            }
            // On API 34 and later, BIND_ALLOW_ACTIVITY_STARTS lets the bound meeting process start
            // activities while this binding is held.
            val flags = if (ZmOsUtils.isAtLeastU()) {
                Context.BIND_IMPORTANT or Context.BIND_ALLOW_ACTIVITY_STARTS
            } else {
                Context.BIND_IMPORTANT
            }
            this.appCtx.bindService(intent, this.serviceConnection!!, flags)
        } catch (e: Exception) {
            Logger2.info(TAG, "bindMeetingService called, bindService failed")
        }
    }

    /**
     * This does not clear serviceConnection. Every caller sets it to null itself, after unbinding.
     */
    private fun unbindMeetingService() {
        Logger2.debug(TAG, "unbindMeetingService called")
        val sc = this.serviceConnection
        if (sc != null) {
            try {
                this.appCtx.unbindService(sc)
            } catch (e: Exception) {
                Logger2.debug(TAG, "unbindMeetingService called, unbindService failed")
            }
        }
    }

    /**
     * The binder is registered before buffered IPC messages are flushed, so those messages have a
     * binder to go out on. Listeners hear about the connection only after that flush.
     */
    private fun onMeetingServiceConnected(name: ComponentName?, binder: IBinder?) {
        Logger2.info(TAG, "onMeetingServiceConnected called, name=" + name)

        this.setMeetingBinder(MeetingBinder.Stub.asInterface(binder))
        PT2MeetingIPCPort.getInstance().flushAllBufferedMessage()

        this.notifyListeners(true)
    }

    /**
     * This repeats the outside-caller teardown of doTerminateMeeting but sends no command. It runs
     * when the meeting process dies and then also resets meetingState.
     */
    private fun onMeetingServiceDisconnected(name: ComponentName?) {
        Logger2.info(TAG, "onMeetingServiceDisconnected called, name=" + name)

        this.unbindMeetingService()
        this.setMeetingBinder(null)
        this.serviceConnection = null

        utils.removeValue(
            context = appCtx,
            key = MEETING_PROCESS_ID_KEY
        )
        utils.removeValue(
            context = this.appCtx,
            key = MEETING_READY_KEY
        )
        this.notifyListeners(false)

        this.blHelper.setMeetingRunning(false)

        this.meetingState = MeetingState()
    }

    /**
     * A compare-and-set loop returns the value before the increment and wraps after 0xFFFFFF, so
     * ids stay within 1 to 16777215. For example, when the counter is 16777215, that value is
     * returned and the counter becomes 1.
     */
    private fun nextRequestId(): Int {
        var current: Int
        while (true) {
            current = sRequestIdCounter.get()
            val next = if (current + 1 > 0xFFFFFF) 1 else current + 1
            if (sRequestIdCounter.compareAndSet(current, next)) {
                break
            }
        }
        return current
    }

    /**
     * Commands are delivered as a start-service Intent that carries only COMMAND_TYPE_KEY in
     * ARGS_EXTRA_KEY. A caller inside the meeting skips the running check.
     */
    private fun sendCommandToMeetingService(
        calledInMeeting: Boolean,
        command: Int,
        meetingServiceName: String
    ) {
        Logger2.info(
            TAG, "sendCommandToMeetingService called, calledInMeeting=$calledInMeeting, command=$command, serviceName=$meetingServiceName"
        )

        if (this.meetingState.isRunning() || calledInMeeting) {
            val bundle = BundleHelper.bundleOf(COMMAND_TYPE_KEY, command)
            this.startMeetingService(bundle, meetingServiceName)
        }
    }

    /**
     * On abort, this looks up the current controller through MeetingManager and terminates the pid
     * captured at launch.
     */
    internal class LaunchingCallback(private val pid: Int) : ZMBLLaunchingActivity.ILaunchingCallback {
        override fun onAbortLaunching() {
            val meetingManager = MeetingManager.instance.getMeetingCtrl()
            meetingManager.terminateMeeting(this.pid)
        }
    }

}
