/*
 * Implements AppContext2.Services by adapting the engine controllers held in ControlsContainer
 * into small anonymous objects for video, user lookup, id resolution, the user module, mask config
 * and the user API. The native APIs are fetched through the container on each use rather than
 * stored. The user calls translate between per-conference user ids and unique raw-data ids through
 * getUniqueUserID. Construction registers an observer that records the gallery-plus transparency
 * of each conference instance, and getVideoMaskTransparency reads it back.
 */
package us.zoom.proguard

import android.content.Context

/**
 * The engine services of the meeting process, over the engine's controllers (conference, video,
 * render, users) the SDK container holds. Users are told apart across conference instances by
 * their unique (raw-data) id; 0 stands for no user.
 */
class MeetingEngineServices(
    private val appCtx: Context,
    private val controls: ControlsContainer,
) : AppContext2.Services {

    /**
     * These are getters, not stored values, so each use calls through controls again.
     */
    private val userList: UserListNativeApi get() = controls.getUserCtrl().getUserListNative()
    private val userNative: UserNativeApi get() = controls.getUserCtrl().getUserNative()
    private val videoSession: VideoSessionNativeApi get() = controls.getVideoCtrl().getVideoSessionNative()

    /** The last mask transparency the engine reported per conference instance (gallery-plus wallpaper). */
    private val maskTransparency = java.util.concurrent.ConcurrentHashMap<ConfInstInfo, Int>()

    /**
     * Writer and reader both key on getRealInstInfo(), so they agree on the entry. senderId is not
     * used, so the latest report for an instance wins.
     */
    private val maskObserver = object : MeetingUIObserver {
        override fun onGalleryPlusTransparencyChanged(confInstInfo: ConfInstInfo, senderId: Long, transparency: Int) {
            maskTransparency[confInstInfo.getRealInstInfo()] = transparency
        }
    }

    /**
     * Registration happens at construction, so transparency reports sent before this object exists
     * are not recorded and read back as -1.
     */
    init {
        AppContext2.callbacks().meetingObservers().observe(maskObserver)
    }

    /**
     * A null user maps to 0, the id that stands for no user.
     */
    private fun rawId(user: UserInfo?): Long = user?.let { userNative.getUniqueUserID(it) } ?: 0L

    /**
     * An id of 0 returns null without asking the engine. The lookup always uses the default
     * conference, so users of other instances are not found here.
     */
    private fun userByRawId(rawDataUserId: Long): UserInfo? =
        if (rawDataUserId == 0L) null else userList.getUserByUniqueUserId(defaultConfInstInfo(), rawDataUserId)

    override fun appContext(): Context = appCtx

    /** The main meeting. */
    override fun defaultConfInstInfo(): ConfInstInfo = AppContext2.getMeetingApi().getConfApi().currentInstInfo()

    private val videoApi = object : AppContext2.VideoApi {
        override fun getActiveUserId(confInstInfo: ConfInstInfo): Long = videoSession.getActiveUserID(confInstInfo)

        override fun getVideoType(confInstInfo: ConfInstInfo, userId: Long): Int =
            videoSession.getVideoTypeByID(confInstInfo, userId)

        /** Asks the engine to draw the user's video on the renderer at [size] pixels (the larger side). */
        override fun subscribeVideo(confInstInfo: ConfInstInfo, renderInfo: Long, userId: Long, size: Int): Boolean =
            videoSession.showVideoOnRender(confInstInfo, renderInfo, userId, size)

        override fun unsubscribeVideo(confInstInfo: ConfInstInfo, renderInfo: Long, clearRender: Boolean): Boolean =
            videoSession.stopVideoOnRender(confInstInfo, renderInfo, clearRender)

        override fun isVideoSubscribed(confInstInfo: ConfInstInfo, renderInfo: Long): Boolean =
            videoSession.isRenderSubscribingUser(confInstInfo, renderInfo)

        override fun getVideoRect(confInstInfo: ConfInstInfo, renderInfo: Long): Any? =
            videoSession.getRenderingRect(confInstInfo, renderInfo)

        /** Devices without HD video subscribe small sizes only. */
        override fun isSubscribeSizeRestricted(): Boolean = !videoSession.isDeviceSupportHDVideo(defaultConfInstInfo())
    }

    private val videoModule = object : AppContext2.VideoModule {
        override fun videoApi(): AppContext2.VideoApi = videoApi
    }

    override fun videoModule(): AppContext2.VideoModule = videoModule

    private val userLookup = object : AppContext2.UserLookup {
        // Returns null when the conference has no such user, otherwise that user's unique id.
        override fun findUser(confInstInfo: ConfInstInfo, userId: Long): Long? =
            userList.getUserById(confInstInfo, userId)?.let { userNative.getUniqueUserID(it) }
    }

    private val userIdResolver = object : AppContext2.UserIdResolver {
        override fun resolve(confInstInfo: ConfInstInfo, userId: Long): Long =
            rawId(userList.getUserById(confInstInfo, userId))

        /** Kind 0 is the user's own picture, any other kind the small one. */
        override fun resolve(confInstInfo: ConfInstInfo, userId: Long, kind: Int): String? {
            // An unknown user gives null. An empty path is also turned into null, so callers only
            // need to test for null.
            val user = userList.getUserById(confInstInfo, userId) ?: return null
            val path = if (kind == 0) userNative.getLocalPicPath(user) else userNative.getSmallPicPath(user)
            return path?.takeIf { it.isNotEmpty() }
        }

        // Two zeros mean no user, so they are not the same user. For example, (5, 5) gives true
        // and (0, 0) gives false.
        override fun isSameUser(rawDataUserId1: Long, rawDataUserId2: Long): Boolean =
            rawDataUserId1 != 0L && rawDataUserId1 == rawDataUserId2

        override fun userLookup(): AppContext2.UserLookup = userLookup
    }

    override fun userIdResolver(): AppContext2.UserIdResolver = userIdResolver

    private val userModule = object : AppContext2.UserModule {
        override fun getMyUserId(confInstInfo: ConfInstInfo, rawDataId: Boolean): Long {
            // Without a myself entry, the result is 0 in either id form. Otherwise, rawDataId
            // chooses the unique id over the per-conference userID.
            val myself = userList.getMyself(confInstInfo) ?: return 0L
            return if (rawDataId) userNative.getUniqueUserID(myself) else myself.userID
        }
    }

    private val videoMaskConfig = object : AppContext2.VideoMaskConfig {
        // -1 means the engine has not reported a transparency for that instance yet.
        override fun getVideoMaskTransparency(confInstInfo: ConfInstInfo): Int =
            maskTransparency[confInstInfo.getRealInstInfo()] ?: -1
    }

    private val confModule = object : AppContext2.ConfModule {
        override fun videoMaskConfig(): AppContext2.VideoMaskConfig = videoMaskConfig
        override fun getUserModule(): AppContext2.UserModule = userModule
    }

    override fun confModule(): AppContext2.ConfModule = confModule

    private val userApi = object : AppContext2.UserApi {
        // All three calls look the user up by raw id in the default conference. An unknown id or 0
        // gives null, or false for isSzrUser.
        override fun getUserName(rawDataUserId: Long): String? = userByRawId(rawDataUserId)?.let { userNative.getScreenName(it) }

        override fun isSzrUser(rawDataUserId: Long): Boolean =
            userByRawId(rawDataUserId)?.let { userNative.isSZRUser(it) } ?: false

        override fun getVideoStatus(rawDataUserId: Long): com.belrozo.videobox.confapp.ConfAppProtos.CmmVideoStatus? =
            userByRawId(rawDataUserId)?.let { userNative.getVideoStatusObjProtoData(it) }
    }

    override fun userApi(): AppContext2.UserApi = userApi

    /**
     * The render and conference-instance APIs are passed straight through from the container.
     */
    override fun renderApi(): VideoRenderer = controls.getRenderCtrl().getVideoRenderNative()

    override fun confInstApi(): ConfInstNativeApi = controls.getConfInstCtrl().getConfInstNative()
}
