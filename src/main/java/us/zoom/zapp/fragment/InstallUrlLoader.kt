package us.zoom.zapp.fragment

import us.zoom.proguard.ZappChatAppHost
import us.zoom.proguard.ContainerManager

/**
 * Navigation lambda for loading a zapp install URL.
 * Used by loadInstallUrl.
 */
internal class InstallUrlLoader(private val logic: ZappChatAppHost, private val manager: ContainerManager, private val component: ZappLauncherComponent, private val appId: String, private val launchMode: Int, private val installUrl: String) : () -> Unit {
    override fun invoke() {
        // The fragment is read when the lambda runs, not when it is built, so it reflects the
        // current attachment.
        logic.installZapp(manager, component.getAttachedFragment(), appId, launchMode, installUrl)
    }
}
