/*
 * Shows a transparent, sensor-oriented placeholder screen whose behaviour depends on the intent
 * action. ACTION_SHOW_PREPARE renders a "preparing" message and keeps the screen open.
 * ACTION_LAUNCH_BL_ACTIVITY starts a deferred activity class and then closes this screen, and any
 * other action just closes it. Callers use requestDoingAction, which packs an optional abort
 * callback and the target class into a nested bundle. The starting intent is handled once from
 * onResume, and later intents arrive through onNewIntent; each path closes with transitions
 * suppressed.
 */
package us.zoom.component.clientbase.uicore.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.res.stringResource
import java.io.Serializable
import us.zoom.prism.compose.theme.ThemeFlavor
import us.zoom.prism.compose.theme.ZMPrismTheme
import us.zoom.proguard.ActivityLauncher
import us.zoom.proguard.Logger2
import us.zoom.uinova.compose.CommonElements
import us.zoom.videomeetings.R

class ZMBLLaunchingActivity : AppCompatActivity() {

    /**
     * Serializable so it can travel inside the intent bundle; it is called only when the user
     * backs out.
     */
    interface ILaunchingCallback : Serializable {
        fun onAbortLaunching()
    }

    private var finishOnResume = false
    private var launchingCallback: ILaunchingCallback? = null
    /**
     * Limits handling of the starting intent to the first onResume.
     */
    private var handled = false

    override fun finish() {
        super.finish()
        overridePendingTransition(0, 0)
    }

    /**
     * Replaces the default back handling: tells the caller that launching was aborted, then closes
     * without animation.
     */
    @SuppressLint("MissingSuperCall")
    override fun onBackPressed() {
        Logger2.log(TAG, "onBackPressed called")
        launchingCallback?.onAbortLaunching()
        super.finish()
        overridePendingTransition(0, 0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.decorView?.setBackgroundColor(Color.TRANSPARENT)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR
        val intent = this.intent
        val bundle = intent?.getBundleExtra(ARG_EXTRA_KEY)
        // The callback is read only from the creating intent; bundles from later intents are not
        // checked for one.
        launchingCallback = bundle?.getSerializable(CALLBACK_KEY) as? ILaunchingCallback
    }

    override fun onNewIntent(intent: Intent) {
        Logger2.log(TAG, "onNewIntent called")
        super.onNewIntent(intent)

        if (handleAction(intent)) {
            // If the activity is already finishing or destroyed, the close is deferred to onResume
            // through finishOnResume.
            if (isFinishing || isDestroyed) {
                Logger2.log(TAG, "onNewIntent called, set finishOnResume flag")
                finishOnResume = true
            } else {
                Logger2.log(TAG, "onNewIntent called, finish direactly")
                super.finish()
                overridePendingTransition(0, 0)
            }
        }
    }

    // Returns true when the activity should finish after handling the action.
    private fun handleAction(intent: Intent?): Boolean {
        // A null intent or an unrecognised action yields true, so the activity closes instead of
        // staying blank.
        return when (intent?.action) {
            ACTION_SHOW_PREPARE -> handleShowPrepare()
            ACTION_LAUNCH_BL_ACTIVITY -> handleLaunchBLUI(intent)
            else -> true
        }
    }

    private fun handleShowPrepare(): Boolean {
        Logger2.log(TAG, "handleShowPrepare called")

        setContent {
            ZMPrismTheme(ThemeFlavor.SystemThemeFlavor) {
                CommonElements(stringResource(R.string.zm_msg_preparing))
            }
        }
        // Returning false keeps the activity up, showing the message until another action arrives.
        return false
    }

    private fun handleLaunchBLUI(intent: Intent?): Boolean {
        Logger2.log(TAG, "handleLaunchBLUI called")
        val bundle = intent?.getBundleExtra(ARG_EXTRA_KEY)
        val activityClsss = bundle?.getSerializable(ACTIVITY_CLASS_KEY) as? Class<*>
        ActivityLauncher.startActivity(this, Intent(this, activityClsss))
        return true
    }

    override fun onResume() {
        Logger2.log(TAG, "onResume called")
        super.onResume()

        if (!handled) {
            // Example: on the first resume with ACTION_LAUNCH_BL_ACTIVITY, the target is started
            // and finishOnResume is set, so the block below closes this screen in the same call.
            if (handleAction(intent)) finishOnResume = true
            handled = true
        }
        if (finishOnResume) {
            Logger2.log(TAG, "onResume called, finishOnResume")
            super.finish()
            overridePendingTransition(0, 0)
            finishOnResume = false
        }
    }

    companion object {
        private const val TAG = "ZMBLLaunchingActivity"
        private const val ARG_EXTRA_KEY = "us.zoom.uicommon.activity.arg_extra"
        private const val CALLBACK_KEY = "key_callback"
        private const val ACTIVITY_CLASS_KEY = "key_activity_class"

        const val ACTION_SHOW_PREPARE = "action_show_prepare"
        const val ACTION_LAUNCH_BL_ACTIVITY = "action_launch_bl_activity"

        fun requestDoingAction(
            context: Context,
            action: String,
            callback: ILaunchingCallback? = null,
            deferredActivityClass: Class<out Activity>? = null
        ) {
            Logger2.logFormatted(TAG, "requestDoingAction called, action=$action")
            val intent = Intent(context, ZMBLLaunchingActivity::class.java)
            // NEW_TASK allows the launch to come from a non-Activity context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
            intent.action = action
            val bundle = Bundle()
            // Both values share one nested bundle under ARG_EXTRA_KEY, which onCreate and
            // handleLaunchBLUI read back.
            bundle.putSerializable(CALLBACK_KEY, callback)
            bundle.putSerializable(ACTIVITY_CLASS_KEY, deferredActivityClass)
            intent.putExtra(ARG_EXTRA_KEY, bundle)
            ActivityLauncher.startActivity(context, intent)
        }
    }
}
