package us.zoom.proguard

import us.zoom.zapp.common.jni.ZappCommonCallback
import us.zoom.zapp.protos.ZappProtos

/** The app engine's common calls, made from the main thread. */
interface IZappCommonJni {
    fun refreshApp(webviewGuid: String, refreshType: Int): Boolean

    /** Binds callback to the web view's answers; null unbinds it. */
    fun updateAppCallback(webviewGuid: String, callback: ZappCommonCallback?)

    fun getLauncherAppId(runningEnv: Int): String

    fun handleNonAppWebMessage(webviewGuid: String, message: String, runningEnv: Int)

    fun openApp(webviewGuid: String, openAppParam: OpenAppParam, zappCallback: ZappCommonCallback): Boolean

    fun openAppLauncher(webviewGuid: String, openLauncherParam: OpenLauncherParam, zappCallback: ZappCommonCallback): Boolean

    fun getAppInLabByIndex(appIndex: Int): ZappProtos.ZoomLabAppInfo
}
