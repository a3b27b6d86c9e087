/*
 * Opens a verified URL: when invoked with a host and a container manager, it asks the manager to
 * open the stored app at its redirect URL with the given headers.
 */
package us.zoom.zapp.fragment

import us.zoom.proguard.ContainerManager
import us.zoom.proguard.ZappChatAppHost

internal class LoadVerifiedUrlAction(
    private val appId: String,
    private val redirectUrl: String,
    private val httpsHeadersMap: Map<String,String>
) : (ZappChatAppHost, ContainerManager) -> Unit {

    override fun invoke(
        logic: ZappChatAppHost,
        manager: ContainerManager
    ) {
        // The host is passed through last, so the manager gets it with the app id, URL and
        // headers.
        manager.openApp(
            1,
            appId,
            redirectUrl,
            httpsHeadersMap,
            logic
        )
    }

}
