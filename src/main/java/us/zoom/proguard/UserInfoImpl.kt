package us.zoom.proguard

/**
 * A participant built from its video and audio user ids; the video user id is the one the engine
 * addresses the user by. Two infos are equal when instance, ids and handle are equal.
 */
data class UserInfoImpl(
    override val confInstInfo: ConfInstInfo,
    val vidUserId: Long,
    val audUserId: Long = vidUserId,
    override val nativeHandle: Long = 0L,
) : UserInfo {
    override val userID: Long
        get() = vidUserId
}
