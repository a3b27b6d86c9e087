package us.zoom.zapp.fragment

import us.zoom.zapp.protos.ZappProtos

/**
 * Function reference that forwards zapp auth info changes to [ZappLauncherComponent.processAuthInfo].
 * Used by initCommonViewModelObserver.
 */
internal class AuthInfoObserverReference(private val receiver: ZappLauncherComponent) : (ZappProtos.ZappAuthInfo) -> Unit {
    override fun invoke(authInfo: ZappProtos.ZappAuthInfo) {
        // Each auth info update is passed on unchanged. Nothing is dropped or merged here.
        receiver.processAuthInfo(authInfo)
    }
}
