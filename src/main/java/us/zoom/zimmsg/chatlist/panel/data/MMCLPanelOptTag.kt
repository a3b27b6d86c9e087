package us.zoom.zimmsg.chatlist.panel.data

/** The kinds of shortcut in the chat-list panel, each with the key it is saved under. */
enum class MMCLPanelOptTag(val key: String) {
    STARRED("starred"),
    FOLDERS("folders"),
    MENTIONS("mentions"),
    SHARED_SPACES("shared_spaces"),
    DRAFTS("drafts"),
    DRAFTS_AND_SENT("drafts_and_sent"),
    BOOKMARKS("bookmarks"),
    FILES("files"),
    REMINDERS("reminders"),
    EXTERNAL_REQUESTS("external_requests"),
    CUSTOM("custom"),
}
