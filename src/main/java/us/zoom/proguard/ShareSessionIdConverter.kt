package us.zoom.proguard

/**
 * Gives the share session id of a conference instance. Each instance has one share session whose
 * id is the instance type (as ShareSessionManager opens them).
 */
object ShareSessionIdConverter {
    @JvmStatic
    fun convert(confInstType: Int): Int = confInstType

    @JvmStatic
    fun toSessionId(confInstType: Int): Int = convert(confInstType)
}
