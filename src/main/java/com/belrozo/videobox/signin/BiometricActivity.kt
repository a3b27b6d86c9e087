/*
 * Gates the app behind a biometric check. On each resume it shows either the system prompt or a
 * Compose screen with one action button and a Cancel button, based on whether BiometricAuthManager
 * reports biometrics as available and on the isShowingPrompt flag. Results come back through the
 * BiometricAuthListener callbacks: success finishes the activity, while failure either relaunches
 * this activity on the retry screen or logs out. A user cancel relaunches it with the prompt.
 * Logging out registers this activity as a PTUI listener, and onPTAppEvent then clears the stack
 * and opens WelcomeActivity.
 */
package com.belrozo.videobox.signin

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import androidx.activity.compose.setContent
import androidx.biometric.BiometricPrompt
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.belrozo.videobox.VideoBoxApplication
import com.belrozo.videobox.WelcomeActivity
import com.belrozo.videobox.billing.ZMTheme
import com.belrozo.videobox.ptapp.LogoutHandler
import com.belrozo.videobox.ptapp.PTUI
import us.zoom.libtools.storage.PreferenceUtil
import us.zoom.proguard.ActivityLauncher
import us.zoom.proguard.BiometricAuthListener
import us.zoom.proguard.BiometricAuthManager
import us.zoom.proguard.ConfFlowManager
import us.zoom.proguard.PtAppEventListener
import us.zoom.uicommon.activity.ZMActivity
import us.zoom.videomeetings.R

class BiometricActivity : ZMActivity(), BiometricAuthListener, PtAppEventListener {

    companion object {
        /**
         * Intent extra key read in onCreate. True means the new instance opens straight into the
         * system prompt, and false means it shows the retry screen.
         */
        private const val SHOW_PROMPT = "SHOW_PROMPT"
    }

    /**
     * Defaults to true, so a launch without extras shows the prompt, as the relaunch after a user
     * cancel does. If extras exist but lack the key, onCreate sets this to false, because
     * Bundle.getBoolean returns false for a missing key.
     */
    private var isShowingPrompt = true

    /**
     * Walks the in-process activity stack from the top index down to 0. It finishes each entry
     * except this activity and any instance of ConfFlowManager's conference activity class. For
     * example, a count of 3 visits indices 2, 1 and 0.
     */
    private fun finishActivity() {
        var stackAcitivityCount = getInProcessActivityCountInStack()
        if (stackAcitivityCount > 0) {
            // The prefix decrement turns the count into the highest valid index before the range
            // is built.
            for (i in --stackAcitivityCount downTo 0) {
                val activityInStack = getInProcessActivityInStackAt(i)
                // A null slot passes this check, but the safe call below then does nothing for it.
                if ((activityInStack == null ||
                        activityInStack.javaClass != ConfFlowManager.getInstance().confActivityImplClass) &&
                    activityInStack !== this
                ) {
                    activityInStack?.finish()
                }
            }
        }
    }

    /**
     * Reached from both Cancel buttons and when onAuthenticationFailed finds no retry left.
     */
    fun logout() {
        BiometricAuthManager.cancelPrompt()
        // Resets the value stored under BIOMETRIC_TRY_COUNT to 0 before logout begins.
        PreferenceUtil.saveIntValue(
            "BIOMETRIC_TRY_COUNT", 0)
        // Registers before startLogout is called, so onPTAppEvent is already listening when events
        // arrive; the listener is removed again when event type 1 is handled.
        PTUI.getInstance().addPTUIListener(this)
        LogoutHandler.getInstance().startLogout(getFrontActivity(), { }, 0)
    }

    /**
     * Draws no UI of its own. It asks BiometricAuthManager to show the system prompt with this
     * activity as both host and listener and with no crypto object. Because it is called from the
     * setContent block, the request is made whenever that content is composed.
     */
    @Composable
    fun BiometricPromptScreen() {
        ZMTheme { }
        val authWindowTitle = getString(R.string.zm_biometric_require_697820)
        BiometricAuthManager.showBiometricPrompt(
            title = authWindowTitle,
            activity = this@BiometricActivity,
            listener = this@BiometricActivity,
            cryptoObject = null
        )
    }

