/*
 * Runs the meeting business line as an Android service. On creation it checks a stored marker,
 * registers a MeetingCallback with the business-line registry, initializes MeetingManager and goes
 * foreground with an ongoing notification. Start commands arrive as an int "commandType" inside an
 * "ARGS_EXTRA" bundle and are routed to meeting setup, release, or changes of the foreground
 * service type. Each type change rebuilds the type from media playback, the current type and the
 * share state, then calls startForeground again with the same notification id, so the single
 * notification is updated. The released flag lets teardown run at most once, and onDestroy then
 * exits the process.
 */
package us.zoom.component.businessline.meeting

import android.Manifest
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.Bundle
import android.os.IBinder
import androidx.core.app.NotificationCompat
import foreground.ForegroundStarter
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import us.zoom.component.blbase.blcore.IZmBusinessLine
import us.zoom.component.blbase.blcore.ipc.meeting.Meeting2PTIPCPort
import us.zoom.libtools.utils.ZmOsUtils
import us.zoom.proguard.AudioDeviceHelper
import us.zoom.proguard.BlUtils
import us.zoom.proguard.BusinessLineProvider
import us.zoom.proguard.Logger2
import us.zoom.proguard.MeetingCallback
import us.zoom.proguard.MeetingCommandEvent
import us.zoom.proguard.MeetingManager
import us.zoom.proguard.NotificationIds
import us.zoom.proguard.OverlayPermissionChecker
import us.zoom.proguard.PtServiceHelper
import us.zoom.videomeetings.R

/**
 * Bound clients get the binder the registry holds for the Meeting ordinal. The same ordinal keys
 * registration, the PT helper and unregistration, so these must stay in step.
 */
class ZmMeetingService : Service() {

    companion object {
        private const val TAG = "ZmMeetingService"
        private const val NOTIFICATION_CHANNEL_ID = "zoom_service_notification_channel_id"
    }

    /**
     * Set only at the end of releaseMeeting. It stops a second call, such as a release command
     * followed by onDestroy, from repeating the teardown.
     */
    private var released = false

    /**
     * Connects to the PT service named in the init command. Its disconnect callback stops this
     * service, and releaseMeeting disconnects it.
     */
    private val ptServiceHelper = PtServiceHelper(
        IZmBusinessLine.Meeting.ordinal,
        BusinessLineProvider.getPtServiceConfig()
    )

    override fun onBind(intent: Intent?): IBinder? {
        logMessage("onBind")
        return BusinessLineProvider.getBusinessLineRegistry().getBinder(IZmBusinessLine.Meeting.ordinal)
    }

    override fun onCreate() {
        logMessage("onCreate")
        // The marker is read and then cleared, so one write admits only the next creation. A later
        // re-creation without a fresh write takes the stop path.
        if (isMeetingLegal(applicationContext)) {
            BlUtils.clear(applicationContext, "meeting_legal")
        } else {
            logMessage("onCreate: illegal service, stop it in 1s")
            // The stop is posted to MeetingManager's scope after a 1000 ms delay, so this onCreate
            // still registers, initializes and calls startForeground before stopSelf runs.
            MeetingManager.getCoroutineScope().launch {
                delay(1000)
                stopSelf()
            }
        }
        super.onCreate()
        BusinessLineProvider.getBusinessLineRegistry().apply {
            register(
                applicationContext,
                IZmBusinessLine.Meeting.ordinal,
                MeetingCallback()
            )
        }
        MeetingManager.initialize()
        // Runs after initialize. On the isAtLeastU path, showNotification reads MeetingManager's
        // share state to choose the type.
        showNotification()
    }

