/*
 * Hands out DriverAppContext's application Context and one main-thread coroutine scope that is
 * made on first request.
 */
package us.zoom.component.features.driver.di

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import us.zoom.proguard.DriverAppContext

class ZmDriverDIContainer {

    companion object {
        private const val TAG = "ZmSpeakerDIContainer"
    }

    /**
     * Kotlin's default lazy is synchronized, so every caller shares one MainScope.
     */
    private val mainScope = lazy { MainScope() }

    fun getAppContext(): Context = DriverAppContext.getAppContext()
    fun getMainScope(): CoroutineScope = mainScope.value

}
