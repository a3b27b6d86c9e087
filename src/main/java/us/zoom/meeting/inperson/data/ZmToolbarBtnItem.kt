/*
 * Describes one toolbar button: icon, name and extraAccText resource ids, an enabled flag and a
 * click handler; only extraAccText has no default.
 */
package us.zoom.meeting.inperson.data

data class ZmToolbarBtnItem(
    private val iconId: Int = 0,
    private val nameId: Int = 0,
    private val enabled: Boolean = true,
    private val extraAccText: Int,
    private val onClick: () -> Unit = {},
) {
    // 图标是否可点击
    fun isActive(): Boolean = enabled

    // 扩展辅助功能信息
    fun getAccTextId(): Int = extraAccText

    // icon id
    fun getIconResId(): Int = iconId

    // 文案id
    fun getNameResId(): Int = nameId

    // 点击事件
    fun getClickHandler(): () -> Unit = onClick
}
