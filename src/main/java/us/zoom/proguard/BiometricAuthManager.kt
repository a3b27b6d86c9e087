package us.zoom.proguard

import android.content.Context
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import us.zoom.libtools.storage.PreferenceUtil

/**
 * Shows the biometric unlock prompt and counts failed attempts (kept in the BIOMETRIC_TRY_COUNT
 * preference, reset on logout); after MAX_TRY_COUNT failures no retry is allowed.
 */
object BiometricAuthManager {
    private const val TRY_COUNT_KEY = "BIOMETRIC_TRY_COUNT"
    const val MAX_TRY_COUNT = 3
    private const val AUTHENTICATORS = BiometricManager.Authenticators.BIOMETRIC_WEAK

    private var prompt: BiometricPrompt? = null

    @JvmStatic
    fun isBiometricAvailable(context: Context): Boolean =
        BiometricManager.from(context).canAuthenticate(AUTHENTICATORS) == BiometricManager.BIOMETRIC_SUCCESS

    @JvmStatic
    fun showBiometricPrompt(
        title: String,
        activity: FragmentActivity,
        listener: BiometricAuthListener,
        cryptoObject: BiometricPrompt.CryptoObject?
    ) {
        cancelPrompt()
        val callback = object : BiometricPrompt.AuthenticationCallback() {
            override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                listener.onBiometricAuthenticateError(errorCode, errString.toString())
            }

            override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                PreferenceUtil.saveIntValue(TRY_COUNT_KEY, 0)
                listener.onBiometricAuthenticateSuccess(result)
            }

            override fun onAuthenticationFailed() {
                listener.onAuthenticationFailed()
            }
        }
        val info = BiometricPrompt.PromptInfo.Builder()
            .setTitle(title)
            .setAllowedAuthenticators(
                if (cryptoObject == null) AUTHENTICATORS else BiometricManager.Authenticators.BIOMETRIC_STRONG
            )
            .setNegativeButtonText(activity.getString(android.R.string.cancel))
            .build()
        val newPrompt = BiometricPrompt(activity, ContextCompat.getMainExecutor(activity), callback)
        prompt = newPrompt
        if (cryptoObject == null) {
            newPrompt.authenticate(info)
        } else {
            newPrompt.authenticate(info, cryptoObject)
        }
    }

    @JvmStatic
    fun cancelPrompt() {
        prompt?.cancelAuthentication()
        prompt = null
    }

    /** Counts one failed attempt; true while fewer than MAX_TRY_COUNT attempts have failed. */
    @JvmStatic
    fun canRetry(): Boolean {
        val count = PreferenceUtil.readIntValue(TRY_COUNT_KEY, 0) + 1
        PreferenceUtil.saveIntValue(TRY_COUNT_KEY, count)
        return count < MAX_TRY_COUNT
    }
}
