/*
 * Forwards calls from Kotlin into the native app library and gives that library a sink to call
 * back into. Each public method logs, loads the libraries on first use, usually checks that it is
 * on the main thread, and then calls an external function. sinksByWebview maps a webview guid to
 * the sink whose pointer native code holds for that guid. It is kept up to date by
 * updateAppCallback, openApp and openAppLauncher. Open parameters are turned into protobuf
 * messages and sent as bytes.
 */
package us.zoom.zapp.common.jni

import us.google.protobuf.InvalidProtocolBufferException
import us.zoom.proguard.IZappCommonJni
import us.zoom.proguard.OpenAppParam
import us.zoom.proguard.OpenLauncherParam
import us.zoom.proguard.ZappUtils
import us.zoom.zapp.protos.ZappProtos

class ZappCommonJni(private val debugMode: Boolean) : IZappCommonJni {

    companion object {
        private const val TAG = "ZappCommonJni"
    }

    /**
     * Set before the libraries load, so if a load throws, later ensureLoaded calls do not try
     * again.
     */
    private var libraryLoaded = false

    private val sinksByWebview: HashMap<String, ZappCommonSink> = hashMapOf()

    private val webViewDelegate = ZappWebViewDelegate()

    /**
     * Every public entry point calls this first, so callers never need to call initialize
     * themselves.
     */
    private fun ensureLoaded() {
        if (!libraryLoaded) {
            initialize()
        }
    }

    fun initialize() {
        if (libraryLoaded) {
            return
        }
        libraryLoaded = true

        System.loadLibrary("zAppJNI")
        System.loadLibrary("zApp")

        // The webview delegate's native init runs before this object's own nativeInit.
        webViewDelegate.nativeInit()
        this.nativeInit(debugMode)

    }

    // JNI
    @Suppress("FunctionName")
    private external fun nativeInit(debugMode: Boolean)

    @Suppress("FunctionName")
    private external fun nativeUninit()

    /**
     * Clearing the flag lets the next ensureLoaded run initialize again. System.loadLibrary
     * ignores a library that is already loaded, so the second pass mainly repeats both nativeInit
     * calls.
     */
    fun uninitialize() {
        if (libraryLoaded) {
            nativeUninit()
            libraryLoaded = false
        }
    }

    // JNI
    @Suppress("FunctionName")
    private external fun RefreshAppImpl(
        webviewGuid: String,
        refreshType: Int
    ): Boolean

    override fun refreshApp(webviewGuid: String, refreshType: Int): Boolean {
        ZappUtils.getLogger().i(TAG, "refreshApp, guid: $webviewGuid, refreshType: $refreshType")
        ensureLoaded()

        ZappUtils.checkMainThread("refreshApp must be called in main thread")
        return RefreshAppImpl(webviewGuid, refreshType)
    }

    // JNI
    @Suppress("FunctionName")
    private external fun UpdateAppSink(
        webviewGuid: String,
        nativePtr: Long
    )

    /**
     * Example: guid "A" maps to sink S1 for callback C1. Passing C2 unbinds "A" from S1, builds S2
     * (which sets C2.sink to S2), stores it and hands S2's pointer to native code. Passing C2
     * again finds C2.sink equal to the stored S2 and returns. Passing C1 again builds a third
     * sink, because C1.sink is S1, not S2. A replaced sink is only unbound here; its native side
     * is released when its callback's destroy runs.
     */
    override fun updateAppCallback(
        webviewGuid: String,
        callback: ZappCommonCallback?
    ) {
        ZappUtils.getLogger().i(TAG, "updateAppCallback, webviewGuid: $webviewGuid， zappCallback: $callback")
        ensureLoaded()

        ZappUtils.checkMainThread("updateAppCallback must be called in main thread")

        // if callback is null, remove it
        if (callback == null) {
            // remove from map
            sinksByWebview.remove(webviewGuid)?.unbindWebview(webviewGuid)

            UpdateAppSink(webviewGuid, 0)
            return
        }

        val sink: ZappCommonSink? = sinksByWebview[webviewGuid]
        // sink has already bound to same ZappCommonCallback, do nothing
        if (sink != null && sink == callback.sink) {
            ZappUtils.getLogger().i(TAG, "updateAppCallback: callback is not changed, ignore")
            return
        }

        // unbind old callback
        sink?.unbindWebview(webviewGuid)

        // create and bind new callback
        val newSink = ZappCommonSink(callback)
        newSink.bindWebview(webviewGuid)
        sinksByWebview[webviewGuid] = newSink
        UpdateAppSink(webviewGuid, newSink.nativePtr)
    }

    // JNI
    @Suppress("FunctionName")
    private external fun GetAppInLabByIndex(
        appIndex: Int,
        debugMode: Boolean
    ): ByteArray?

    // JNI
    @Suppress("FunctionName")
    private external fun GetLauncherAppIdImpl(runningEnv: Int): String

    override fun getLauncherAppId(runningEnv: Int): String {
        ZappUtils.getLogger().i(TAG, "getLauncherAppId, runningEnv: $runningEnv")
        ensureLoaded()

        ZappUtils.checkMainThread("getLauncherAppId must be called in main thread")

        return GetLauncherAppIdImpl(runningEnv)
    }

