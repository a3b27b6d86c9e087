/*
 * Exposes one process-wide instance that native code calls into, and forwards each callback to a
 * ZappPhoneAppNativeCallImpl created in the private constructor. initialize logs and then runs
 * nativeInit to register with the native side. The only added logic concerns connecting a channel.
 * A connect that returns false stores its request and channel ids, which other code reads through
 * getJsReqIdWithChannelId and clears through checkRemovePair when that request id comes back.
 */
package us.zoom.zapp.internal.jni.phoneapp;

import android.util.Pair;

import androidx.lifecycle.ViewModelProvider;

import us.zoom.proguard.StringUtils;
import us.zoom.proguard.Logger2;

public class ZappPhoneAppNativeCall extends AbsZappPhoneAppNativeCall {
    private static final String TAG = "ZappPhoneAppNativeCall";

    /**
     * Created lazily by getInstance, which is synchronized so that concurrent first calls share
     * one object.
     */
    private static ZappPhoneAppNativeCall instance;

    /**
     * Holds the request id and channel id of the most recent connect that returned false, or null
     * when none is pending. Only one pair is kept, so a second failed connect overwrites the
     * first.
     */
    private Pair<String, String> mJsReqIdWithChannelId = null;

    public static synchronized ZappPhoneAppNativeCall getInstance() {
        if (instance == null) {
            instance = new ZappPhoneAppNativeCall();
        }
        return instance;
    }

    /**
     * Every callback delegates here, and the field is final, so the implementation and the
     * provider bound to it live as long as the singleton.
     */
    private final AbsZappPhoneAppNativeCall mBase;

    private ZappPhoneAppNativeCall() {
        mBase = new ZappPhoneAppNativeCallImpl();
    }

    /**
     * Implemented in native code and reached only through initialize.
     */
    private native void nativeInit();

    @Override
    public void sinkCloseModal() {
        mBase.sinkCloseModal();
    }

    @Override
    public void sinkCopyText(String text) {
        mBase.sinkCopyText(text);
    }

    @Override
    public void PttOpenChannel(String requestId, String channelId) {
        mBase.PttOpenChannel(requestId, channelId);
    }

    @Override
    public boolean PttConnectChannel(String requestId, String channelId) {
        // A successful connect leaves any stored pair as it is; only a false result records this
        // request.
        boolean success = mBase.PttConnectChannel(requestId, channelId);
        if (!success) {
            mJsReqIdWithChannelId = new Pair<>(requestId, channelId);
        }
        return success;
    }

    @Override
    public boolean PttDisconnectChannel(String requestId, String channelId) {
        return mBase.PttDisconnectChannel(requestId, channelId);
    }

    @Override
    public boolean PttRequestTalk(String requestId, String channelId) {
        return mBase.PttRequestTalk(requestId, channelId);
    }

    @Override
    public boolean PttReleaseTalk(String requestId, String channelId) {
        return mBase.PttReleaseTalk(requestId, channelId);
    }

    @Override
    public byte[] PttGetActiveChannel() {
        return mBase.PttGetActiveChannel();
    }

    @Override
    public void bindViewModelProvider(ViewModelProvider viewModelProvider) {
        mBase.bindViewModelProvider(viewModelProvider);
    }

    @Override
    public void unbindViewModelProvider() {
        mBase.unbindViewModelProvider();
    }

    public void initialize() {
        Logger2.log(TAG, "initialize");
        nativeInit();
    }

    /**
     * Clears the stored pair only when requestId matches its first element. For example, a stored
     * pair ("r1", "c9") is cleared by "r1" but kept for "r2". It does nothing when no pair is
     * stored.
     */
    public void checkRemovePair(String requestId) {
        if (mJsReqIdWithChannelId != null && StringUtils.isSameString(requestId, mJsReqIdWithChannelId.first)) {
            mJsReqIdWithChannelId = null;
        }
    }

    public Pair<String, String> getJsReqIdWithChannelId() {
        return mJsReqIdWithChannelId;
    }
}
