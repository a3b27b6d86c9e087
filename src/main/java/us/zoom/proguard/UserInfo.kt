package us.zoom.proguard

/**
 * One participant of a conference instance as the engine names it: the instance, the user id and
 * the engine's handle of the user object (0 when the user was built on the app side).
 */
interface UserInfo {
    val confInstInfo: ConfInstInfo
    val userID: Long
    val nativeHandle: Long
}
