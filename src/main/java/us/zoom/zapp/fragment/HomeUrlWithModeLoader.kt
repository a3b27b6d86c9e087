package us.zoom.zapp.fragment

import kotlin.jvm.internal.Ref
import us.zoom.proguard.ZappChatAppHost
import us.zoom.proguard.ContainerManager
import us.zoom.zapp.protos.ZappProtos

/**
 * Navigation lambda for loading a home URL page with launch mode 0.
 * Used by onOpenZappLauncherPage.
 */
internal class HomeUrlWithModeLoader(private val zappWebview: Ref.ObjectRef<Any?>, private val context: ZappProtos.ZappContext) : (ZappChatAppHost, ContainerManager) -> Unit {
    override fun invoke(logic: ZappChatAppHost, manager: ContainerManager) {
        // This matches the home URL path but passes mode 0 explicitly. The returned page replaces
        // whatever the shared ref held.
        zappWebview.element = manager.openApp(0, context.appId, context.homeUrl, context.httpsHeadersMap, logic)
    }
}
