package us.zoom.component.sdk.meetingsdk.jni.aicplus;

import us.zoom.proguard.IZmAICPlusNative;

/** Java side of the AI companion plus bridge; it keeps no state and no call crosses it yet. */
public class ZmAICPlusNative implements IZmAICPlusNative {
    private static final String TAG = "ZmAICPlusNative";
}
