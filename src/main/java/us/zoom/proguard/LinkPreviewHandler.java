package us.zoom.proguard;

import java.util.Set;

/** Keeps the link-preview requests a message list has running, and forgets them when the list's view goes away. */
public class LinkPreviewHandler implements ReleasableComponent {
    protected final Set<String> requestIds;
    protected final MessageItemData messengerInst;

    public LinkPreviewHandler(Set<String> requestIds, MessageItemData messengerInst) {
        this.requestIds = requestIds;
        this.messengerInst = messengerInst;
    }

    @Override
    public void release() {
        requestIds.clear();
    }
}
