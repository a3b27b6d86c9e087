package us.zoom.proguard

/**
 * The meeting's app-wide context: the engine services (set once by the program's start through
 * [init]) and the observer lists the engine's events are handed to.
 */
object AppContext2 : SdkApi {

    /** The engine's controllers (conference, video, ...), created on first use. */
    private val sdkContainer by lazy { us.zoom.component.sdk.meetingsdk.di.ZmMeetingSDKDIContainer() }

    /** The engine's controllers, one of each kind for the process. */
    fun controls(): ControlsContainer = sdkContainer.getControlsContainer()

    private fun confCtrl(): ConfInstCtrl = controls().getConfInstCtrl()

    /** The engine's conference-instance commands of the meeting (passcode input, ...). */
    fun confInstApi(): ConfInstNativeApi = confCtrl().getConfInstNative()

    /** The local video's mirror effect of the last camera configuration (1 mirrored, 0 not). */
    @Volatile
    var cameraMirrorEffect: Int = 0
        private set

    private val sdkConfApi: SdkApi.ConfApi = object : SdkApi.ConfApi {
        /** The main meeting (instance type 1, room 0). */
        override fun currentInstInfo(): ConfInstInfo = ConfInstProvider.getConfInstInfo(1)
        override fun getConfContextApi(): ConfContextApi = confCtrl().getConfContextNative()
        override fun getConfStatusApi(): ConfStatusApi = confCtrl().getConfStatusNative()
        override fun eventApi(): SdkApi.EventApi = sdkEventApi
        override fun meetingApi(): SdkApi.MeetingApi = sdkMeetingApi
    }

    private val sdkEventApi: SdkApi.EventApi = object : SdkApi.EventApi {
        override fun endMsgInfo(instInfo: ConfInstInfo): Int =
            sdkConfApi.getConfContextApi().getLeaveReasonErrorDesc(instInfo)?.errorCode ?: 0
    }

    private val sdkMeetingApi: SdkApi.MeetingApi = object : SdkApi.MeetingApi {
        override fun endMsgOption(instInfo: ConfInstInfo): Boolean =
            sdkConfApi.getConfContextApi().isPutAllIntoWaitingRoomWhenLeaveEnabled(instInfo)
        override fun endMsgExtra(instInfo: ConfInstInfo): Boolean = sdkConfApi.getConfContextApi().isWebinar(instInfo)
        override fun getConfApi(): SdkApi.ConfApi = sdkConfApi
    }

    private val sdkApis: SdkApi.Apis = object : SdkApi.Apis {
        override fun confApi(): SdkApi.ConfApi = sdkConfApi
        override fun deviceApi(): SdkApi.DeviceApi = object : SdkApi.DeviceApi {
            override fun cameraApi(): SdkApi.CameraApi = object : SdkApi.CameraApi {
                override fun applyCameraConfig(instInfo: ConfInstInfo, configPath: String, mirror: Boolean) {
                    cameraMirrorEffect = if (mirror) 1 else 0
                }
            }
        }
    }

    override fun events(): SdkApi.Events = object : SdkApi.Events {
        override fun confInstEvents(): Observers<MeetingUIObserver> = callbacks.meetingObservers()
    }

    override fun getCallbackApi(): SdkApi.CallbackApi = object : SdkApi.CallbackApi {
        override fun getUserInteractCallbacks(): Observers<MeetingUIObserver> = callbacks.meetingObservers()
    }

    override fun apis(): SdkApi.Apis = sdkApis

    override fun getMeetingApi(): SdkApi.MeetingApi = sdkMeetingApi


    /** The engine services the meeting screen reads. */
    interface Services {
        /** The application context of the meeting process. */
        fun appContext(): android.content.Context
        fun defaultConfInstInfo(): ConfInstInfo
        fun videoModule(): VideoModule
        fun userIdResolver(): UserIdResolver
        fun confModule(): ConfModule
        fun userApi(): UserApi
        fun renderApi(): VideoRenderer
        /** The engine's conference-instance API (reactions, feedback, ...). */
        fun confInstApi(): ConfInstNativeApi
    }

    interface VideoModule {
        fun videoApi(): VideoApi
    }