    // JNI
    @Suppress("FunctionName")
    private external fun HandleNonAppWebMessageImpl(webviewGuid: String, messageType: String, runningEnv: Int)

    override fun handleNonAppWebMessage(
        webviewGuid: String,
        message: String,
        runningEnv: Int
    ) {
        ZappUtils.getLogger().i(TAG,
            "handleNonAppWebMessage, runningEnv: $runningEnv, message: $message, webviewGuid: $webviewGuid"
        )
        ensureLoaded()

        ZappUtils.checkMainThread("handleNonAppWebMessage must be called in main thread")

        HandleNonAppWebMessageImpl(webviewGuid, message, runningEnv)
    }

    // JNI
    @Suppress("FunctionName")
    private external fun OpenAppImpl(
        webviewGuid: String,
        openAppParam: ByteArray,
        nativePtr: Long
    ): Boolean

    override fun openApp(
        webviewGuid: String,
        openAppParam: OpenAppParam,
        zappCallback: ZappCommonCallback
    ): Boolean {
        ZappUtils.getLogger().i(TAG, "openApp, guid: $webviewGuid, openAppParam: $openAppParam")
        ensureLoaded()

        ZappUtils.checkMainThread("openApp must be called in main thread")

        // Always builds a fresh sink, even if a sink is already stored for this guid.
        val sink = ZappCommonSink(zappCallback)
        sink.bindWebview(webviewGuid)
        sinksByWebview[webviewGuid] = sink

        // Copies each OpenAppParam field into the protobuf builder one to one, and merges
        // extraParas in with putAll. The serialized bytes travel with the sink pointer, so native
        // code can report back through that sink.
        val param = ZappProtos.ZappOpenAppParam.newBuilder()
            .setAppId(openAppParam.appId)
            .setAction(openAppParam.action)
            .setRunningEnv(openAppParam.runningEnv)
            .setAllowAllWhiteDomains(openAppParam.allowAllWhiteDomains)
            .setInvitationUUID(openAppParam.invitationUUID)
            .setOpenPurpose(openAppParam.openPurpose)
            .setIsTransferredApp(openAppParam.isTransferredApp)
            .setTargetUrl(openAppParam.targetUrl)
            .setNeedNavigate(openAppParam.needNavigate)
            .setType(openAppParam.type)
            .setNavigationCheckType(openAppParam.navigationCheckType)
            .putAllExTraParas(openAppParam.extraParas)
            .setRoutingUrl(openAppParam.routingUrl)
            .setLocation(openAppParam.location)
            .build()

        return OpenAppImpl(webviewGuid, param.toByteArray(), sink.nativePtr)
    }

    // JNI
    @Suppress("FunctionName")
    private external fun OpenAppLauncherImpl(
        webviewGuid: String,
        launcherParam: ByteArray,
        nativePtr: Long
    ): Boolean

    override fun openAppLauncher(
        webviewGuid: String,
        openLauncherParam: OpenLauncherParam,
        zappCallback: ZappCommonCallback
    ): Boolean {
        ZappUtils.getLogger().i(TAG, "openAppLauncher, guid: $webviewGuid, launcherParam: $openLauncherParam")
        ensureLoaded()

        ZappUtils.checkMainThread("openAppLauncher must be called in main thread")

        val sink = ZappCommonSink(zappCallback)
        sink.bindWebview(webviewGuid)
        sinksByWebview[webviewGuid] = sink

        // appId, channelId and inClientOauthUrl go into a nested extra-parameters message. The
        // other fields sit on the top-level launcher message.
        val openLauncher = ZappProtos.ZappOpenLauncherParam.newBuilder()
            .setRunningEnv(openLauncherParam.runningEnv)
            .setPurpose(openLauncherParam.purpose)
            .setNeedNavigate(openLauncherParam.needNavigate)
            .setExtraParas(ZappProtos.OpenLauncherExtraPara.newBuilder()
                .setAppId(openLauncherParam.appId)
                .setChannelId(openLauncherParam.channelId)
                .setInClientOauthUrl(openLauncherParam.inClientOauthUrl)
                .build()
            ).build()

        return OpenAppLauncherImpl(webviewGuid, openLauncher.toByteArray(), sink.nativePtr)
    }

    /**
     * Unlike the other entry points, this does not check the main thread.
     */
    override fun getAppInLabByIndex(appIndex: Int): ZappProtos.ZoomLabAppInfo {
        ZappUtils.getLogger().i(TAG, "getAppInLabByIndex, appIndex: $appIndex")
        ensureLoaded()

        val responseBytes = GetAppInLabByIndex(appIndex, debugMode)
        // A null response and bytes that fail to parse both give an empty default message. Callers
        // therefore never get null, and must check fields to tell a missing app from a real one.
        if (responseBytes == null) {
            return ZappProtos.ZoomLabAppInfo.newBuilder().build()
        }
        return try {
            ZappProtos.ZoomLabAppInfo.parseFrom(responseBytes)
        } catch (ex: InvalidProtocolBufferException) {
            ZappProtos.ZoomLabAppInfo.newBuilder().build()
        }
    }
}
