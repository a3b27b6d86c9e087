/*
 * Supplies a plist page dependency object that is wired to the SDK, event bus and application
 * context this container receives.
 */
package us.zoom.component.businessline.meeting.di.feature.plist

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import us.zoom.proguard.EventBus
import us.zoom.proguard.PlistPageDependencies
import us.zoom.proguard.SdkApi

class ZmPlistDIContainer(
    private val appCtx: Context,
    private val sdk: SdkApi,
    private val eventBus: EventBus,
    private val mainScope: CoroutineScope,
) {

    companion object {
        private const val TAG = "ZmPlistDIContainer"
    }

    /**
     * It is created on first access and then cached, so every reader of this container shares one
     * instance.
     */
    val plistPageCtrl by lazy { PlistPageDependencies(sdk, eventBus, appCtx) }
}
