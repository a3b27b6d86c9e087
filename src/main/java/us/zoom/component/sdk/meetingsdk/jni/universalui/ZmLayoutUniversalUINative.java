/*
 * Orders and customizes the video user list through native code. Both the conference context and
 * the user list are encoded to bytes with ConfContextCodec before the native call.
 */
package us.zoom.component.sdk.meetingsdk.jni.universalui;

import java.util.ArrayList;
import java.util.List;

import us.zoom.proguard.ConfContextCodec;
import us.zoom.proguard.ConfInstInfo;
import us.zoom.proguard.LayoutUniversalUI;
import us.zoom.proguard.UserInfo;

public class ZmLayoutUniversalUINative implements LayoutUniversalUI {

    private static final String TAG = "ZmLayoutUniversalUINative";

    // impl
    private native byte[] getOrderedVideoUserListImpl(byte[] bInfo, boolean searchOrIndicator, boolean meOnlyVideoOff, byte[] userListBuf);

    @Override
    public List<UserInfo> getOrderedVideoUserList(ConfInstInfo confInst, boolean searchOrIndicator, boolean meOnlyVideoOff, List<? extends UserInfo> userList) {
        byte[] data = getOrderedVideoUserListImpl(ConfContextCodec.INSTANCE.encodeConfInst(confInst), searchOrIndicator, meOnlyVideoOff, ConfContextCodec.INSTANCE.encodeUsers(userList));
        List<UserInfo> result = ConfContextCodec.INSTANCE.decodeUserList(data);
        // A null decode result is replaced with a fresh empty ArrayList, so this method never
        // returns null, unlike the list getters in ZmUserListNative.
        return result != null ? result : new ArrayList<UserInfo>();
    }

    // impl
    private native boolean setCustomizeVideoOrderImpl(byte[] bInfo, byte[] userListBuf, boolean searchOrIndicator);

    @Override
    public boolean setCustomizeVideoOrder(ConfInstInfo confInst, List<? extends UserInfo> userList, boolean searchOrIndicator) {
        // The boolean comes straight from native, and no copy of the order is kept on the Java
        // side.
        return setCustomizeVideoOrderImpl(ConfContextCodec.INSTANCE.encodeConfInst(confInst), ConfContextCodec.INSTANCE.encodeUsers(userList), searchOrIndicator);
    }

}
