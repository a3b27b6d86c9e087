/*
 * Captures a single emoji reaction with its sender ID, content and type and passes them on to
 * onEmojiReactionReceived of the supplied observer.
 */
package us.zoom.component.sdk.meetingsdk.sink.meeting

import kotlin.jvm.internal.Lambda
import us.zoom.proguard.ConfInstInfo
import us.zoom.proguard.MeetingUIObserver

/**
 * Forwards the OnEmojiReactionReceived event to a [MeetingUIObserver].
 */
internal class OnEmojiReactionReceivedDispatch(
    private val confInstInfo: ConfInstInfo,
    private val senderID: Long,
    private val emojiContent: String,
    private val emojiType: Int,
) : Lambda<Unit>(1), (MeetingUIObserver) -> Unit {
    @Override
    override fun invoke(dispatchToObservers: MeetingUIObserver) {
        // senderID is a Long and emojiType an Int, so the compiler catches a mix-up of those two.
        dispatchToObservers.onEmojiReactionReceived(confInstInfo, senderID, emojiContent, emojiType)
    }
}