    /** Video of the users: type 0 = no video (avatar), 2 = video on. */
    interface VideoApi {
        fun getActiveUserId(confInstInfo: ConfInstInfo): Long
        fun getVideoType(confInstInfo: ConfInstInfo, userId: Long): Int
        fun subscribeVideo(confInstInfo: ConfInstInfo, renderInfo: Long, userId: Long, size: Int): Boolean
        fun unsubscribeVideo(confInstInfo: ConfInstInfo, renderInfo: Long, clearRender: Boolean): Boolean
        fun isVideoSubscribed(confInstInfo: ConfInstInfo, renderInfo: Long): Boolean
        fun getVideoRect(confInstInfo: ConfInstInfo, renderInfo: Long): Any?
        fun isSubscribeSizeRestricted(): Boolean
    }

    /** Maps a user id of one conference instance to the user's raw-data id. */
    interface UserIdResolver {
        fun resolve(confInstInfo: ConfInstInfo, userId: Long): Long
        /** The path of the user's avatar picture of [kind] (0 = normal), or null. */
        fun resolve(confInstInfo: ConfInstInfo, userId: Long, kind: Int): String?
        fun isSameUser(rawDataUserId1: Long, rawDataUserId2: Long): Boolean
        fun userLookup(): UserLookup
    }

    interface UserLookup {
        /** The raw-data id of the user, or null when the instance has no such user. */
        fun findUser(confInstInfo: ConfInstInfo, userId: Long): Long?
    }

    interface ConfModule {
        fun videoMaskConfig(): VideoMaskConfig
        fun getUserModule(): UserModule
    }

    interface UserModule {
        /** The local user's id in the instance; [rawDataId] true asks for its raw-data id. */
        fun getMyUserId(confInstInfo: ConfInstInfo, rawDataId: Boolean): Long
    }

    interface VideoMaskConfig {
        /** The mask transparency 0..255, negative when the mask is off. */
        fun getVideoMaskTransparency(confInstInfo: ConfInstInfo): Int
    }

    /** Users by raw-data id. */
    interface UserApi {
        fun getUserName(rawDataUserId: Long): String?
        fun isSzrUser(rawDataUserId: Long): Boolean
        fun getVideoStatus(rawDataUserId: Long): com.belrozo.videobox.confapp.ConfAppProtos.CmmVideoStatus?
    }

    /** Observers of one kind; events go to the observers present when they are dispatched. */
    class Observers<T> {
        private val list = java.util.concurrent.CopyOnWriteArrayList<T>()

        fun observe(observer: T) {
            list.addIfAbsent(observer)
        }

        fun unobserve(observer: T) {
            list.remove(observer)
        }

        fun dispatch(event: (T) -> Unit) {
            list.forEach(event)
        }
    }

    class Callbacks {
        private val meetingObservers = Observers<MeetingUIObserver>()

        fun meetingObservers(): Observers<MeetingUIObserver> = meetingObservers
    }

    private val callbacks = Callbacks()

    @Volatile
    private var services: Services? = null

    /** Sets the engine services; the program's start calls this before the meeting screen. */
    fun init(services: Services) {
        this.services = services
    }

    fun services(): Services =
        services ?: throw IllegalStateException("AppContext2 is not initialized with the engine services")

    fun callbacks(): Callbacks = callbacks

    /** This context, for callers that reach it as an instance. */
    @JvmStatic
    fun getInstance(): AppContext2 = this

    fun getConfModule(): ConfModule = services().confModule()

    fun getAppContext(): android.content.Context = services?.appContext() ?: MeetingManager.getAppContext()

    /** Observers of the conference instances' events (e.g. a breakout room's main session). */
    val confInstObservable = Observers<ConfInstListener>()

    /** The conference context: where the instance infos of the meeting come from. */
    fun getConfContext(): ConfContext = ConfContext

    /** Where share code joins the engine's share and conference events. */
    fun getShareEventCenter(): ShareEventCenter = ShareEventCenter

    /** Same as [getConfContext], as a property. */
    val confContext: ConfContext
        @JvmName("confContextProperty") get() = ConfContext

    object ConfContext {
        fun getConfInstProvider(): ConfInstProvider = ConfInstProvider

