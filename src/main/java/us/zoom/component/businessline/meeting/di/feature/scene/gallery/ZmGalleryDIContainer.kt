/*
 * Provides a single gallery page controller that is wired to the SDK, event bus and application
 * context passed to the constructor.
 */
package us.zoom.component.businessline.meeting.di.feature.scene.gallery

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import us.zoom.proguard.EventBus
import us.zoom.proguard.GalleryPageController
import us.zoom.proguard.SdkApi

class ZmGalleryDIContainer(
    private val appCtx: Context,
    private val sdk: SdkApi,
    private val eventBus: EventBus,
    private val mainScope: CoroutineScope,
) {

    companion object {
        private const val TAG = "ZmGalleryDIContainer"
    }

    /**
     * Nothing is constructed until the first access, and the synchronized lazy delegate then
     * returns that same controller on each later read.
     */
    val galleryPageCtrl by lazy { GalleryPageController(sdk, eventBus, appCtx) }
}
