/*
 * Carries a sender ID and a transparency value and reports them, with the conference info, to
 * onGalleryPlusTransparencyChanged.
 */
package us.zoom.component.sdk.meetingsdk.sink.meeting

import kotlin.jvm.internal.Lambda
import us.zoom.proguard.ConfInstInfo
import us.zoom.proguard.MeetingUIObserver

/**
 * Forwards the OnGalleryPlusTransparencyChanged event to a [MeetingUIObserver].
 */
internal class OnGalleryPlusTransparencyChangedDispatch(
    private val confInstInfo: ConfInstInfo,
    private val senderId: Long,
    private val transparency: Int,
) : Lambda<Unit>(1), (MeetingUIObserver) -> Unit {
    @Override
    override fun invoke(dispatchToObservers: MeetingUIObserver) {
        // transparency is an Int passed through as given, and this code applies no range to it.
        dispatchToObservers.onGalleryPlusTransparencyChanged(confInstInfo, senderId, transparency)
    }
}
