/*
 * Holds one toolbar page controller, built on first read from the SDK handle, event bus and
 * application context given to this container, then reused for every later read.
 */
package us.zoom.component.businessline.meeting.di.feature.bar.tool

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import us.zoom.component.businessline.meeting.feature.bar.tool.controller.ZmToolbarPageController
import us.zoom.proguard.EventBus
import us.zoom.proguard.SdkApi

class ZmToolbarDIContainer(
    private val appContext: Context,
    private val sdk: SdkApi,
    private val eventBus: EventBus,
    private val mainScope: CoroutineScope
) {

    val toolbarPageController: ZmToolbarPageController by lazy {
        // The argument order differs from this container's constructor: the context goes last.
        ZmToolbarPageController(sdk, eventBus, appContext)
    }

    companion object {
        private const val TAG = "ZmToolbarDIContainer"
    }
}