    override fun onDestroy() {
        logMessage("onDestroy")
        super.onDestroy()
        // releaseMeeting does nothing if a release command already ran. exit(0) then ends the
        // whole process, not only this service.
        releaseMeeting()
        Runtime.getRuntime().exit(0)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        logMessage("onStartCommand")

        // A missing intent or bundle becomes an empty Bundle, so the lookups below take their
        // defaults and commandType becomes -1.
        val args = intent?.getBundleExtra("ARGS_EXTRA") ?: Bundle()

        val cmdLine = args.getString("ARG_COMMAND_LINE") ?: ""
        val serviceName = args.getString("ARG_PT_SERVICE_NAME") ?: ""
        val commandType = args.getInt("commandType", -1)

        // Each branch compares against a value from ZmMeetingCtrl, and a type with no branch is
        // ignored. The add-microphone and microphone-type commands share one handler.
        when(commandType) {
            ZmMeetingCtrl.getInitMeetingCommand() -> {
                doInitMeeting(cmdLine, serviceName)
            }
            ZmMeetingCtrl.getReleaseMeetingCommand() -> {
                releaseMeeting()
            }
            ZmMeetingCtrl.getIgnoredCommand(), ZmMeetingCtrl.getSkippedCommand() -> {
                // These commands need no work in this service
            }
            ZmMeetingCtrl.getStartMediaProjectionCommand() -> {
                startMediaProjectionForeground(true, args)
            }
            ZmMeetingCtrl.getStopMediaProjectionCommand() -> {
                startMediaProjectionForeground(false, args)
            }
            ZmMeetingCtrl.getAddMicrophoneCommand() -> {
                addMicrophoneType()
            }
            ZmMeetingCtrl.getMicrophoneTypeCommand() -> {
                addMicrophoneType()
            }
            ZmMeetingCtrl.getAddConnectedDeviceWithScanCommand() -> {
                addConnectedDeviceType(true)
            }
            ZmMeetingCtrl.getAddConnectedDeviceCommand() -> {
                addConnectedDeviceType(false)
            }
        }
        // With START_NOT_STICKY, a killed process does not bring the service back with a null
        // intent.
        return START_NOT_STICKY
    }

    override fun onUnbind(intent: Intent?): Boolean {
        logMessage("onUnbind")
        return super.onUnbind(intent)
    }

    override fun onTaskRemoved(intent: Intent?) {
        logMessage("onTaskRemoved, intent=$intent")
        super.onTaskRemoved(intent)
        // Only a removed task whose root intent is the launcher intent, or one that targets
        // ZmMainMeetingActivity, stops the service. Any other task leaves it running.
        val isLauncherIntent = (
            Intent.ACTION_MAIN == intent?.action
                && intent?.categories?.contains(Intent.CATEGORY_LAUNCHER) == true
            )

        val isMeetingIntent =
            ZmMainMeetingActivity::class.java.name == intent?.component?.className

        logMessage("onTaskRemoved, isLauncherIntent=$isLauncherIntent, isMeetingIntent=$isMeetingIntent")
        if (isLauncherIntent || isMeetingIntent) {
            stopSelf()
        }
    }

    private fun doInitMeeting(cmdLine: String, serviceName: String) {
        logMessage("doInitMeeting called, commandLine=$cmdLine, ptServiceName=$serviceName")

        // The PT binder is bound and the IPC port initialized before the helper connects and the
        // launcher starts with cmdLine.
        BusinessLineProvider.getPtBinder().apply {
            bind(applicationContext, serviceName)
        }

        Meeting2PTIPCPort.getInstance().initialize()

        ptServiceHelper.connect(
            applicationContext,
            serviceName,
            ::onPTServiceConnected,
            ::onPTServiceDisconnected
        )

        MeetingManager.getMeetingLauncher().start(cmdLine, 2)
    }

    private fun onPTServiceConnected(componentName: ComponentName, binder: IBinder) {
        Logger2.i(TAG, "onPTServiceConnected called")
    }

    private fun onPTServiceDisconnected(componentName: ComponentName) {
        Logger2.i(TAG, "onPTServiceDisconnected called")
        // stopSelf leads to onDestroy once no clients remain bound, and onDestroy releases the
        // meeting and exits the process.
        stopSelf()
    }

