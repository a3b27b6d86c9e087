/*
 * Hands each share-app request emitted by the view model to the component; returns immediately
 * when there is no view model.
 */
package us.zoom.zapp.fragment

internal class CallBackNotifyCollector(
    private val component: ZappAppComponent
) {
    suspend fun run() {
        component.callBackViewModel?.shareAppFlow?.collect {
            component.onShareAppRequested(it)
        }
    }
}
