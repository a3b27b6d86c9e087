package us.zoom.component.sdk.meetingsdk.jni.meeting;

import us.zoom.proguard.ConfContextCodec;
import us.zoom.proguard.ConfInstInfo;
import us.zoom.proguard.ConfStatusApi;

/**
 * Java side of the conference status bridge: each call encodes the conference instance with
 * ConfContextCodec and forwards it with its arguments to native code; results are returned as is.
 */
public class ZmConfStatusNative implements ConfStatusApi {
    private static final String TAG = "ZmConfStatusNative";

    @Override
    public boolean confirmTosPrivacy(ConfInstInfo confInstInfo, boolean agree) {
        return confirmTosPrivacyImpl(ConfContextCodec.INSTANCE.encodeConfInst(confInstInfo), agree);
    }

    @Override
    public boolean confirmVideoPrivacy(ConfInstInfo confInstInfo, boolean confirm, boolean notify, boolean promptLater) {
        return confirmVideoPrivacyImpl(ConfContextCodec.INSTANCE.encodeConfInst(confInstInfo), confirm, notify, promptLater);
    }

    @Override
    public String getHostName(ConfInstInfo confInstInfo) {
        return getHostNameImpl(ConfContextCodec.INSTANCE.encodeConfInst(confInstInfo));
    }

    private native boolean confirmTosPrivacyImpl(byte[] bConfInst, boolean agree);

    private native boolean confirmVideoPrivacyImpl(byte[] bConfInst, boolean confirm, boolean notify, boolean promptLater);

    private native String getHostNameImpl(byte[] bConfInst);
}
