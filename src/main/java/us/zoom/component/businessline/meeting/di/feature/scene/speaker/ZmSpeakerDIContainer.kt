/*
 * Provides one speaker page controller built from the SDK, event bus and application context
 * handed to this container.
 */
package us.zoom.component.businessline.meeting.di.feature.scene.speaker

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import us.zoom.proguard.EventBus
import us.zoom.proguard.SdkApi
import us.zoom.proguard.SpeakerPageController

class ZmSpeakerDIContainer(
    private val appCtx: Context,
    private val sdk: SdkApi,
    private val eventBus: EventBus,
    private val mainScope: CoroutineScope,
) {

    companion object {
        private const val TAG = "ZmSpeakerDIContainer"
    }

    /**
     * The controller is created lazily on first read, so each container builds its own while reads
     * on one container share it.
     */
    val speakerPageCtrl by lazy { SpeakerPageController(sdk, eventBus, appCtx) }

}
