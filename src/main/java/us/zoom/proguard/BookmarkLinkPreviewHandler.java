package us.zoom.proguard;

import java.util.Set;

/** The link-preview requests of the starred-message list. */
public class BookmarkLinkPreviewHandler extends LinkPreviewHandler {
    public BookmarkLinkPreviewHandler(Set<String> requestIds, MessageItemData messengerInst) {
        super(requestIds, messengerInst);
    }
}
