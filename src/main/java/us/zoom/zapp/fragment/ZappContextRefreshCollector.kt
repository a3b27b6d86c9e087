package us.zoom.zapp.fragment

import kotlinx.coroutines.flow.FlowCollector
import us.zoom.zapp.protos.ZappProtos

/** Opens the launcher page again with each refreshed launcher context. */
internal class ZappContextRefreshCollector(private val component: ZappLauncherComponent) :
    FlowCollector<ZappProtos.ZappContext> {
    override suspend fun emit(value: ZappProtos.ZappContext) {
        component.onOpenZappLauncherPage(value)
    }
}
