package com.belrozo.videobox.fragment.whiteboard

import android.Manifest
import android.content.pm.PackageManager
import android.webkit.WebView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.belrozo.videobox.ptapp.ZmZRMgr
import org.json.JSONObject
import us.zoom.proguard.EventTask
import us.zoom.proguard.UIElement
import us.zoom.proguard.WebViewJsSender
import us.zoom.uicommon.fragment.BaseDialogFragment

/**
 * The whiteboard page's link to the paired room: whether a room that shows whiteboards is paired,
 * and showing the board on it ("shareToZr") or stopping that ("stopShareZr"). Pairing needs the
 * microphone (rooms are found by ultrasound), so "pairZr" asks for it first.
 */
class WbZrMgr(
    private val eventTaskManager: BaseDialogFragment.EventTaskManager,
    private val viewModel: ZMPtWbViewModel,
    private val callback: Callback
) {
    interface Callback {
        fun onZrStatusChanged()

        fun getFragmentManager(): FragmentManager?

        fun getWebView(): WebView?

        fun getFragment(): Fragment

        fun requestPermission(permission: String, requestCode: Int): Boolean
    }

    private var started = false

    fun start() {
        started = true
        refreshState()
    }

    fun release() {
        started = false
    }

    /** The pairing may have changed while the page was away. */
    fun onResume() {
        if (started) {
            eventTaskManager.push(object : EventTask("wbZrRefresh") {
                override fun run(ui: UIElement) {
                    refreshState()
                }
            })
        }
    }

    /** The microphone was granted: the room found by pairing is taken. */
    fun onPermissionGranted() {
        refreshState()
        sendZrInfo()
    }

    fun onZrMessage(type: String?, data: String?) {
        when (type) {
            "pairZr" -> {
                val context = callback.getFragment().context ?: return
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) ==
                    PackageManager.PERMISSION_GRANTED) {
                    onPermissionGranted()
                } else {
                    callback.requestPermission(Manifest.permission.RECORD_AUDIO, REQUEST_CODE_PAIR)
                }
            }
            "shareToZr" -> if (viewModel.getZrState() == ZMPtWbViewModel.ZR_STATE_PAIRED) {
                setState(ZMPtWbViewModel.ZR_STATE_SHARING)
            }
            "stopShareZr" -> if (viewModel.getZrState() == ZMPtWbViewModel.ZR_STATE_SHARING) {
                setState(ZMPtWbViewModel.ZR_STATE_PAIRED)
            }
        }
    }

    /** Tells the page the paired room's name and state. */
    fun sendZrInfo() {
        val webView = callback.getWebView() ?: return
        val room = ZmZRMgr.getInstance().getPairedRoomInfo()
        val info = JSONObject()
            .put("zrName", room?.mName ?: "")
            .put("zrState", viewModel.getZrState())
        WebViewJsSender.postMessage(webView, JSONObject().put("type", "zrInfo").put("data", info).toString())
    }

    private fun refreshState() {
        val room = ZmZRMgr.getInstance().getPairedRoomInfo()
        val state = when {
            room == null || !room.isSupportPairedWhiteboard -> ZMPtWbViewModel.ZR_STATE_NONE
            viewModel.getZrState() == ZMPtWbViewModel.ZR_STATE_SHARING -> ZMPtWbViewModel.ZR_STATE_SHARING
            else -> ZMPtWbViewModel.ZR_STATE_PAIRED
        }
        setState(state)
    }

    private fun setState(state: Int) {
        if (viewModel.getZrState() != state) {
            viewModel.setZrState(state)
            callback.onZrStatusChanged()
            sendZrInfo()
        }
    }

    companion object {
        /** The request code ZMPtWbLogic's permission result waits for. */
        const val REQUEST_CODE_PAIR = 1001
    }
}
