/*
 * Robolectric shadows for the native user-list and user classes. The outer class shadows nothing
 * itself. Its nested classes report one fixed local user for any conference instance that decodes,
 * plus host role and VoIP mute state taken from two static flags. reset puts the flags back to
 * not-host and muted.
 */
package com.rsdeveloper.johntv;

import com.belrozo.videobox.confapp.ConfAppProtos;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import us.zoom.component.sdk.meetingsdk.jni.user.ZmUserListNative;
import us.zoom.component.sdk.meetingsdk.jni.user.ZmUserNative;
import us.zoom.proguard.ConfContextCodec;
import us.zoom.proguard.ConfInstInfo;
import us.zoom.proguard.UserInfoImpl;

/**
 * Test host's stand-in for the engine's local user: the user of the joined meeting, whether it is
 * the host and whether its joined VoIP audio is muted.
 */
public class ShadowMeetingMyself {
    static final long MY_USER_ID = 16778240L;
    static volatile boolean host;
    /**
     * Starts true, the same value reset restores.
     */
    static volatile boolean muted = true;

    static void reset() {
        host = false;
        muted = true;
    }

    @Implements(ZmUserListNative.class)
    public static class UserList {
        @Implementation
        protected byte[] getMyselfImpl(byte[] bInfo) {
            ConfInstInfo info = ConfContextCodec.ConfInstCodecImpl.decode(bInfo);
            // Bytes that do not decode give null. Any decodable instance gives the same user, with
            // MY_USER_ID in both id slots.
            return info == null ? null : ConfContextCodec.INSTANCE.encodeUser(new UserInfoImpl(info, MY_USER_ID, MY_USER_ID, 0L));
        }
    }

    @Implements(ZmUserNative.class)
    public static class User {
        @Implementation
        protected boolean isHostImpl(byte[] proto) {
            return host;
        }

        @Implementation
        protected byte[] getAudioStatusObjProtoDataImpl(byte[] proto) {
            // Builds the audio status proto from 0L and the current muted flag, read fresh on
            // every call.
            return new ConfAppProtos.CmmAudioStatus(0L, muted).toByteArray();
        }
    }
}
