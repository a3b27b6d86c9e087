/*
 * Acts as the meeting SDK's root container: it gives out AppContext2's application Context, one
 * main-thread scope, a ZmControlsContainer and an ObservablesContainerImpl, each made on first
 * request.
 */
package us.zoom.component.sdk.meetingsdk.di

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import us.zoom.proguard.AppContext2
import us.zoom.proguard.ControlsContainer
import us.zoom.proguard.ObservablesContainer
import us.zoom.proguard.ObservablesContainerImpl

class ZmMeetingSDKDIContainer {

    companion object {
        private const val TAG = "ZmMeetingSDKDIContainer"
    }

    private val mainScope = lazy { MainScope() }

    /**
     * If getControlsContainer is called first, it also creates the MainScope, because this
     * initializer calls getMainScope; both then share that scope.
     */
    private val controlsContainer = lazy {
        ZmControlsContainer(
            getContext(),
            getMainScope(),
        )
    }
    private val observablesContainer = lazy { ObservablesContainerImpl() }

    fun getContext(): Context = AppContext2.getAppContext()
    fun getMainScope(): CoroutineScope = mainScope.value
    fun getControlsContainer(): ControlsContainer = controlsContainer.value
    fun getObservablesContainer(): ObservablesContainer = observablesContainer.value
}
