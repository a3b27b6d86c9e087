/*
 * Captures a gallery-plus wallpaper change and replays it: the conference info, sender id and
 * wallpaper id fixed at construction go unchanged to each observer it is invoked with.
 */
package us.zoom.component.sdk.meetingsdk.sink.meeting

import us.zoom.proguard.ConfInstInfo
import us.zoom.proguard.MeetingUIObserver

internal class GalleryPlusWallpaperChangedDispatch(
    private val confInstInfo: ConfInstInfo,
    private val senderId: Long,
    private val wallPaperId: String
) : (MeetingUIObserver) -> Unit {
    override fun invoke(observer: MeetingUIObserver) {
        observer.onGalleryPlusWallpaperChanged(confInstInfo, senderId, wallPaperId)
    }
}
