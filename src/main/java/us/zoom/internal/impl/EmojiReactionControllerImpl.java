package us.zoom.internal.impl;

import us.zoom.sdk.IEmojiReactionController;

/**
 * Emoji reactions of the meeting; holds the listener of its events.
 */
class EmojiReactionControllerImpl implements IEmojiReactionController {
    private IEmojiReactionControllerEvent event;

    @Override
    public void setEvent(IEmojiReactionControllerEvent event) {
        this.event = event;
    }

    IEmojiReactionControllerEvent getEvent() {
        return event;
    }
}