    /**
     * Layout shared by both fallback screens. When isRetry is true it shows the splash image and a
     * Retry label wired to onRetryClicked; otherwise it shows the requirement text and an OK label
     * wired to onOkClicked. Cancel always calls onCancelClicked.
     */
    @Composable
    fun BiometricSetupScreen(
        isRetry: Boolean,
        onOkClicked: () -> Unit,
        onRetryClicked: () -> Unit,
        onCancelClicked: () -> Unit
    ) {
        ZMTheme {
            val bigMargin = dimensionResource(id = R.dimen.zm_margin_32dp)
            val normalMargin = dimensionResource(id = R.dimen.zm_margin_normal)

            Surface(color = MaterialTheme.colorScheme.background) {
                val logoHeight = dimensionResource(id = R.dimen.zm_wlc_join_btn_width)
                val itemHeight = dimensionResource(id = R.dimen.zm_item_height_normal)

                ConstraintLayout(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(dimensionResource(id = R.dimen.zm_margin_medium))
                ) {
                    // Cancel is pinned bigMargin above the bottom, the primary button sits
                    // normalMargin above Cancel, and the column fills the space between the top
                    // and the primary button.
                    val (column, btnOk, btnCancel) = createRefs()

                    Column(
                        modifier = Modifier.constrainAs(column) {
                            top.linkTo(parent.top)
                            bottom.linkTo(btnOk.top)
                            start.linkTo(parent.start, normalMargin)
                            end.linkTo(parent.end, normalMargin)
                            // The column's width becomes the parent width minus normalMargin on
                            // each side, and its content is centred inside it.
                            width = Dimension.fillToConstraints
                            height = Dimension.wrapContent
                        },
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        if (isRetry) {
                            Image(
                                painter = painterResource(id = R.drawable.zm_launcher_splash),
                                contentDescription = null,
                                modifier = Modifier.height(logoHeight)
                            )
                        } else {
                            Text(
                                text = stringResource(id = R.string.zm_biometric_require_697820),
                                textAlign = TextAlign.Center,
                                style = MaterialTheme.typography.bodyLarge
                            )
                        }
                    }

                    TextButton(
                        onClick = if (isRetry) onRetryClicked else onOkClicked,
                        modifier = Modifier.constrainAs(btnOk) {
                            start.linkTo(parent.start, normalMargin)
                            end.linkTo(parent.end, normalMargin)
                            bottom.linkTo(btnCancel.top, normalMargin)
                            width = Dimension.fillToConstraints
                            height = Dimension.value(itemHeight)
                        },
                        enabled = true,
                        shape = RoundedCornerShape(normalMargin),
                        colors = ButtonDefaults.textButtonColors(
                            containerColor = MaterialTheme.colorScheme.primaryContainer
                        )
                    ) {
                        Text(
                            text = stringResource(
                                id = if (isRetry) R.string.zm_biometric_retry_697820 else R.string.zm_biometric_ok_697820
                            ),
                            color = colorResource(id = R.color.zm_v1_white),
                            fontSize = 17.sp,
                            fontWeight = FontWeight.Bold,
                            textAlign = TextAlign.Center,
                            style = MaterialTheme.typography.bodyMedium
                        )
                    }

                    TextButton(
                        onClick = onCancelClicked,
                        modifier = Modifier.constrainAs(btnCancel) {
                            start.linkTo(parent.start, normalMargin)
                            end.linkTo(parent.end, normalMargin)
                            bottom.linkTo(parent.bottom, bigMargin)
                            width = Dimension.fillToConstraints
                            height = Dimension.value(itemHeight)
                        },
                        enabled = true,
                        shape = RoundedCornerShape(normalMargin),
                        colors = ButtonDefaults.textButtonColors(
                            containerColor = colorResource(id = R.color.zm_v2_svg_setting_option)
                        )
                    ) {
                        Text(
                            text = stringResource(id = R.string.zm_biometric_cancel_697820)
                        )
                    }
                }
            }
        }
    }


    /**
     * The four previews pass no-op callbacks and cover both isRetry values in light and night
     * mode.
     */
    @Preview(showBackground = true, name = "Setup Screen")
    @Composable
    fun SetupScreen() {
        BiometricSetupScreen(
            isRetry = false,
            onOkClicked = { },
            onRetryClicked = { },
            onCancelClicked = { },
        )
    }

    @Preview(
        showBackground = true,
        uiMode = Configuration.UI_MODE_NIGHT_YES,
        name = "Setup Screen"
    )
    @Composable
    fun SetupScreenDark() {
        BiometricSetupScreen(
            isRetry = false,
            onOkClicked = { },
            onRetryClicked = { },
            onCancelClicked = { },
        )
    }

    @Preview(showBackground = true, name = "Retry Screen")
    @Composable
    fun RetryScreen() {
        BiometricSetupScreen(
            isRetry = true,
            onOkClicked = { },
            onRetryClicked = { },
            onCancelClicked = { },
        )
    }

