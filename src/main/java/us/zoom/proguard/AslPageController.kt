package us.zoom.proguard

import android.content.Context
import us.zoom.component.clientbase.uicore.compose.ZmAbsComposePageController

/** Controller of the sign-language (ASL) scene: the base lifecycle with the engine and event bus it is given. */
class AslPageController(
    val sdk: SdkApi,
    val eventBus: EventBus,
    override val context: Context?,
) : ZmAbsComposePageController()
