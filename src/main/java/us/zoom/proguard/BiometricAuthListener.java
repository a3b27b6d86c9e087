package us.zoom.proguard;

import androidx.biometric.BiometricPrompt;

/** Results of the biometric unlock prompt. */
public interface BiometricAuthListener {
    /** A biometric was read but not recognised. */
    void onAuthenticationFailed();

    void onBiometricAuthenticateError(int errorCode, String errorMessage);

    void onBiometricAuthenticateSuccess(BiometricPrompt.AuthenticationResult result);
}
