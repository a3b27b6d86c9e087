/*
 * A function object that passes each verification state to the component's verify-URL result
 * handler.
 */
package us.zoom.zapp.fragment

import us.zoom.proguard.VerifyState

internal class CommonViewModelObserver(
    private val receiver: ZappAppComponent
) : (VerifyState) -> Unit {

    override fun invoke(verifyState: VerifyState) {
        receiver.handleVerifyUrlResult(verifyState)
    }
}
