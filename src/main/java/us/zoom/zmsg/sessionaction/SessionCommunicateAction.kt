package us.zoom.zmsg.sessionaction

/** What one part of a chat session asks another to do. */
enum class SessionCommunicateAction {
    /** Open the comments of a message; the parameter is the Intent that names it. */
    OPEN_COMMENT,

    /** Scroll the message list to the bottom; the parameter is whether to animate. */
    SCROLL_BOTTOM
}
