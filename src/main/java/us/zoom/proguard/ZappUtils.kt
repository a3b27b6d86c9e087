package us.zoom.proguard

import android.os.Looper

/** Helpers of the app layer: its logger and the main-thread rule of the engine calls. */
object ZappUtils {
    /** The app layer's logger: info lines go to the log as written (no formatting). */
    object ZappLogger {
        fun i(tag: String, msg: String) {
            Logger2.log(tag, msg)
        }
    }

    @JvmStatic
    fun getLogger(): ZappLogger = ZappLogger

    /**
     * Apps can be opened only by a signed-in user; otherwise false, with a tip when showTip.
     */
    @JvmStatic
    fun canOpenZapp(showTip: Boolean): Boolean {
        val signedOn = com.belrozo.videobox.ptapp.ZmPTApp.getInstance().getLoginApp().isWebSignedOn()
        if (!signedOn && showTip) {
            ToastUtils.show(us.zoom.videomeetings.R.string.zm_alert_unknown_error)
        }
        return signedOn
    }

    /** Calls into the engine must come from the main thread; any other thread fails with msg. */
    @JvmStatic
    fun checkMainThread(msg: String) {
        check(Looper.myLooper() == Looper.getMainLooper()) { msg }
    }
}
