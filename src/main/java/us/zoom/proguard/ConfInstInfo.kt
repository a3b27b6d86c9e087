package us.zoom.proguard

/**
 * Names one conference instance of the meeting (the main meeting, a breakout room, ...) by its
 * instance type and room id. Two infos with the same type and room name the same instance.
 */
open class ConfInstInfo(val confInstType: Int, val roomID: Int) {

    /** The instance this info stands for; a plain info stands for itself. */
    open fun getRealInstInfo(): ConfInstInfo = this

    /** The conference (room) this instance belongs to. */
    val confId: Int
        get() = roomID

    override fun equals(other: Any?): Boolean =
        other is ConfInstInfo && other.confInstType == confInstType && other.roomID == roomID

    override fun hashCode(): Int = confInstType * 31 + roomID

    override fun toString(): String = "ConfInstInfo(type=$confInstType, room=$roomID)"
}
