package us.zoom.component.sdk.meetingsdk.jni.audio;

import us.zoom.proguard.IZmAudioSessionNative;

/** Java side of the audio session bridge; it keeps no state and no call crosses it yet. */
public class ZmAudioSessionNative implements IZmAudioSessionNative {
    private static final String TAG = "ZmAudioSessionNative";
}
