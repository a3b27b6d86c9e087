package com.belrozo.videobox.sip.server

import us.zoom.proguard.ServiceHelper

/**
 * The phone modules the engine has loaded, by their handles. A screen that needs a module asks with create =
 * true, which records a load request for the engine when the module is not loaded yet.
 */
class CmmSIPModuleManager private constructor() {

    companion object : ServiceHelper.ServiceProvider<CmmSIPModuleManager> {
        override fun create(): CmmSIPModuleManager = CmmSIPModuleManager()

        @JvmStatic
        fun getInstance(): CmmSIPModuleManager = ServiceHelper.getService(this)
    }

    @Volatile
    private var pbxModule: IPBXModule? = null

    @Volatile
    var isPbxModuleLoadRequested: Boolean = false
        private set

    /** The PBX module; null while it is not loaded (create = true then asks the engine to load it). */
    fun getPbxModule(create: Boolean): IPBXModule? {
        val module = pbxModule
        if (module == null && create) {
            isPbxModuleLoadRequested = true
        }
        return module
    }

    /** Engine side: the PBX module was loaded with this handle (0 = unloaded). */
    fun onPbxModuleLoaded(nativeHandle: Long) {
        pbxModule = if (nativeHandle == 0L) null else IPBXModule(nativeHandle)
        isPbxModuleLoadRequested = false
    }

    @Volatile
    private var avayaModule: IAvayaModule? = null

    @Volatile
    var isAvayaModuleLoadRequested: Boolean = false
        private set

    /** The Avaya module; null while it is not loaded (create = true then asks the engine to load it). */
    fun getAvayaModule(create: Boolean): IAvayaModule? {
        val callManager = CmmSIPCallManager.getInstance()
        if (callManager.takeAvayaRestartRequest()) {
            avayaModule = null
            isAvayaModuleLoadRequested = true
        }
        if (callManager.isAvayaServiceReleased()) {
            return null
        }
        val module = avayaModule
        if (module == null && create) {
            isAvayaModuleLoadRequested = true
        }
        return module
    }

    /** Engine side: the Avaya module was loaded with this handle (0 = unloaded). */
    fun onAvayaModuleLoaded(nativeHandle: Long) {
        avayaModule = if (nativeHandle == 0L) null else IAvayaModule(nativeHandle)
        isAvayaModuleLoadRequested = false
    }
}
