/*
 * Connects the NativeUI interface to native UI-state code for gallery and spotlight ordering, host
 * lists, video subscription checks, avatar data and emoji lookups. Methods scoped to a conference
 * encode the ConfInstInfo through ConfContextCodec.confInstCodecImpl and hand the array to a
 * native Impl method. User lists come back as byte arrays and are decoded with deserializeUsers,
 * and an empty ArrayList is substituted when decoding yields null, so those list getters never
 * return null. Methods such as getBOModerators, getHostCoHost, getOriginalHost and
 * getWebinarPartCount take no conference instance and call native code directly. No state is kept
 * between calls.
 */
package us.zoom.component.sdk.meetingsdk.jni.uiManagement;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

import us.zoom.proguard.ConfContextCodec;
import us.zoom.proguard.ConfInstInfo;
import us.zoom.proguard.NativeUI;
import us.zoom.proguard.UserInfo;

/**
 * UI层底层UI信息相关
 */
public class ZmUINative implements NativeUI {

    /**
     * The conference instance is encoded, and the three flags and layoutSubscribeInfo are
     * forwarded unchanged. The native byte result is then decoded into users. If deserializeUsers
     * returns null, the caller receives a new empty list instead.
     */
    @Override
    public List<UserInfo> getOrderedUsersForGalleryView(ConfInstInfo confInstInfo, boolean isStatisticUser, boolean isShareSourceActiveUser, boolean isGetActiveUser, long[] layoutSubscribeInfo) {
        ConfContextCodec contextCodec = ConfContextCodec.confInstCodecImpl;
        byte[] data = contextCodec.serializeConfInst(confInstInfo);
        byte[] userList = getOrderedUsersForGalleryViewImpl(data, isStatisticUser, isShareSourceActiveUser, isGetActiveUser, layoutSubscribeInfo );

        // The fallback is a fresh mutable list on every call, so a caller that adds to it affects
        // no other caller.
        List<UserInfo> list = contextCodec.deserializeUsers(userList);
        return list != null ? list : new ArrayList<>();
    }

    @Override
    public List<UserInfo> getOrderedUsersForSpolightedView(ConfInstInfo confInstInfo) {
        ConfContextCodec contextCodec = ConfContextCodec.confInstCodecImpl;
        byte[] data = contextCodec.serializeConfInst(confInstInfo);
        byte[] userList = getOrderedUsersForSpolightedViewImpl(data);

        List<UserInfo> list = contextCodec.deserializeUsers(userList);
        return list != null ? list : new ArrayList<>();
    }

    /**
     * No conference instance is involved; only the three flags reach native code.
     */
    @Override
    public int getWebinarPartCount(boolean isUserOnSpotlight, boolean isUserOnGalleryView, boolean isOnlyGetStageUsers) {
        return getWebinarPartCountImpl(isUserOnSpotlight, isUserOnGalleryView, isOnlyGetStageUsers);
    }

    /**
     * Native code is called before the codec is fetched; the order does not matter, because the
     * codec is used here only to decode the returned bytes.
     */
    @Override
    public List<UserInfo> getBOModerators() {
        byte[] res = getBOModeratorsImpl();
        ConfContextCodec contextCodec = ConfContextCodec.confInstCodecImpl;

        List<UserInfo> list = contextCodec.deserializeUsers(res);
        return list != null ? list : new ArrayList<>();
    }

    @Override
    public List<UserInfo> getHostCoHost() {
        byte[] res = getHostCoHostImpl();
        ConfContextCodec contextCodec = ConfContextCodec.confInstCodecImpl;

        List<UserInfo> list = contextCodec.deserializeUsers(res);
        return list != null ? list : new ArrayList<>();
    }

    /**
     * A single user is decoded with deserializeUser, and no substitute is applied, so whatever the
     * codec returns is passed straight to the caller.
     */
    @Override
    public UserInfo getOriginalHost() {
        byte[] res = getOriginalHostImpl();
        ConfContextCodec contextCodec = ConfContextCodec.confInstCodecImpl;

        UserInfo user = contextCodec.deserializeUser(res);
        return user;
    }

