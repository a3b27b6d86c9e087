/*
 * Bundles a Boolean result with a type, an index and a category and forwards all four to
 * onCustom3DAvatarElementDownloaded.
 */
package us.zoom.component.sdk.meetingsdk.sink.meeting

import kotlin.jvm.internal.Lambda
import us.zoom.proguard.ConfInstInfo
import us.zoom.proguard.MeetingUIObserver

/**
 * Forwards the OnCustom3DAvatarElementDownloaded event to a [MeetingUIObserver].
 */
internal class OnCustom3DAvatarElementDownloadedDispatch(
    private val confInstInfo: ConfInstInfo,
    private val result: Boolean,
    private val type: Int,
    private val index: Int,
    private val category: Int,
) : Lambda<Unit>(1), (MeetingUIObserver) -> Unit {
    @Override
    override fun invoke(dispatchToObservers: MeetingUIObserver) {
        // Order matters here, because type, index and category are all Int and a swap would still
        // compile.
        dispatchToObservers.onCustom3DAvatarElementDownloaded(confInstInfo, result, type, index, category)
    }
}
