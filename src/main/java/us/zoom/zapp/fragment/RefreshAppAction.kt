/*
 * Refreshes one app's container through the container manager and ignores the host argument.
 */
package us.zoom.zapp.fragment

import us.zoom.proguard.ContainerManager
import us.zoom.proguard.ZappChatAppHost

/**
 * Refresh an open zapp action callback
 */
internal class RefreshAppAction(private val appId: String) : (ZappChatAppHost, ContainerManager) -> Unit {

    override fun invoke(
        zappChatAppHost: ZappChatAppHost,
        manager: ContainerManager
    ) {
        // If no container exists for the id, nothing happens.
        manager.getContainer(appId)?.refresh()
    }

}
