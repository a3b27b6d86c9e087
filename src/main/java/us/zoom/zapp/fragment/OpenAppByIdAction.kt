/*
 * Opens an app by id. If the container manager reports the app as already open, the existing app
 * is reused; otherwise the open request goes to the component's UI view model.
 */
package us.zoom.zapp.fragment

import us.zoom.proguard.ContainerManager
import us.zoom.proguard.Logger
import us.zoom.proguard.ZappChatAppHost

/**
 * Open an app by id.
 */
internal class OpenAppByIdAction(
    private val appId: String,
    private val component: ZappAppComponent,
    private val homeUrl: String?
) : (ZappChatAppHost, ContainerManager) -> Unit {

    override fun invoke(
        logic: ZappChatAppHost,
        manager: ContainerManager
    ) {
        // When the app is already open, it is not reopened. Instead, the title gets focus, the
        // running JS context is notified, page state is cleared and the pending reset-timeout
        // runnable is cancelled.
        if (manager.isAppOpened(appId)) {
            Logger.e("ZappAppComponent", "Open opened zapp from cache.")
            (component.getAttachedFragment() as ZappAppFragment).requestTitleFocus()
            component.commonZapp?.triggerJsEventOnRunningContextChange(appId)
            component.clearPageState()
            component.mHandler.removeCallbacks(component.mResetTimeoutRunnable)
        } else {
            val openAppViewModel = component.openAppViewModel
            // If the home URL is null, any home URL already set is left unchanged.
            if (homeUrl != null) {
                component.uiViewModel?.setHomeUrl(appId, homeUrl)
            }
            component.uiViewModel?.openApp(appId, openAppViewModel)
        }
    }

}