    @Override
    public boolean isUserOrderChanged(ConfInstInfo confInstInfo) {
        byte[] data = ConfContextCodec.confInstCodecImpl.serializeConfInst(confInstInfo);
        return isUserOrderChangedImpl(data);
    }

    /**
     * The conference instance and the user list are encoded separately, and the two arrays go to
     * native code as distinct arguments. isUserOrderChanged and clearUserOrder work on the same
     * order through the conference instance alone.
     */
    @Override
    public boolean setUserOrderList(ConfInstInfo confInstInfo, List<? extends UserInfo> userInfos) {
        ConfContextCodec contextCodec = ConfContextCodec.confInstCodecImpl;
        byte[] data = contextCodec.serializeConfInst(confInstInfo);
        byte[] users = contextCodec.serializeUsers(userInfos);

        return setUserOrderListImpl(data, users);
    }

    @Override
    public boolean clearUserOrder(ConfInstInfo confInstInfo) {
        byte[] data = ConfContextCodec.confInstCodecImpl.serializeConfInst(confInstInfo);
        return clearUserOrderImpl(data);
    }

    @Override
    public boolean canSubscribeUserVideoUnderVideoFocusMode(ConfInstInfo confInstInfo, long userId) {
        byte[] data = ConfContextCodec.confInstCodecImpl.serializeConfInst(confInstInfo);
        return canSubscribeUserVideoUnderVideoFocusModeImpl(data, userId);
    }

    /**
     * No conference instance is encoded; the whitelist id and user id are forwarded as they are.
     */
    @Override
    public boolean fillVideoFocusModeWhitelist(long whitelistId, long userId) {
        return fillVideoFocusModeWhitelistImpl(whitelistId, userId);
    }

    @Override
    public boolean canSubscribeUserVideoWhenStopIncomingVideo(ConfInstInfo confInstInfo, long userId) {
        byte[] data = ConfContextCodec.confInstCodecImpl.serializeConfInst(confInstInfo);
        return canSubscribeUserVideoWhenStopIncomingVideoImpl(data, userId);
    }

    /**
     * These string-based lookups pass their String argument directly to native code, and no codec
     * is involved.
     */
    @Override
    public boolean isLayoutCompatible(String sessionId, boolean remoteLayout) {
        return isLayoutCompatibleImpl(sessionId, remoteLayout);
    }

    @Override
    public int getEmojiTypeEnumFromUnicode(String unicodeStr) {
        return getEmojiTypeEnumFromUnicodeImpl(unicodeStr);
    }

    @Override
    public int getEmojiSkinEnumFromUnicode(String unicodeStr) {
        return getEmojiSkinEnumFromUnicodeImpl(unicodeStr);
    }

    @Override
    public boolean checkSendGalleryUserOrder(ConfInstInfo confInstInfo) {
        byte[] data = ConfContextCodec.confInstCodecImpl.serializeConfInst(confInstInfo);
        return checkSendGalleryUserOrderImpl(data);
    }

    @Override
    public int checkSendOrStopLipsyncAvatar(ConfInstInfo confInstInfo) {
        byte[] data = ConfContextCodec.confInstCodecImpl.serializeConfInst(confInstInfo);
        return checkSendOrStopLipsyncAvatarImpl(data);
    }

    /**
     * unusedParam is still forwarded as the second native argument, which the native declaration
     * names is3DModel. download3DAvatarData and someoneIsSendingVideo forward it the same way.
     */
    @Override
    public boolean is3DAvatarDataReady(ConfInstInfo confInstInfo, boolean unusedParam) {
        byte[] data = ConfContextCodec.confInstCodecImpl.serializeConfInst(confInstInfo);
        return is3DAvatarDataReadyImpl(data, unusedParam);
    }

    @Override
    public boolean download3DAvatarData(ConfInstInfo confInstInfo, boolean unusedParam) {
        byte[] data = ConfContextCodec.confInstCodecImpl.serializeConfInst(confInstInfo);
        return download3DAvatarDataImpl(data, unusedParam);
    }

    @Override
    public boolean isUserSpotlighted(ConfInstInfo confInstInfo, long userId) {
        byte[] data = ConfContextCodec.confInstCodecImpl.serializeConfInst(confInstInfo);
        return isUserSpotlightedImpl(data, userId);
    }

