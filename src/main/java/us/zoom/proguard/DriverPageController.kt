package us.zoom.proguard

import android.content.Context
import us.zoom.component.clientbase.uicore.compose.ZmAbsComposePageController

/** Controller of the driving-mode scene, which hosts the driver fragment: the base lifecycle with the engine and event bus it is given. */
class DriverPageController(
    val sdk: SdkApi,
    val eventBus: EventBus,
    override val context: Context?,
) : ZmAbsComposePageController()
