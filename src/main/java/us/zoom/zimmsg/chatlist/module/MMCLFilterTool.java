package us.zoom.zimmsg.chatlist.module;

/** Chats list filter. */
public class MMCLFilterTool {

    /** The control last clicked (the action behind it is not in the tree). */
    public android.view.View lastClicked;

    /** Click on one of this screen's controls: keeps which one was clicked. */
    public static void c(MMCLFilterTool owner, android.view.View v) {
        owner.lastClicked = v;
    }
}
