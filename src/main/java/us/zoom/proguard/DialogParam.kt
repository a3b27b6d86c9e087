package us.zoom.proguard

/** What the join-failure dialog shows: the failure code and the names of the host and the user. */
open class DialogParam(
    private val errorCode: Long,
    private val hostName: String?,
    private val realName: String,
) {
    fun errorCode(): Long = errorCode
    fun hostName(): String? = hostName
    fun realName(): String = realName
}

/** The same parameters under the names the callback and the dialog use. */
typealias ConfFailedParam = DialogParam
typealias JoinMeetingFailedParam = DialogParam
