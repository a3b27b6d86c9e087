/*
 * Runs one meeting process from start to teardown. initMeeting loads native libraries, copies
 * sound files, builds an XML module list, initializes the mainboard, sets up logging, camera and
 * audio policy, subscribes to conference-instance events, starts a repeating idle-message loop and
 * finally asks for the main meeting activity to be launched. Conference events then move the
 * shared `state` field and refresh the live meeting activity. releaseMeeting undoes that setup
 * and, if a leave result was stored earlier, broadcasts a request to show an end message. `state`
 * enforces call order: init runs only from Idle, release only from states between Prepared and
 * Leaved.
 */
package us.zoom.component.businessline.meeting.lifecycle

import android.content.Context
import android.util.SparseArray
import android.util.Xml

import com.belrozo.cmmlib.Logger
import com.belrozo.cmmlib.ZoomAppPropData
import com.belrozo.videobox.config.ConfigForVCode
import com.belrozo.videobox.util.ZMAppPropDataHelper
import com.belrozo.videobox.util.ZMPolicyDataHelper

import java.io.ByteArrayOutputStream

import kotlin.system.measureTimeMillis

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

import us.zoom.common.render.units.RenderUnitManager
import us.zoom.component.blbase.blcore.IZmBusinessLine
import us.zoom.component.blbase.blcore.messenger.IZmBusinessLineIPCMode
import us.zoom.component.blbase.blcore.messenger.IZmBusinessLineThreadMode
import us.zoom.component.blbase.blcore.messenger.messages.platform.ActionEndMeetingMsgParam
import us.zoom.component.blbase.blcore.messenger.messages.platform.IZmPTAwareMessage
import us.zoom.component.businessline.meeting.ZmMainMeetingActivity
import us.zoom.component.businessline.meeting.ZmMeetingUIMode
import us.zoom.component.businessline.meeting.api.enums.IZmMeetingState
import us.zoom.component.businessline.meeting.callback.ZmUserInteractCallback
import us.zoom.component.clientbase.uicore.activity.ZMBLLaunchingActivity
import us.zoom.component.clientbase.uicore.activity.ZMBLLeavingActivity
import us.zoom.proguard.AppStateNotifier
import us.zoom.proguard.AppContext2
import us.zoom.proguard.BusinessLineHub
import us.zoom.proguard.ConfInstInfo
import us.zoom.proguard.ConfigurationHandler
import us.zoom.proguard.LogBridge
import us.zoom.proguard.LogTagHelper
import us.zoom.proguard.Logger2
import us.zoom.proguard.MeetingCleanupHelper
import us.zoom.proguard.MeetingLifecycleApi
import us.zoom.proguard.MeetingManager
import us.zoom.proguard.MeetingUIObserver
import us.zoom.proguard.MessageParamEncoder
import us.zoom.proguard.NativeLibLoader
import us.zoom.proguard.ResourceInstaller
import us.zoom.proguard.SdkApi
import us.zoom.proguard.ServiceLocator
import us.zoom.proguard.SpeakerRenameHelper
import us.zoom.proguard.EventBus
import us.zoom.videomeetings.R

/**
 * appCtx supplies the package name, raw resources and the context for activity requests; mainScope
 * is handed only to the user-interaction callback, while the message loop runs on
 * MeetingManager.meetingScope().
 */
