/*
 * Opens a given URI for the context's app through the container manager, sending the context's
 * HTTPS headers, and stores what openUrl returns in the shared zappWebview reference.
 */
package us.zoom.zapp.fragment

import android.net.Uri
import kotlin.jvm.internal.Ref
import us.zoom.proguard.ZappChatAppHost
import us.zoom.proguard.ContainerManager
import us.zoom.zapp.protos.ZappProtos

/**
 * Navigation lambda for loading a URI.
 * Used by onOpenZappLauncherPage.
 */
internal class UriLoader(private val zappWebview: Ref.ObjectRef<Any?>, private val context: ZappProtos.ZappContext, private val uri: Uri) : (ZappChatAppHost, ContainerManager) -> Unit {
    override fun invoke(logic: ZappChatAppHost, manager: ContainerManager) {
        // The address comes from uri, not from the context's homeUrl.
        zappWebview.element = manager.openUrl(logic, context.appId, uri.toString(), context.httpsHeadersMap)
    }
}
