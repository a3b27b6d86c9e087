package us.zoom.zapp.helper

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import java.io.File
import us.zoom.proguard.ZappStartArguments
import us.zoom.proguard.ZappStarter
import us.zoom.zapp.data.ZappAppInst
import us.zoom.zapp.data.ZappStartPageType

/** Helpers of the app pages: the in-meeting app panel, finishing the pages, the camera's temporary file. */
object ZappHelper {
    /** Tag of the app panel inside the meeting screen. */
    const val PANEL_TAG = "ZappPanel"

    /** The folder of the photos taken for an app's file input. */
    const val CAMERA_TMP_DIR = "zapp_camera"

    @JvmStatic
    fun isZappPanelShown(activity: FragmentActivity): Boolean =
        activity.supportFragmentManager.findFragmentByTag(PANEL_TAG) != null

    /** Shows the meeting's app launcher as a panel over activity. */
    @JvmStatic
    fun showZappPanel(activity: FragmentActivity) {
        val manager = activity.supportFragmentManager
        if (manager.isStateSaved || manager.findFragmentByTag(PANEL_TAG) != null) {
            return
        }
        val panel = manager.fragmentFactory.instantiate(activity.classLoader, ZappStarter.LAUNCHER_FRAGMENT)
        panel.arguments = ZappStartArguments(
            ZappAppInst.CONF_INST, ZappStartPageType.LAUNCHER_PAGE, null, null, null, null, null, null
        ).toBundle()
        ZappStarter.onStarted(ZappAppInst.CONF_INST)
        manager.beginTransaction().add(android.R.id.content, panel, PANEL_TAG).commit()
    }

    /** Leaves the app pages shown in activity: their instance no longer runs app pages. */
    @JvmStatic
    fun finishZapp(activity: Activity?) {
        activity ?: return
        ZappStarter.onFinished(ZappStarter.instanceOf(activity))
        activity.finish()
    }

    /** Deletes the photos taken for an app's file input. */
    @JvmStatic
    fun cleanTmpCameraFile(activity: Activity?) {
        activity ?: return
        File(activity.cacheDir, CAMERA_TMP_DIR).listFiles()?.forEach { it.delete() }
    }
}
