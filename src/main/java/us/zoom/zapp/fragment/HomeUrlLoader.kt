/*
 * Opens the context's home URL for its app through the container manager, sending the context's
 * HTTPS headers, and stores what openUrl returns in the shared zappWebview reference.
 */
package us.zoom.zapp.fragment

import kotlin.jvm.internal.Ref
import us.zoom.proguard.ZappChatAppHost
import us.zoom.proguard.ContainerManager
import us.zoom.zapp.protos.ZappProtos

/**
 * Navigation lambda for loading a home URL page.
 * Used by onOpenZappLauncherPage.
 */
internal class HomeUrlLoader(private val zappWebview: Ref.ObjectRef<Any?>, private val context: ZappProtos.ZappContext) : (ZappChatAppHost, ContainerManager) -> Unit {
    override fun invoke(logic: ZappChatAppHost, manager: ContainerManager) {
        // Replaces any value zappWebview held before.
        zappWebview.element = manager.openUrl(logic, context.appId, context.homeUrl, context.httpsHeadersMap)
    }
}
