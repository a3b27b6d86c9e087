package us.zoom.zapp.viewmodel

import us.zoom.hybrid.safeweb.core.ZmSafeWebPool
import us.zoom.hybrid.safeweb.core.ZmSafeWebView
import us.zoom.zapp.data.ZappAppInst

/** The web view pool link of one client instance: the pooled web views its app pages took. */
class ZappExtViewModel private constructor(val zappAppInst: ZappAppInst) {
    companion object {
        private val instances = HashMap<ZappAppInst, ZappExtViewModel>()

        @JvmStatic
        fun getInstance(inst: ZappAppInst): ZappExtViewModel =
            synchronized(instances) { instances.getOrPut(inst) { ZappExtViewModel(inst) } }
    }

    /** Keeps the pooled web views handed to the instance's pages until cleared. */
    class PoolListener : ZmSafeWebPool.PoolListener {
        private val taken = mutableListOf<ZmSafeWebView>()

        override fun onWebViewTaken(webView: ZmSafeWebView) {
            synchronized(taken) { taken.add(webView) }
        }

        fun clear() {
            synchronized(taken) { taken.clear() }
        }
    }

    val poolListener = PoolListener()

    init {
        ZmSafeWebPool.getInstance().registerPoolListener(poolListener)
    }
}
