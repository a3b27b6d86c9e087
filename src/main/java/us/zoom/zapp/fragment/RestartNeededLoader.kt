package us.zoom.zapp.fragment

import us.zoom.proguard.ZappChatAppHost
import us.zoom.proguard.ContainerManager
import us.zoom.zapp.protos.ZappProtos

/**
 * Navigation lambda for loading a restart-needed error page.
 * Used by onOpenZappLauncherPage.
 */
internal class RestartNeededLoader(private val context: ZappProtos.ZappContext) : (ZappChatAppHost, ContainerManager) -> Unit {
    override fun invoke(logic: ZappChatAppHost, manager: ContainerManager) {
        // Mode 0 and the error page marker take the place of the home URL. The context's headers
        // are still sent.
        manager.openApp(0, context.appId, "error:need_restart", context.httpsHeadersMap, logic)
    }
}
