package us.zoom.zapp.fragment

import kotlinx.coroutines.flow.FlowCollector
import us.zoom.proguard.ZappTitleBarAction

/** Hands each launcher title bar action to the launcher page. */
internal class TitleBarActionCollector(private val component: ZappLauncherComponent) : FlowCollector<ZappTitleBarAction> {
    override suspend fun emit(value: ZappTitleBarAction) {
        component.handleTitleBarAction(value)
    }
}
