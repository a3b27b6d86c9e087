package us.zoom.proguard

import us.zoom.component.sdk.meetingsdk.jni.user.ZmUserListNative
import us.zoom.component.sdk.meetingsdk.jni.user.ZmUserNative

/** The local user of the main meeting as the engine reports it, and the user's role. */
object MeetingRole {
    private val userListNative by lazy { ZmUserListNative() }
    internal val userNative by lazy { ZmUserNative() }

    /** The main meeting's conference instance (type 1). */
    fun mainConfInst(): ConfInstInfo = AppContext2.getConfContext().getConfInstProvider().getConfInstInfo(1)

    /** The local user, or null while the engine has none (not in a meeting). */
    fun myself(): UserInfo? = userListNative.getMyself(mainConfInst())

    /** Whether the local user is the meeting's host. */
    fun isHost(): Boolean = myself()?.let { userNative.isHost(it) } ?: false
}
