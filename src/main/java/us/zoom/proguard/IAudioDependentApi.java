package us.zoom.proguard;

import android.content.Context;

/** What the meeting audio needs from the app: PT messages, dialing, audio routes, tips and toasts. */
public interface IAudioDependentApi {
    void sendPtMessage(int cmd, byte[] message);

    void dialPhoneNumber(String phoneNumber);

    void disablePhoneAudio();

    void setAudioRouteEnabled(boolean isEnabled);

    /** deviceType: one device bit (1, 2, 4, 8, 16 or 32). */
    void switchAudioDevice(int deviceType);

    void checkBluetoothPermission(Context context);

    void onCallOffhook();

    void onAudioSourceTypeChanged(int type);

    void showToast(String text, int duration);

    boolean isPtAudioReady();

    void disconnectAudio();

    void updateCarConnectState();

    void showHoldingAudioTip(boolean isShow);

    boolean isPtAudioActive();
}
