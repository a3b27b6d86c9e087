/*
 * Shows a transparent placeholder that renders a "leaving" message for ACTION_SHOW_LEAVING and
 * closes for any other action, including ACTION_FINISH. requestDoingAction starts it in a new
 * task. The starting intent is handled once from onResume, and later intents are handled through
 * onNewIntent. Closing happens at once or is deferred to the next onResume through finishOnResume,
 * with the exit transition disabled on every path.
 */
package us.zoom.component.clientbase.uicore.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.res.stringResource
import us.zoom.prism.compose.theme.ThemeFlavor
import us.zoom.prism.compose.theme.ZMPrismTheme
import us.zoom.proguard.ActivityLauncher
import us.zoom.proguard.Logger2
import us.zoom.uinova.compose.CommonElements
import us.zoom.videomeetings.R

class ZMBLLeavingActivity : AppCompatActivity() {

    /**
     * Deferred-close request, set when an action asks to close while the activity is finishing or
     * destroyed; it is cleared once acted on.
     */
    private var finishOnResume = false
    private var handled = false

    override fun finish() {
        super.finish()
        overridePendingTransition(0, 0)
    }

    /**
     * Back closes the screen directly, without the default back handling.
     */
    @SuppressLint("MissingSuperCall")
    override fun onBackPressed() {
        Logger2.log(TAG, "onBackPressed called")
        super.finish()
        overridePendingTransition(0, 0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.decorView?.setBackgroundColor(Color.TRANSPARENT)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR
    }

    override fun onNewIntent(intent: Intent) {
        Logger2.log(TAG, "onNewIntent called")
        super.onNewIntent(intent)

        if (handleAction(intent)) {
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
        // ACTION_FINISH has no branch, so it falls to else and returns true; sending it to a
        // running instance closes that instance from onNewIntent.
        return when (intent?.action) {
            ACTION_SHOW_LEAVING -> handleShowLeaving()
            else -> true
        }
    }

    private fun handleShowLeaving(): Boolean {
        Logger2.log(TAG, "handleShowPrepare called")

        setContent {
            ZMPrismTheme(ThemeFlavor.SystemThemeFlavor) {
                CommonElements(stringResource(R.string.zm_msg_leaving_786528))
            }
        }
        // Returning false leaves the leaving message shown until a later intent closes the
        // activity.
        return false
    }

    override fun onResume() {
        Logger2.log(TAG, "onResume called")
        super.onResume()

        // This runs only on the first resume, so coming back from the background does not re-apply
        // the starting intent's action.
        if (!handled) {
            if (handleAction(intent)) {
                finishOnResume = true
            }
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
        private const val TAG = "ZMBLLeavingActivity"
        private const val ARG_EXTRA_KEY = "us.zoom.uicommon.activity.arg_extra"

        const val ACTION_SHOW_LEAVING = "action_show_leaving"
        const val ACTION_FINISH = "action_finish"

        fun requestDoingAction(context: Context, action: String) {
            Logger2.logFormatted(TAG, "requestDoingAction called, action=$action")
            val intent = Intent(context, ZMBLLeavingActivity::class.java)
            // NEW_TASK is needed when context is not an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
            intent.action = action
            ActivityLauncher.startActivity(context, intent)
        }
    }
}
