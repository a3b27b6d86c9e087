/*
 * Holds the top-bar page controller, built lazily once and then reused, from the SDK handle, event
 * bus, status querier and application context this container receives.
 */
package us.zoom.component.businessline.meeting.di.feature.bar.top

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import us.zoom.component.businessline.meeting.feature.bar.top.controller.ZmTopbarPageController
import us.zoom.proguard.EventBus
import us.zoom.proguard.SdkApi
import us.zoom.proguard.StatusQuerier

class ZmTopbarDIContainer(
    private val appContext: Context,
    private val sdk: SdkApi,
    private val eventBus: EventBus,
    private val statusQuerier: StatusQuerier,
    private val mainScope: CoroutineScope
) {

    val topbarPageController: ZmTopbarPageController by lazy {
        // The controller takes the context last, after the status querier, while this container
        // takes it first.
        ZmTopbarPageController(sdk, eventBus, statusQuerier, appContext)
    }

    companion object {
        private const val TAG = "ZmToolbarDIContainer"
    }
}