    @Preview(
        showBackground = true,
        uiMode = Configuration.UI_MODE_NIGHT_YES,
        name = "Retry Screen"
    )
    @Composable
    fun RetryScreenDark() {
        BiometricSetupScreen(
            isRetry = true,
            onOkClicked = { },
            onRetryClicked = { },
            onCancelClicked = { },
        )
    }


    /**
     * While canRetry holds, it starts a new instance with SHOW_PROMPT false so the user lands on
     * the retry screen rather than a fresh prompt. It then cancels the current prompt and finishes
     * this instance. Once no retry is allowed, it logs out.
     */
    override fun onAuthenticationFailed() {
        val mgr = BiometricAuthManager
        if (mgr.canRetry()) {
            //retry
            var intent =
                Intent(Intent(this@BiometricActivity,
                    BiometricActivity::class.java))
            intent.putExtra(SHOW_PROMPT, false)
            ActivityLauncher.startActivity(this, intent)
            mgr.cancelPrompt()
            finish()
        } else {
            logout()
        }
    }

    /**
     * Clears the other stacked activities first, and the default back handling then finishes this
     * one.
     */
    override fun onBackPressed() {
        finishActivity()
        super.onBackPressed()
    }

    /**
     * Only ERROR_USER_CANCELED is acted on. It relaunches this activity without extras, so
     * isShowingPrompt stays true and the prompt is shown again. Any other error code leaves this
     * activity open and unchanged.
     */
    override fun onBiometricAuthenticateError(errorCode: Int, errorMessage: String) {
        when (errorCode) {
            BiometricPrompt.ERROR_USER_CANCELED -> {
                //retry
                ActivityLauncher.startActivity(this, Intent(this@BiometricActivity, BiometricActivity::class.java))
                finish()
            }
        }
    }

    override fun onBiometricAuthenticateSuccess(result: BiometricPrompt.AuthenticationResult) {
        // On success this only finishes this activity.
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bundle = intent.extras
        if (bundle != null) {
            isShowingPrompt = bundle.getBoolean(SHOW_PROMPT)
        }
    }

    override fun onDataNetworkStatusChanged(dataAllowed: Boolean) {
    }

    override fun onPTAppCustomEvent(evtType: Int, param: Long) {
    }

    /**
     * Acts only on event type 1, which can arrive only after logout has registered this listener.
     * It unregisters first so the handling runs once per registration, and then clears the stack.
     */
    override fun onPTAppEvent(evtType: Int, param: Long) {
        when (evtType) {
            1 -> {
                PTUI.getInstance().removePTUIListener(this)
                finishActivity()
                // After 500 ms on the main looper, it opens WelcomeActivity with the application
                // context and then finishes this activity. This activity was skipped by
                // finishActivity, so it is finished here.
                Handler(Looper.getMainLooper()).postDelayed(
                    {
                        WelcomeActivity.show(
                            VideoBoxApplication.getGlobalContext(), false, false
                        )
                        finish()
                    }, 500L)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Cancels the prompt whenever the activity leaves the foreground. onResume sets the
        // content again, which requests a new prompt when biometrics are available and the flag is
        // set.
        BiometricAuthManager.cancelPrompt()
    }

    override fun onResume() {
        super.onResume()
        // The content is rebuilt on every resume, so availability is checked again after the user
        // returns, for example from the security settings.
        setContent {
            if (BiometricAuthManager.isBiometricAvailable(this@BiometricActivity)) {
                // When biometrics are available, true shows the system prompt. False shows the
                // retry screen, whose Retry button starts a new instance with SHOW_PROMPT true and
                // finishes this one.
                if (isShowingPrompt) {
                    BiometricPromptScreen()
                } else {
                    BiometricSetupScreen(
                        true,
                        onOkClicked = {  },
                        onRetryClicked = {
                            val intent =
                                Intent(Intent(this@BiometricActivity,
                                    BiometricActivity::class.java))
                            intent.putExtra(SHOW_PROMPT, true)
                            ActivityLauncher.startActivity(this, intent)
                            finish()
                        },
                        onCancelClicked = { logout() }
                    )
                }

            } else {
                // When biometrics are not available, OK opens the system security settings without
                // finishing this activity, so the next onResume evaluates availability again.
                // Cancel logs out.
                BiometricSetupScreen(
                    isRetry = false,
                    onOkClicked = {
                        ActivityLauncher.startActivity(this@BiometricActivity,
                            Intent(Settings.ACTION_SECURITY_SETTINGS)
                        )
                                  },
                    onRetryClicked = {  },
                    onCancelClicked = { logout() }
                )
            }
        }
    }

}
