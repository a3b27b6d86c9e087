/*
 * Holds icon and description resource ids and a click action, default no-op.
 */
package us.zoom.meeting.inperson.data

data class ZmStatusBarItem(
    private val icon: Int,
    private val des: Int,
    private val onClick: () -> Unit = {},
) {
    fun getDesRes(): Int = des
    fun getIconRes(): Int = icon
    fun getClickAction() = onClick
}
