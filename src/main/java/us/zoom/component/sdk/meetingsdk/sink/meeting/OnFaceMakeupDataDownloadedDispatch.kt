/*
 * Bundles a Boolean result with a type, an index and a category and forwards all four to
 * onFaceMakeupDataDownloaded.
 */
package us.zoom.component.sdk.meetingsdk.sink.meeting

import kotlin.jvm.internal.Lambda
import us.zoom.proguard.ConfInstInfo
import us.zoom.proguard.MeetingUIObserver

/**
 * Forwards the OnFaceMakeupDataDownloaded event to a [MeetingUIObserver].
 */
internal class OnFaceMakeupDataDownloadedDispatch(
    private val confInstInfo: ConfInstInfo,
    private val result: Boolean,
    private val type: Int,
    private val index: Int,
    private val category: Int,
) : Lambda<Unit>(1), (MeetingUIObserver) -> Unit {
    @Override
    override fun invoke(dispatchToObservers: MeetingUIObserver) {
        // The argument order matches the avatar element download dispatch, and the three Ints must
        // not be reordered.
        dispatchToObservers.onFaceMakeupDataDownloaded(confInstInfo, result, type, index, category)
    }
}
