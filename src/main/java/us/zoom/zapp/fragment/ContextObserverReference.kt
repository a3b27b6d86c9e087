package us.zoom.zapp.fragment

import us.zoom.zapp.protos.ZappProtos

/**
 * Function reference that forwards zapp context changes to [ZappLauncherComponent.onOpenZappLauncherPage].
 * Used by initCommonViewModelObserver.
 */
internal class ContextObserverReference(private val receiver: ZappLauncherComponent) : (ZappProtos.ZappContext) -> Unit {
    override fun invoke(zappContext: ZappProtos.ZappContext) {
        // Each emitted context is passed on as is. Nothing is filtered or deduplicated here.
        receiver.onOpenZappLauncherPage(zappContext)
    }
}