    private fun startMediaProjectionForeground(isStart: Boolean, args: Bundle) {
        // Below the isAtLeastU level nothing happens, and no command request is dispatched.
        // Example: a start while not sharing takes PLAYBACK plus the current bits and ORs in
        // PROJECTION. A stop clears only the PROJECTION bit and leaves the other bits as they are.
        if (ZmOsUtils.isAtLeastU()) {
            var foregroundServiceType = getCurrentForegroundServiceType()
            foregroundServiceType =  if (isStart) {
                foregroundServiceType or ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PROJECTION
            } else {
                foregroundServiceType and ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PROJECTION.inv()
            }
            logMessage("doMediaProjection, start=$isStart, foregroundServiceType=$foregroundServiceType")
            val notification = buildNotification()
            if (notification != null) {
                startForeground(
                    NotificationIds.notificationId(),
                    notification,
                    foregroundServiceType
                )
                // Only a start dispatches the CommandRequest, and only after startForeground has
                // returned. It carries commandRequestId from the args, or -1 if that is absent. If
                // buildNotification gave null, nothing is dispatched.
                if (isStart) {
                    MeetingManager.getEventDispatcher().dispatch(
                        MeetingManager.getCoroutineScope(),
                        MeetingCommandEvent.CommandRequest(args.getInt("commandRequestId", -1))
                    )
                }
            }
        }
    }

    private fun addMicrophoneType() {
        // Both the version check and RECORD_AUDIO are required. Otherwise the foreground type is
        // left unchanged.
        if (ZmOsUtils.isAtLeastU()
            && OverlayPermissionChecker.hasPermission(this, Manifest.permission.RECORD_AUDIO)) {
            val foregroundServiceType = getCurrentForegroundServiceType() or ServiceInfo.FOREGROUND_SERVICE_TYPE_MICROPHONE
            logMessage("doAddMicrophoneType, foregroundServiceType=$foregroundServiceType")
            val notification = buildNotification()
            if (notification != null) {
                // If the typed startForeground throws, the code falls back to
                // ForegroundStarter.startForeground with the same id and notification but no type
                // argument.
                try {
                    startForeground(
                        NotificationIds.notificationId(),
                        notification,
                        foregroundServiceType
                    )
                } catch (e: Exception) {
                    ForegroundStarter.startForeground(this, NotificationIds.notificationId(), notification)
                }
            }
        }
    }

    private fun isMeetingLegal(context: Context): Boolean {
        // Only a stored value exactly equal to "meeting_legal" passes. Any other value, including
        // null, fails.
        val meetingLegalString = BlUtils.get(context, "meeting_legal")
        return "meeting_legal" == meetingLegalString
    }

    private fun logMessage(msg: String) {
        Logger2.d(TAG, "$msg, this=${this}")
    }

    private fun addConnectedDeviceType(isNeedScanBtDevice: Boolean) {
        if (ZmOsUtils.isAtLeastU()
            && OverlayPermissionChecker.hasPermission(this, Manifest.permission.BLUETOOTH_CONNECT)) {
            val foregroundServiceType = getCurrentForegroundServiceType() or ServiceInfo.FOREGROUND_SERVICE_TYPE_CONNECTED_DEVICE
            logMessage("doAddConnectedDeviceType, isNeedScanBtDevice=$isNeedScanBtDevice, foregroundServiceType=$foregroundServiceType")
            val notification = buildNotification()
            if (notification != null) {
                try {
                    // Same fallback as addMicrophoneType, gated on BLUETOOTH_CONNECT instead of
                    // RECORD_AUDIO.
                    startForeground(
                        NotificationIds.notificationId(),
                        notification,
                        foregroundServiceType
                    )
                } catch (e: Exception) {
                    ForegroundStarter.startForeground(this, NotificationIds.notificationId(), notification)
                }
                // Bluetooth scanning is requested only after the foreground call, and only when a
                // notification was built.
                if (isNeedScanBtDevice) {
                    AudioDeviceHelper.getInstance().scanBtDevices()
                }
            }
        }
    }


    private fun releaseMeeting() {
        // The steps run in this order: notification, launcher, MeetingManager, PT connection,
        // registry, stored keys, stopSelf. released is set only after all of them, so an exception
        // partway through leaves it false and allows a later retry.
        if (!released) {
            logMessage("doReleaseMeeting")
            removeNotification()
            MeetingManager.getMeetingLauncher().stop()
            MeetingManager.release()
            ptServiceHelper.disconnect(applicationContext)
            val businessLineProvider = BusinessLineProvider.getBusinessLineRegistry()
            businessLineProvider.unregister(applicationContext, IZmBusinessLine.Meeting.ordinal)
            BlUtils.clear(applicationContext, "meeting_process_id")
            BlUtils.clear(applicationContext, "meeting_ready")
            stopSelf()
            released = true
        }
    }

