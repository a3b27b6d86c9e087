package us.zoom.proguard

import android.content.Context
import us.zoom.component.clientbase.uicore.compose.ZmAbsComposePageController

/** Controller of the participant list page (a placeholder page): the base lifecycle with the engine and event bus it is given. */
class PlistPageDependencies(
    val sdk: SdkApi,
    val eventBus: EventBus,
    override val context: Context?,
) : ZmAbsComposePageController()
