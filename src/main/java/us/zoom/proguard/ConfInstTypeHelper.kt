package us.zoom.proguard

/** Which conference instance type is in use (1 the meeting, 5 the secondary instance). */
object ConfInstTypeHelper {

    /** True while the secondary conference instance (type 5) is the one in use. */
    @JvmStatic
    fun isSecondaryInst(): Boolean = ConfInstanceMgr.getInstance().getCurrentConfType() == 5
}
