package us.zoom.component.features.driver.di

import android.content.Context
import d8.E_2
import d8.F_2
import us.zoom.proguard.DriverAppContext

class ZmDriverDIContainer {

    companion object {
        private const val TAG = "ZmSpeakerDIContainer"
    }

    /**
     * Created on the first getMainScope call; every later call returns that same scope.
     */
    private val mainScope = lazy { F_2.c() }

    fun getAppContext(): Context = DriverAppContext.getAppContext()
    fun getMainScope(): E_2 = mainScope.value

}
