package us.zoom.zimmsg.chatlist.panel.data

/** How a panel shortcut shows its unread count: not at all, or as a number badge. */
enum class UnreadType {
    NONE,
    NORMAL,
}
