/*
 * Passes each open request emitted by the view model to the component; returns immediately when
 * there is no view model.
 */
package us.zoom.zapp.fragment

internal class CallBackFlowCollector(
    private val component: ZappAppComponent
) {

    suspend fun run() {
        component.callBackViewModel?.openRequestFlow?.collect {
            component.onZappOpenRequestReceived(it)
        }
    }
}
