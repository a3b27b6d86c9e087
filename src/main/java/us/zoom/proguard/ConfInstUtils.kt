package us.zoom.proguard

/** The conference instance calls of [ConfServiceHub] name. */
object ConfInstUtils {
    /** The instance in use: the current instance type, in every room (65535). */
    @JvmStatic
    fun getCurrentConfInst(hub: ConfServiceHub): ConfInstInfo =
        ConfInstInfoImpl(hub.getApis().getConfApi().getCurrentConfType(), 65535)
}
