package us.zoom.proguard

import us.zoom.zimmsg.chatlist.panel.data.MMCLPanelOptTag
import us.zoom.zimmsg.chatlist.panel.data.UnreadType

/**
 * A shortcut of the chat-list panel: its tag, title and icons (customIcon -1 for none), its count,
 * whether it notifies, how its unread count shows (capped at incUnreadCount) and its place in the
 * panel (-1 until placed).
 */
class MMCLPanelOptItem(
    val tag: MMCLPanelOptTag,
    val title: Int,
    val icon: Int,
    val customIcon: Int,
    var count: Int,
    val isNotify: Boolean,
    val unreadType: UnreadType = UnreadType.NONE,
    val incUnreadCount: Int = 0,
) {
    var position: Int = -1

    fun tagName(): String = tag.name

    fun position(): Int = position

    /** The key the shortcut is saved and found under. */
    fun key(): String = tag.key
}