        fun getShareData(): ShareData = ShareData

        fun getShareModule(): ShareModule = ShareModule

        /** The live transcription (LTT) of the meeting. */
        val lttService: LttService get() = LttService

        val instInfoMgr: InstInfoMgr get() = InstInfoMgr
    }

    object InstInfoMgr {
        /** The info of the conference instance of [confInstType] in room [roomId]. */
        fun getInstInfo(confInstType: Int, roomId: Int): ConfInstInfo = ConfInstInfoImpl(confInstType, roomId)
    }

    object LttService {
        val lttUI: LttUI get() = LttUI
    }

    /** Who spoke the transcript messages of the meeting, by message id. */
    object LttUI {
        private fun message(msgId: String?) =
            msgId?.let { ConfInstanceMgr.getInstance().defaultConfInst.getCCMessageById(it) }

        private fun speaker(msgId: String?) =
            message(msgId)?.let { com.belrozo.videobox.ptapp.ZmPTApp.getInstance().getConfApp().getUser(it.speakerId) }

        /** The message is unknown or its speaker is not in the meeting. */
        fun isUnknown(instInfo: ConfInstInfo, msgId: String): Boolean = speaker(msgId) == null

        /** The speaker's picture; the users of this engine have none. */
        fun getAvatarPath(instInfo: ConfInstInfo, msgId: String): String? = null

        /** The name given to the speaker of [msgId], else the speaker's meeting name; null when unknown. */
        fun getDisplayName(instInfo: ConfInstInfo, msgId: String): String? =
            ConfServiceHub.SpeakerApi.getSpeakerName(msgId)
                ?: speaker(msgId)?.let { it.renamedTo ?: it.name }

        /** Speakers of one device are told apart (and may be named) while diarization is on. */
        fun canEditSpeakerTag(msgId: String, instInfo: ConfInstInfo): Boolean =
            message(msgId) != null &&
                ConfInstanceMgr.getInstance().getConfInstance(1).audioObj.isSpeakerDiarizationEnabled()

        /** Both messages are known and have the same speaker under the same name. */
        fun isSameSpeaker(instInfo: ConfInstInfo, lastMsgId: String?, msgId: String?): Boolean {
            val last = message(lastMsgId) ?: return false
            val current = message(msgId) ?: return false
            return last.speakerId == current.speakerId &&
                ConfServiceHub.SpeakerApi.getSpeakerName(last.id) == ConfServiceHub.SpeakerApi.getSpeakerName(current.id)
        }

        fun shouldShowSpeakerAvatar(instInfo: ConfInstInfo, msgId: String?): Boolean = speaker(msgId) != null
    }

    /** The conference service: the users of the meeting's instances. */
    fun getConfService(): ConfService = ConfService

    object ConfService {
        fun getUserManager(): ConfUserManager = ConfUserManager
    }

    object ConfUserManager {
        /** The user [userId] of the instance, null when the meeting has no such user. */
        fun getUser(confInstInfo: ConfInstInfo, userId: Long, nativeHandle: Long): UserInfo? {
            com.belrozo.videobox.ptapp.ZmPTApp.getInstance().getConfApp().getUser(userId) ?: return null
            return ConfUserInfo(confInstInfo, userId, nativeHandle)
        }
    }

    private class ConfUserInfo(
        override val confInstInfo: ConfInstInfo,
        override val userID: Long,
        override val nativeHandle: Long
    ) : UserInfo

    /** The share sessions of the meeting, one per conference instance. */
    object ShareData {
        fun getSessionState(): ShareSessionState = ShareSessionState
    }

    object ShareSessionState {
        /** Somebody shares in the session (the engine runs one share at a time). */
        fun isInShare(sessionId: Int): Boolean =
            com.belrozo.videobox.ptapp.ZmPTApp.getInstance().getConfApp().getSharingNodeId() != 0L
    }

    /** Builds the info of a conference instance from its type (types 1 and 4 use room 0, the others 65535). */
    object ConfInstProvider {
        fun getConfInstInfo(confInstType: Int): ConfInstInfo =
            ConfInstInfoImpl(confInstType, if (confInstType == 1 || confInstType == 4) 0 else 65535)
    }
}
