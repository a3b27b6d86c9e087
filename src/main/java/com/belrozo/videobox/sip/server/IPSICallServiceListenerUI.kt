/*
 * Provides an abstract listener base for a call service whose concrete class is picked at runtime.
 * It defines a callback interface whose methods default to no-ops, plus an open adapter with the
 * same empty overrides. The companion exposes one shared instance chosen from two subclass
 * singletons.
 */
package com.belrozo.videobox.sip.server

import com.belrozo.videobox.ptapp.ZmPTApp
import us.zoom.proguard.ListenerCallback

abstract class IPSICallServiceListenerUI : NativeListenerBase() {

    /**
     * Open, so a caller can subclass it and override single callbacks; it adds nothing beyond the
     * interface defaults.
     */
    open class IPSICallServiceListenerAdapter : IPSICallServiceListener {
        override fun onCallEvent(eventType: Int, code: Int, flag: Boolean) {}
        override fun onStateChanged(enabled: Boolean) {}
        override fun onHoldChanged(hold: Boolean) {}
        override fun onEnabledChanged(enabled: Boolean) {}
    }

    interface IPSICallServiceListener : ListenerCallback {
        fun onCallEvent(eventType: Int, code: Int, flag: Boolean) {}
        fun onStateChanged(enabled: Boolean) {}
        fun onHoldChanged(hold: Boolean) {}
        fun onEnabledChanged(enabled: Boolean) {}
    }

    companion object {
        // Picks the Avaya listener when Avaya is enabled, otherwise the SIP integration listener.
        @JvmStatic
        val instance: IPSICallServiceListenerUI by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            if (ZmPTApp.getInstance().commonApp.isAvayaEnabled()) {
                IAvayaCallServiceListenerUI.instance
            } else {
                ISIPIntegrationServiceListenerUI.instance
            }
        }
    }
}
