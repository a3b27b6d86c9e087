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

    /** The network error code of a network failure (code 1): the engine reports it as the failure's code. */
    fun netErrorCode(): Long = errorCode

    /** The meeting as the failure dialog names it: its host (empty when the engine gave no host name). */
    fun meetingNumber(): String = hostName ?: ""
}

/** The same parameters under the names the callback and the dialog use. */
typealias ConfFailedParam = DialogParam
typealias JoinMeetingFailedParam = DialogParam