    /**
     * The ids come back as a raw long array from native code, with no decoding and no null
     * substitute.
     */
    @Override
    public long[] getSpotlightedUserIDs(ConfInstInfo confInstInfo) {
        byte[] data = ConfContextCodec.confInstCodecImpl.serializeConfInst(confInstInfo);
        return getSpotlightedUserIDsImpl(data);
    }

    /**
     * Both the path and the Bitmap go straight to native code, and Java does no file handling of
     * its own.
     */
    @Override
    public boolean saveImageData(String imagePath, Bitmap bitmap) {
        return saveImageDataImpl(imagePath, bitmap);
    }

    @Override
    public boolean someoneIsSendingVideo(ConfInstInfo confInstInfo, boolean unusedParam) {
        byte[] data = ConfContextCodec.confInstCodecImpl.serializeConfInst(confInstInfo);
        return someoneIsSendingVideoImpl(data, unusedParam);
    }

    /**
     * unusedParam reaches native code as the argument named priority. The decoded list gets the
     * same empty-list fallback as the other user getters.
     */
    @Override
    public List<UserInfo> getSLInterpreters(ConfInstInfo confInstInfo, boolean unusedParam) {
        ConfContextCodec confCtxCodec = ConfContextCodec.confInstCodecImpl;
        byte[] data =  confCtxCodec.serializeConfInst(confInstInfo);
        byte[] list = getSLInterpretersImpl(data, unusedParam);

        List<UserInfo> result =  confCtxCodec.deserializeUsers(list);
        return result != null ? result : new ArrayList<>();
    }


    @Override
    public boolean disableImmersiveView() {
        return disableImmersiveViewImpl();
    }


    /**
     * JNI bindings, resolved by class and method name. Methods scoped to a conference take the
     * encoded instance as their first byte array, and methods that return users hand back encoded
     * bytes for the public wrappers to decode.
     */
    private native boolean setUserOrderListImpl(byte[] confInst, byte[] userOrderList);
    private native boolean isUserOrderChangedImpl(byte[] confInst);
    private native boolean clearUserOrderImpl(byte[] confInst);

    private native boolean canSubscribeUserVideoUnderVideoFocusModeImpl(byte[] confInst, long userId);
    private native boolean fillVideoFocusModeWhitelistImpl(long whitelistId, long userId);
    private native byte[] getOrderedUsersForGalleryViewImpl(byte[] confInst, boolean isStatisticUser, boolean isShareSourceActiveUser, boolean isGetActiveUser, long[] layoutSubscribeInfo);
    private native byte[] getOrderedUsersForSpolightedViewImpl(byte[] confInst);
    private native boolean canSubscribeUserVideoWhenStopIncomingVideoImpl(byte[]confInst, long userId);
    private native int getWebinarPartCountImpl( boolean isUserOnSpotlight, boolean isUserOnGalleryView, boolean isOnlyGetStageUsers);
    private native byte[] getBOModeratorsImpl();
    private native byte[] getSLInterpretersImpl(byte[] cfgInst, boolean priority);
    private native byte[] getHostCoHostImpl();
    private native byte[] getOriginalHostImpl();
    private native boolean isLayoutCompatibleImpl(final String sessionId, boolean remoteLayout);
    private native int getEmojiTypeEnumFromUnicodeImpl(final String unicode);
    private native int getEmojiSkinEnumFromUnicodeImpl(final String unicode);
    private native boolean checkSendGalleryUserOrderImpl(byte[] confInst);
    private native int checkSendOrStopLipsyncAvatarImpl(byte[] confInst);
    private native boolean is3DAvatarDataReadyImpl(byte[] confInst, boolean is3DModel);
    private native boolean download3DAvatarDataImpl(byte[] confInst, boolean is3DModel);
    private native boolean isUserSpotlightedImpl(byte[] confInst, long userId);
    private native long[] getSpotlightedUserIDsImpl(byte[] confInst);
    private native boolean saveImageDataImpl(final String filePath, Bitmap bitmap);
    private native boolean someoneIsSendingVideoImpl(byte[] confInst, boolean is3DModel);
    private native boolean disableImmersiveViewImpl();

}
