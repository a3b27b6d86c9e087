/*
 * Carries an emoji string array and an IntArray of counts and forwards both, uncopied, to
 * onEmojiReactionReceivedInWebinar.
 */
package us.zoom.component.sdk.meetingsdk.sink.meeting

import kotlin.jvm.internal.Lambda
import us.zoom.proguard.ConfInstInfo
import us.zoom.proguard.MeetingUIObserver

/**
 * Forwards the OnEmojiReactionReceivedInWebinar event to a [MeetingUIObserver].
 */
internal class OnEmojiReactionReceivedInWebinarDispatch(
    private val confInstInfo: ConfInstInfo,
    private val emojis: Array<String>,
    private val counts: IntArray,
) : Lambda<Unit>(1), (MeetingUIObserver) -> Unit {
    @Override
    override fun invoke(dispatchToObservers: MeetingUIObserver) {
        // Nothing here checks that the two arrays have equal length, and the observer receives
        // them exactly as stored.
        dispatchToObservers.onEmojiReactionReceivedInWebinar(confInstInfo, emojis, counts)
    }
}