    private fun getCurrentForegroundServiceType(): Int {
        // The type is rebuilt on every call. It starts from MEDIA_PLAYBACK, ORs in
        // getForegroundServiceType (the type the service currently runs with), then forces the
        // projection bit on or off from the share state. So MICROPHONE or CONNECTED_DEVICE bits
        // added earlier carry over, but projection always follows sharing. Example: while sharing
        // with the microphone already added, the result is PLAYBACK|MICROPHONE|PROJECTION.
        var foregroundServiceType = getDefaultServiceType()
        foregroundServiceType = getForegroundServiceType() or foregroundServiceType
        foregroundServiceType = if (MeetingManager.getShareState().isSharing()) {
            foregroundServiceType or ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PROJECTION
        } else {
            foregroundServiceType and ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PROJECTION.inv()
        }
        logMessage("getCurrentForegroundServiceType foregroundServiceType=$foregroundServiceType")
        return foregroundServiceType
    }

    private fun getDefaultServiceType(): Int {
        return ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK
    }

    private fun buildNotification(): Notification? {
        // Title, text, icon and color are fixed resources, so every call builds the same content.
        val title = getString(R.string.zm_app_name_in_app_675433)
        val text = getString(R.string.zm_msg_conf_in_progress)
        val iconId = R.drawable.meeting_notification_icon
        val color = getColor(R.color.zm_v1_gray_B200)

        val notification : Notification
        val notificationBuilder: NotificationCompat.Builder
        if (ZmOsUtils.isAtLeastO()) {
            // Returns null if the NotificationManager is unavailable, and every caller then skips
            // startForeground.
            val manager = getSystemService(NOTIFICATION_SERVICE) as? NotificationManager ?: return null
            // The channel is created once with low importance, and an existing channel is reused
            // as it is.
            if (manager.getNotificationChannel(NOTIFICATION_CHANNEL_ID) == null) {
                val channel = NotificationChannel(NOTIFICATION_CHANNEL_ID,
                    resources.getString(R.string.zm_service_notification_channel_name_43235), NotificationManager.IMPORTANCE_LOW)
                if (channel.canShowBadge())
                    channel.setShowBadge(false)
                manager.createNotificationChannel(channel)
            }
            notificationBuilder = NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID)
        } else {
            notificationBuilder = NotificationCompat.Builder(this)
        }
        notification = notificationBuilder.apply {
            // when 0, ongoing and alert-once let repeated startForeground calls with the same id
            // update the notification without alerting again.
            setWhen(0)
            setAutoCancel(false)
            setOngoing(true)
            setOnlyAlertOnce(true)
            setContentTitle(title)
            setContentText(text)
            setSmallIcon(iconId)
            setColor(color)
        }.build()
        return notification
    }

    private fun removeNotification() {
        val notificationManager = getSystemService(NOTIFICATION_SERVICE) as? NotificationManager ?: return
        try {
            // Cancels the same id that startForeground uses, and a failure is only logged.
            notificationManager.cancel(NotificationIds.notificationId())
        } catch (e: Exception) {
            Logger2.w(TAG, "removeNotification failed, MEETING_NOTIFICATION_ID")
        }
    }

    private fun showNotification() {
        Logger2.i(TAG, "showNotification called")
        val notification = buildNotification()
        if (notification != null) {
            // The typed startForeground is used only on isAtLeastU, and older versions use the
            // untyped call. If no notification was built, the service does not go foreground here.
            if (ZmOsUtils.isAtLeastU()) {
                startForeground(
                    NotificationIds.notificationId(),
                    notification,
                    getCurrentForegroundServiceType()
                )
            } else {
                startForeground(
                    NotificationIds.notificationId(),
                    notification
                )
            }
        }
    }
}
