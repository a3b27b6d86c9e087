/*
 * Forwards share-level queries that are not tied to one share source, plus the share-setting
 * update, from ShareMgr to native code. Each method encodes the ConfInstInfo with the shared codec
 * through serialize, passes only that array (and the new setting, for the setter) to the matching
 * Impl native method, and returns the result unchanged.
 */
package us.zoom.component.sdk.meetingsdk.jni.share;

import us.zoom.proguard.ConfContextCodec;
import us.zoom.proguard.ConfInstInfo;
import us.zoom.proguard.ShareMgr;

/**
 * 管理屏幕共享
 */
public class ZmShareMgrNative implements ShareMgr {


    /**
     * The brief info is sorted and encoded natively and returned as raw bytes, with no decoding
     * here.
     */
    @Override
    public byte[] getSortedAutoSubscribableShareSourceBriefInfo(ConfInstInfo confInst) {
        return getSortedAutoSubscribableShareSourceBriefInfoImpl(serialize(confInst));
    }

    @Override
    public boolean isShareSessionCompleted(ConfInstInfo confInst) {
        return isShareSessionCompletedImpl(serialize(confInst));

    }

    @Override
    public int getShareSettingType(ConfInstInfo confInst) {
        return getShareSettingTypeImpl(serialize(confInst));

    }

    /**
     * shareSetting is forwarded as an int without validation; the boolean result comes straight
     * from native code.
     */
    @Override
    public boolean setShareSettingType(ConfInstInfo confInst, int shareSetting) {
        return setShareSettingTypeImpl(serialize(confInst), shareSetting);

    }

    @Override
    public boolean needPromptStopShareWhenSwitchRoom(ConfInstInfo confInst) {
        return needPromptStopShareWhenSwitchRoomImpl(serialize(confInst));
    }

    @Override
    public long getSpotlightShare(ConfInstInfo confInst) {
        return getSpotlightShareImpl(serialize(confInst));
    }

    /**
     * Same encoding step as in ZmASShareSourceMgrNative; it reads the shared codec instance on
     * each call.
     */
    private byte[] serialize(ConfInstInfo confInst) {
        ConfContextCodec confCtxCodec = ConfContextCodec.confInstCodecImpl;
        return confCtxCodec.serializeConfInst(confInst);
    }

    /**
     * Every native method here takes the encoded conference instance as its first argument.
     * Renaming one would break its JNI link.
     */
    private native byte[] getSortedAutoSubscribableShareSourceBriefInfoImpl(byte[] confInst);

    private native boolean isShareSessionCompletedImpl(byte[] confInst);

    private native int getShareSettingTypeImpl(byte[] confInst);

    private native boolean setShareSettingTypeImpl(byte[] confInst, int shareSetting);

    private native boolean needPromptStopShareWhenSwitchRoomImpl(byte[] confInst);

    private native long getSpotlightShareImpl(byte[] confInst);

}
