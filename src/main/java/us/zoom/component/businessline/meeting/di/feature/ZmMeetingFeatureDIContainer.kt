/*
 * Groups the per-feature dependency containers of a meeting screen and hands each one the same
 * context, SDK handle, event bus and coroutine scope. Each container is created lazily on first
 * access, so a feature that is never used is never built, and later reads return that same
 * instance. Only the top-bar container also receives the status querier.
 */
package us.zoom.component.businessline.meeting.di.feature

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import us.zoom.component.businessline.meeting.di.feature.bar.tool.ZmToolbarDIContainer
import us.zoom.component.businessline.meeting.di.feature.bar.top.ZmTopbarDIContainer
import us.zoom.component.businessline.meeting.di.feature.chat.ZmChatDIContainer
import us.zoom.component.businessline.meeting.di.feature.plist.ZmPlistDIContainer
import us.zoom.component.businessline.meeting.di.feature.scene.gallery.ZmGalleryDIContainer
import us.zoom.component.businessline.meeting.di.feature.scene.speaker.ZmSpeakerDIContainer
import us.zoom.proguard.EventBus
import us.zoom.proguard.SdkApi
import us.zoom.proguard.StatusQuerier

class ZmMeetingFeatureDIContainer(
    private val appContext: Context,
    private val sdk: SdkApi,
    private val eventBus: EventBus,
    private val statusQuerier: StatusQuerier,
    private val mainScope: CoroutineScope
) {

    /**
     * Kotlin's default lazy is synchronized, so concurrent first reads from different threads
     * still produce a single speaker container; the other containers below behave the same way.
     */
    val speakerContainer: ZmSpeakerDIContainer by lazy {
        ZmSpeakerDIContainer(appContext, sdk, eventBus, mainScope)
    }

    val galleryContainer: ZmGalleryDIContainer by lazy {
        ZmGalleryDIContainer(appContext, sdk, eventBus, mainScope)
    }

    val topbarContainer: ZmTopbarDIContainer by lazy {
        // This is the only feature container that gets statusQuerier, passed fourth, just before
        // the scope.
        ZmTopbarDIContainer(appContext, sdk, eventBus, statusQuerier, mainScope)
    }

    val toolbarContainer: ZmToolbarDIContainer by lazy {
        ZmToolbarDIContainer(appContext, sdk, eventBus, mainScope)
    }
    val plistContainer: ZmPlistDIContainer by lazy {
        ZmPlistDIContainer(appContext, sdk, eventBus, mainScope)
    }

    val chatContainer: ZmChatDIContainer by lazy {
        ZmChatDIContainer(appContext, sdk, eventBus, mainScope)
    }

    companion object {
        private const val TAG = "ZmMeetingFeatureDIContainer"
    }
}
