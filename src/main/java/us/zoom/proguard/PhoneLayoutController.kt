package us.zoom.proguard

import android.content.Context
import us.zoom.component.clientbase.uicore.compose.ZmAbsComposePageController

/** Controller of the phone layout (its pages hold the state): the base lifecycle with the engine and event bus it is given. */
class PhoneLayoutController(
    val sdk: SdkApi,
    val eventBus: EventBus,
    override val context: Context?,
) : ZmAbsComposePageController()
