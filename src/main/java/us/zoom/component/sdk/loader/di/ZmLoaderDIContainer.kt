package us.zoom.component.sdk.loader.di

import android.content.Context
import d8.E_2
import d8.F_2
import us.zoom.component.sdk.loader.jni.ZmMainboardNative
import us.zoom.proguard.AppStateNotifier
import us.zoom.proguard.IMainboardNative

class ZmLoaderDIContainer {

    companion object {
        private const val TAG = "ZmLoaderDIContainer"
    }

    private val mainScope = lazy { F_2.c() }

    /**
     * Built on first request and reused afterwards, so no native wrapper exists until something
     * asks for one.
     */
    private val mainboardNative = lazy { ZmMainboardNative() }

    fun getAppContext(): Context = AppStateNotifier.getAppContext()
    fun getMainScope(): E_2 = mainScope.value
    fun getMainboardNative(): IMainboardNative = mainboardNative.value
}
