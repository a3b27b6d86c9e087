/*
 * Supplies a chat page dependency object built from the SDK, event bus and application context
 * given to the constructor.
 */
package us.zoom.component.businessline.meeting.di.feature.chat

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import us.zoom.proguard.ChatPageDependencies
import us.zoom.proguard.EventBus
import us.zoom.proguard.SdkApi

class ZmChatDIContainer(
    private val appCtx: Context,
    private val sdk: SdkApi,
    private val eventBus: EventBus,
    private val mainScope: CoroutineScope,
) {

    companion object {
        private const val TAG = "ZmChatDIContainer"
    }

    /**
     * The default lazy delegate builds this once, on first read, under a lock, and later reads
     * return that same instance.
     */
    val chatPageCtrl by lazy { ChatPageDependencies(sdk, eventBus, appCtx) }
}
