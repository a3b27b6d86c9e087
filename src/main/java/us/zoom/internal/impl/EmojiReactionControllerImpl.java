/*
 * Turns emoji reactions from the custom event handler into typed reaction events for the one
 * listener set through setEvent.
 */
package us.zoom.internal.impl;

import us.zoom.internal.event.SDKCustomEventHandler;
import us.zoom.sdk.IEmojiReactionController;
import us.zoom.sdk.SDKEmojiReactionType;

/**
 * Emoji reactions of the meeting; holds the listener of its events.
 */
class EmojiReactionControllerImpl implements IEmojiReactionController {
    private IEmojiReactionControllerEvent event;

    EmojiReactionControllerImpl() {
        // A new listener is registered each time a controller is built. Only the reaction method
        // is overridden; the other methods keep their empty bodies.
        SDKCustomEventHandler.getInstance().addListener(new SDKCustomEventHandler.SimpleSDKCustomEventHandlerListener() {
            @Override
            public void onEmojiReactionReceived(long senderUserId, int reactionType) {
                // Read once into a local, so a setEvent(null) between the null check and the call
                // cannot cause a call on null.
                IEmojiReactionControllerEvent listener = event;
                // A code outside the enum's ordinal range, for example -1, is dropped; a valid
                // code maps to the enum value at that ordinal.
                if (listener != null && reactionType >= 0 && reactionType < SDKEmojiReactionType.values().length) {
                    listener.onEmojiReactionReceived(senderUserId, SDKEmojiReactionType.values()[reactionType]);
                }
            }
        });
    }

    @Override
    public void setEvent(IEmojiReactionControllerEvent event) {
        this.event = event;
    }

    IEmojiReactionControllerEvent getEvent() {
        return event;
    }
}
