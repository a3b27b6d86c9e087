/*
 * Supplies the loader with AppStateNotifier's application Context, one main-thread scope and one
 * ZmMainboardNative exposed as IMainboardNative, each built on first request.
 */
package us.zoom.component.sdk.loader.di

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import us.zoom.component.sdk.loader.jni.ZmMainboardNative
import us.zoom.proguard.AppStateNotifier
import us.zoom.proguard.IMainboardNative

class ZmLoaderDIContainer {

    companion object {
        private const val TAG = "ZmLoaderDIContainer"
    }

    private val mainScope = lazy { MainScope() }

    /**
     * Built on the first getMainboardNative call and reused afterwards, so all callers share one
     * native instance.
     */
    private val mainboardNative = lazy { ZmMainboardNative() }

    fun getAppContext(): Context = AppStateNotifier.getAppContext()
    fun getMainScope(): CoroutineScope = mainScope.value
    fun getMainboardNative(): IMainboardNative = mainboardNative.value
}
