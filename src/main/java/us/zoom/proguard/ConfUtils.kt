package us.zoom.proguard

/** Checks on the meeting in progress. */
object ConfUtils {
    @JvmStatic
    fun getConfChecker(hub: ConfServiceHub): ConfChecker = ConfChecker(hub)

    class ConfChecker(private val hub: ConfServiceHub) {
        /** The meeting of instance [confType] is an in-person meeting; only the instance in use can be one. */
        fun isF2FMeeting(confType: Int): Boolean =
            confType == hub.getApis().getConfApi().getCurrentConfType() && hub.getApis().getConfApi().isF2FMeeting()
    }
}
