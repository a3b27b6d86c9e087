package us.zoom.internal.impl;

import us.zoom.internal.jni.bean.NativeMeetingSDKInvitationInfo;
import us.zoom.sdk.InvitationItem;

/**
 * An invitation received from a contact, kept by the presence helper until it is answered,
 * canceled or released.
 */
public class MeetingInvitation implements InvitationItem {
    private final NativeMeetingSDKInvitationInfo info;
    private ContactPresenceHelper owner;

    public MeetingInvitation(NativeMeetingSDKInvitationInfo info, ContactPresenceHelper owner) {
        this.info = info;
        this.owner = owner;
    }

    public String getFromJid() {
        return info._fromJid;
    }

    public long getMeetingNumber() {
        return info._meetingNo;
    }

    /** Detaches the invitation from its helper; it can no longer be answered. */
    public void release() {
        owner = null;
    }

    public boolean isReleased() {
        return owner == null;
    }
}
