package us.zoom.zmsg.view.threadsview;

/** The kinds of alert shown above a threads list, one per alert item. */
public enum AlertType {
    NETWORK,
    MUTE,
    SYNC,
    OFFLINE,
    LIMIT,
    RETRY,
    TIP,
    CHAT_OPTION
}