class ZmMeetingLifecycleMgr(
    private val appCtx: Context,
    private val mainScope: CoroutineScope,
    private val sdk: SdkApi,
    private val eventBus: EventBus,
) : MeetingLifecycleApi {

    /**
     * Built once and passed to every dispatchIdleMsg call of the message loop.
     */
    private val instInfoHolder = SpeakerRenameHelper.instInfoOf(AppContext2, 1, 0)

    /**
     * Non-null only while a loop started by startMsgLoop may be running; startMsgLoop cancels any
     * earlier job first, so this manager keeps at most one loop.
     */
    private var msgLoopJob: Job? = null

    /**
     * Started near the end of initMeeting and stopped in releaseMeeting, alongside the event
     * listener.
     */
    private val userInteractCallback = ZmUserInteractCallback(mainScope, sdk, eventBus)

    /**
     * Set from the `ret` of a leaved event and consumed, then cleared, by sendMeetingEndMsg at the
     * end of releaseMeeting; null means no end message is sent.
     */
    private var pendingEndReason: Long? = null

    /**
     * Registered in initMeeting after the mainboard is initialized and unregistered in
     * releaseMeeting, so events arriving before or after that window do not reach these handlers.
     */
    private val confInstListener = object : MeetingUIObserver {

        override fun onConfInstEvent(instInfo: ConfInstInfo, evtType: Int, ret: Long) {
            // Event types not listed here are ignored, and each handler also ignores instances
            // whose confInstType is not 1.
            when (evtType) {
                0 -> processCommonLeaving(instInfo)
                1 -> processCommonLeaved(instInfo, ret)
                2 -> processConfFailed(instInfo)
                CONF_READY_EVENT_TYPE -> processConfReady(instInfo)
            }
        }
    }

    /**
     * Starts at Idle; every change goes through setState so it is logged.
     */
    private var state = IZmMeetingState.Idle

    /**
     * Returns at once unless the state is Idle, so a repeated call does nothing. The steps run in
     * a fixed order: libraries and resources before mainboard init, ready flags and device setup
     * after it, and event observation and the message loop before the state becomes Prepared and
     * the activity is requested.
     */
    override fun initMeeting(commandLine: String, processType: Int) {
        Logger2.debug(
            TAG,
            "initMeeting called, commandLine=${commandLine}, processType=${processType}, curState=${state}"
        )
        if (state != IZmMeetingState.Idle) {
            return
        }
        setState(IZmMeetingState.Preparing)

        // The `let` discards the timing result and queries NEON support only after the loader
        // library is loaded; the flag then picks both the library variants and the mcm module
        // entry in the config.
        val isNeonSupported = runTimed("loadBasicNativeLibs") { loadLoaderLibrary() }
            .let { AppStateNotifier.mainboard().isNeonSupported() }

        runTimed("loadNormalNativeLibs") { loadNativeLibs(isNeonSupported) }

        // The elapsed time returned by runTimed is ignored by `let`; it only sequences the
        // mainboard setup after the sound files are installed.
        runTimed("loadResources") { installSoundResources() }.let {
            val packName = appCtx.packageName
            val meetingConfig = buildMeetingConfigXml(isNeonSupported)
            // "mainboard" becomes the first argument and the command line is split on whitespace
            // runs, e.g. "-a  -b" gives [mainboard, -a, -b]; Kotlin keeps trailing empty parts, so
            // an empty command line gives [mainboard, ""].
            val args = "mainboard ${commandLine}"
                .split("\\s+".toRegex())
                .toTypedArray()
            runTimed("initMainboard") {
                with(AppStateNotifier) {
                    mainboard().initialize(packName, "zVideoApp", String(meetingConfig), args, processType)
                }
            }
        }

        // Both ready flags are set only after mainboard initialization has returned.
        ZoomAppPropData.setIsReady(true)
        ZMAppPropDataHelper.getInstance().setAppPropDataReady(true)

        initLogger()
        initCamera()
        initAudio()

        // Observation, the callback and the loop are all started here and stopped together in
        // releaseMeeting.
        sdk.events().confInstEvents().observe(confInstListener)
        userInteractCallback.startObserving()
        startMsgLoop()

        setState(IZmMeetingState.Prepared)

        ZMBLLaunchingActivity.Companion.requestDoingAction(appCtx, "action_launch_bl_activity", null, ZmMainMeetingActivity::class.java)
    }

    /**
     * Accepts any transition; ordering is checked only by the guards in initMeeting and
     * releaseMeeting.
     */
    private fun setState(newState: IZmMeetingState) {
        Logger2.debug(TAG, "mState will change from ${state} to ${newState}")
        state = newState
    }

    override fun getState(): IZmMeetingState {
        return state
    }

    /**
     * Moves to Ready and lets a still-usable meeting activity re-check which content it shows.
     */
    private fun processConfReady(instInfo: ConfInstInfo) {
        Logger2.debug(TAG, "processConfReady called, instInfo=${instInfo}")
        if (instInfo.confInstType == 1) {
            setState(IZmMeetingState.Ready)

            // currentInstance may be null, and getProperActivity drops an activity that is
            // finishing or destroyed, so the refresh is skipped in either case.
            ZmMainMeetingActivity.Companion.currentInstance()?.let {
                getProperActivity(it)?.checkProperContent()
            }
        }
    }

    private fun processCommonLeaving(instInfo: ConfInstInfo) {
        Logger2.debug(TAG, "processCommonLeaving called, instInfo=${instInfo}")
        if (instInfo.confInstType == 1) {
            setState(IZmMeetingState.Leaving)
            ZmMainMeetingActivity.Companion.currentInstance()?.let {
                getProperActivity(it)?.checkProperContent()
            }
        }
    }

    /**
     * When the chain before `?:` yields null, meaning no current activity or one that is finishing
     * or destroyed, the meeting controller finishes the meeting directly instead of through the
     * activity.
     */
    private fun processCommonLeaved(instInfo: ConfInstInfo, ret: Long) {
        Logger2.debug(TAG, "processCommonLeaved called, instInfo=${instInfo}, ret=${ret}")
        if (instInfo.confInstType == 1) {
            setState(IZmMeetingState.Leaved)
            ZmMainMeetingActivity.Companion.currentInstance()?.let { getProperActivity(it) }?.closeAndTermMeeting()
                ?: MeetingManager.meetingController()
                    .finishMeeting(true)
            // Stored after the close request; releaseMeeting reads it in sendMeetingEndMsg.
            pendingEndReason = ret
        }
    }

    /**
     * Moves to Failed and refreshes a usable activity in the same way as the ready and leaving
     * handlers.
     */
    private fun processConfFailed(instInfo: ConfInstInfo) {
        Logger2.debug(TAG, "processConfFailed called, instInfo=${instInfo}")
        if (instInfo.confInstType == 1) {
            setState(IZmMeetingState.Failed)

            ZmMainMeetingActivity.Companion.currentInstance()?.let {
                getProperActivity(it)?.checkProperContent()
            }
        }
    }

    /**
     * The check compares ordinals, so which states may release depends on the declaration order of
     * IZmMeetingState; any state outside Prepared..Leaved, including Idle and Released, returns
     * without doing anything.
     */
    override fun releaseMeeting() {
        Logger2.debug(TAG, "releaseMeeting called, curState=${state}")
        if (state.ordinal !in IZmMeetingState.Prepared.ordinal..IZmMeetingState.Leaved.ordinal) {
            return
        }
        setState(IZmMeetingState.Releasing)

        // Cleanup and render units are released before the mainboard; `also` makes release run
        // right after prepareRelease returns.
        MeetingCleanupHelper.getInstance().cleanup()
        RenderUnitManager.getInstance().releaseAll()
        AppStateNotifier.run {
            mainboard().prepareRelease().also { mainboard().release() }
        }

        // The loop, the callback and the listener are stopped only after the mainboard is
        // released.
        stopMsgLoop()
        userInteractCallback.stopObserving()
        sdk.events().confInstEvents().unobserve(confInstListener)

        setState(IZmMeetingState.Released)

        ZMBLLeavingActivity.Companion.requestDoingAction(appCtx, "action_finish")

        // Runs last, after the state is already Released, and reads the end-message data from the
        // current conference instance.
        sendMeetingEndMsg()
    }

    /**
     * Returns null for an activity that is finishing or destroyed so callers skip UI work on it.
     */
    private fun getProperActivity(activity: ZmMainMeetingActivity): ZmMainMeetingActivity? {
        return activity.takeUnless {
            it.isFinishing || it.isDestroyed
        }
    }

    /**
     * Returns wall-clock milliseconds for block; with the default threshold of 0 every call logs,
     * since any elapsed time, e.g. 12ms, is at least 0.
     */
    private inline fun runTimed(label: String, threshold: Long = 0L, block: () -> Unit): Long {
        return measureTimeMillis(block).also { execTime ->
            if (execTime >= threshold) {
                Logger2.debug(
                    TAG,
                    "${label}: exectime=${execTime}ms, threshold=${threshold}ms"
                )
            }
        }
    }

    /**
     * An empty list returns before the config is read or saved. Each file is installed with a flag
     * telling whether its name is already recorded; a name is added only when installation returns
     * true and it was not yet recorded, so the list gains no duplicates. The list is then written
     * back and saved even if nothing changed.
     */
    private fun installResources(code: ConfigForVCode, fileList: SparseArray<String>) {
        Logger2.info(TAG, "installResource called")
        if (fileList.size() == 0) {
            Logger2.info(TAG, "installResource returned, fileList is empty")
            return
        }
        var installedResourceList: MutableList<String>? = code.getmInstallResFileNameList()
        if (installedResourceList == null) {
            installedResourceList = ArrayList()
            code.setmInstallResFileNameList(installedResourceList)
        }
        for (i in 0 until fileList.size()) {
            val resId = fileList.keyAt(i)
            val resName = fileList.valueAt(i)
            // Cannot be null here, because the branch above replaces a null list with a new one.
            val existInstalled = installedResourceList!!.contains(resName)
            val res = ResourceInstaller.installRawResource(
                appCtx,
                resId,
                resName,
                existInstalled
            )
            if (res && !existInstalled) {
                installedResourceList.add(resName)
            }
        }
        code.setmInstallResFileNameList(installedResourceList)
        code.save()
    }

    private fun loadLoaderLibrary() {
        System.loadLibrary("zLoader")
    }

    /**
     * Groups are loaded in the order written; the NEON choice must match the mcm entry written by
     * buildMeetingConfigXml.
     */
    private fun loadNativeLibs(isNeonSupported: Boolean) {
        NativeLibLoader.loadLibraries(
            "zPSApp",
            "crypto_sb",
            "ssl_sb",
            "cmmlib",
            "ZoomTask"
        )
        NativeLibLoader.loadLibraries(
            "cmmbiz",
            "zoom_tp",
            "zReflection",
            "zNetUtils",
            "zNet"
        )
        NativeLibLoader.loadLibraries(
            "ZoomTelemetry",
            "zWebService",
            "zlt",
            "nydus",
            "zoom"
        )
        NativeLibLoader.loadLibraries(
            "zVideoApp",
            "zConfUniversalUI",
            "zVideoUI",
            "annotate",
            "zm2d"
        )
        NativeLibLoader.loadLibraries(
            "ZMDB",
            "zmkv",
            "zData",
            "zUnifyWebView",
            "ssb_sdk"
        )

        System.loadLibrary("sodium")
        System.loadLibrary("zKBCrypto")

        if (isNeonSupported) {
            System.loadLibrary("viper_neon")
            System.loadLibrary("mcm_neon")
        } else {
            System.loadLibrary("viper")
            System.loadLibrary("mcm")
        }
    }

    /**
     * Writes an `app` element with a fixed list of `module` children, where only the mcm or
     * mcm_neon entry depends on the flag. Any exception is logged and yields an empty array, so
     * the caller never sees a failure.
     */
    private fun buildMeetingConfigXml(isNeonSupported: Boolean): ByteArray {
        Logger2.debug(TAG, "getMeetingConfig called, isNeonSupported=${isNeonSupported}")
        val serializer = Xml.newSerializer()
        val byteArrayOutputStream = ByteArrayOutputStream()
        return try {
            serializer.setOutput(byteArrayOutputStream, "utf-8")
            serializer.startDocument("utf-8", true)
            serializer.startTag(null, "app")
            serializer.attribute(null, "name", "zVideo")
            serializer.attribute(null, "version", "1.1")
            serializer.startTag(null, "module")
            serializer.attribute(null, "name", "zVideoApp")
            serializer.attribute(null, "version", "2.0")
            serializer.attribute(null, "type", "App")
            serializer.endTag(null, "module")
            serializer.startTag(null, "module")
            serializer.attribute(null, "name", "zVideoUI")
            serializer.attribute(null, "version", "2.0")
            serializer.attribute(null, "type", "UI")
            serializer.endTag(null, "module")
            serializer.startTag(null, "module")
            serializer.attribute(null, "name", "zNet")
            serializer.attribute(null, "version", "1.0")
            serializer.attribute(null, "caps", "IdleHandler")
            serializer.endTag(null, "module")
            serializer.startTag(null, "module")
            serializer.attribute(null, "name", "ZoomTelemetry")
            serializer.attribute(null, "version", "1.0")
            serializer.attribute(null, "caps", "IdleHandler")
            serializer.endTag(null, "module")
            serializer.startTag(null, "module")
            serializer.attribute(null, "name", "zWebService")
            serializer.attribute(null, "version", "1.0")
            serializer.attribute(null, "caps", "IdleHandler")
            serializer.endTag(null, "module")
            serializer.startTag(null, "module")
            serializer.attribute(null, "name", "zConfUniversalUI")
            serializer.attribute(null, "version", "1.0")
            serializer.attribute(null, "caps", "IdleHandler")
            serializer.endTag(null, "module")
            serializer.startTag(null, "module")
            serializer.attribute(null, "name", "zPSApp")
            serializer.attribute(null, "version", "1.0")
            serializer.attribute(null, "caps", "IdleHandler")
            serializer.endTag(null, "module")
            // Names the same mcm variant that loadNativeLibs loads for this flag.
            if (isNeonSupported) {
                serializer.startTag(null, "module")
                serializer.attribute(null, "name", "mcm_neon")
                serializer.attribute(null, "version", "1.0")
                serializer.endTag(null, "module")
            } else {
                serializer.startTag(null, "module")
                serializer.attribute(null, "name", "mcm")
                serializer.attribute(null, "version", "1.0")
                serializer.endTag(null, "module")
            }
            serializer.startTag(null, "module")
            serializer.attribute(null, "name", "ssb_sdk")
            serializer.attribute(null, "version", "1.0")
            serializer.endTag(null, "module")
            serializer.startTag(null, "module")
            serializer.attribute(null, "name", "zData")
            serializer.attribute(null, "version", "1.0")
            serializer.endTag(null, "module")
            serializer.startTag(null, "module")
            serializer.attribute(null, "name", "zUnifyWebView")
            serializer.attribute(null, "version", "1.0")
            serializer.endTag(null, "module")
            serializer.startTag(null, "module")
            serializer.attribute(null, "name", "zKBCrypto")
            serializer.attribute(null, "version", "1.0")
            serializer.endTag(null, "module")
            serializer.endTag(null, "app")
            serializer.endDocument()
            byteArrayOutputStream.toByteArray()
        } catch (ex: Exception) {
            Logger2.error(TAG, "getMeetingConfig failed, e=${ex}")
            ByteArray(0)
        }
    }


    /**
     * The two bridges are bound to this logger only when logging is enabled, while enabling, the
     * level and native logging are applied in every case.
     */
    private fun initLogger() {
        Logger.getInstance().apply {
            setProcessTypeName("Meeting")
            if (LogTagHelper.isLogEnabled()) {
                Logger2.bindLogger(this)
                LogBridge.bindLogger(this)
            }
            setEnabled(true)
            setLevel(2)
            startNativeLog(true)
        }
    }

    /**
     * Applies the mirror setting to the current instance's camera and records it in policy 169;
     * policy 140 is set only in tablet UI mode and left untouched otherwise.
     */
    private fun initCamera() {
        Logger2.info(TAG, "initCamera called")
        val mirrorConfigPath = ConfigurationHandler.mirrorConfigPath()
        val isMirror = ConfigurationHandler.isMirror(mirrorConfigPath)
        val instInfo = sdk.apis().confApi().currentInstInfo()
        sdk.apis().deviceApi().cameraApi().applyCameraConfig(instInfo, mirrorConfigPath, isMirror)

        ZMPolicyDataHelper.getInstance().setBoolean(169, isMirror)

        if (MeetingManager.uiMode() === ZmMeetingUIMode.TABLET) {
            ZMPolicyDataHelper.getInstance().setBoolean(140, true)
        }

    }

    /**
     * Sets only policy 307 to false.
     */
    private fun initAudio() {
        Logger2.info(TAG, "initAudio called")
        ZMPolicyDataHelper.getInstance().setBoolean(307, false)
    }

    /**
     * Maps raw resource ids to the file names under which installResources records them in the
     * saved config.
     */
    private fun installSoundResources() {
        val code = ConfigForVCode.readCurrentConfig(appCtx)
        SparseArray<String>().apply {
            put(R.raw.zm_dingdong, "dingdong.pcm")
            put(R.raw.zm_leave, "leave.pcm")
            put(R.raw.zm_waiting_room_ding, "wr_ding.pcm")
            put(R.raw.zm_dingdong1, "dingdong1.pcm")
            put(R.raw.zm_record_start, "record_start.pcm")
            put(R.raw.zm_record_stop, "record_stop.pcm")
            put(R.raw.zm_archival, "archival.pcm")
            put(R.raw.zm_meeting_raisehand_chime, "meeting_raisehand_chime.pcm")
            put(R.raw.zm_meeting_chat_chime, "meeting_chat_chime.pcm")
            put(R.raw.zm_emoji_audio_clap_high, "clap-high.pcm")
            put(R.raw.zm_emoji_audio_clap_medium, "clap-medium.pcm")
        }.also { installResources(code, it) }
    }

    /**
     * Each pass dispatches idle messages, logs when it took at least MSG_LOOP_THRESHOLD_MS, then
     * sleeps. Cancelling the job ends the loop at the isActive check or during delay.
     */
    private fun startMsgLoop() {
        Logger2.info(TAG, "startMsgLoop called")
        msgLoopJob?.cancel()
        msgLoopJob = MeetingManager.meetingScope().launch {
            while (isActive) {
                measureTimeMillis {
                    ServiceLocator.dispatcherOf(AppContext2)
                        .dispatchIdleMsg(instInfoHolder)
                }.also {
                    if (it >= MSG_LOOP_THRESHOLD_MS) {
                        Logger2.debug(
                            TAG,
                            "MeetingDispatchIdleMsg: exectime=${it}ms, threshold=${MSG_LOOP_THRESHOLD_MS}ms"
                        )
                    }
                }.let {
                    // wait out the rest of the period, but at least 50ms
                    val delayTime = MSG_LOOP_THRESHOLD_MS - it
                    // With a 300ms threshold, 120ms of work gives a 180ms delay, while 260ms gives
                    // 40 and 400ms gives -100, both raised to 50.
                    if (delayTime <= 50) 50L else delayTime
                }.also { delay(it) }
            }
        }
    }

    /**
     * With no loop running this only leaves the field null.
     */
    private fun stopMsgLoop() {
        Logger2.info(TAG, "stopMsgLoop called")
        msgLoopJob?.cancel()
        msgLoopJob = null
    }

    /**
     * The reason is cleared before it is checked, so a second call sends nothing and an unlisted
     * reason is dropped.
     */
    private fun sendMeetingEndMsg() {
        pendingEndReason?.also { reason ->
            pendingEndReason = null
            // end reasons for which the PT process shows a meeting end message
            when (reason) {
                // Fourteen codes match here; 5, 8 and any value outside 1..16 send nothing.
                1L, 3L, 6L, 9L, 13L, 10L, 11L, 2L, 12L, 14L, 4L, 7L, 15L, 16L,
                -> BusinessLineHub.messengerCenter().currentMessenger()?.also { eb ->
                    Logger2.info(TAG, "Ask PT to show meeting end message")
                    val instInfo = sdk.apis().confApi().currentInstInfo()
                    val eventApi = sdk.apis().confApi().eventApi()
                    val meetingApi = sdk.apis().confApi().meetingApi()

                    // The parameters are encoded and broadcast as the meeting business line's
                    // show-end-message action, handled on the main thread.
                    ActionEndMeetingMsgParam(
                        reason,
                        eventApi.endMsgInfo(instInfo),
                        meetingApi.endMsgOption(instInfo),
                        meetingApi.endMsgExtra(instInfo)
                    ).also { param ->
                        eb.send(
                            IZmBusinessLine.Meeting.ordinal,
                            "showMeetingEndMsg",
                            IZmPTAwareMessage.ACTION_SHOW_MEETING_END_MSG.ordinal,
                            MessageParamEncoder.encode(param),
                            IZmBusinessLineIPCMode.Broadcast.ordinal,
                            IZmBusinessLineThreadMode.Main.ordinal,
                        )
                    }
                }
            }
        }
    }


    /**
     * MSG_LOOP_THRESHOLD_MS is both the slow-pass logging threshold and the target period of the
     * message loop.
     */
    companion object {
        private const val TAG = "ZmMeetingLifecycleMgr"
        private const val CONF_READY_EVENT_TYPE = 8
        private const val MSG_LOOP_THRESHOLD_MS = 300L
    }

}
