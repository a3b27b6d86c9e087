package com.belrozo.videobox.confapp.meeting.premeeting.confIntent;

import android.os.Parcel;
import android.os.Parcelable;

/** The "confintent" extra of a meeting screen opened for an incoming meeting call. */
public class ZMNewIncomingCallConfIntentWrapper implements Parcelable {
    /** The invitation of the call, null when the call carried none. */
    public final Invitation minvitationItem;

    public ZMNewIncomingCallConfIntentWrapper(Invitation invitationItem) {
        this.minvitationItem = invitationItem;
    }

    /** A call inviting to meeting [meetingNumber]; [pbxCallId] is set for a phone (PBX) call. */
    public static final class Invitation {
        public final long meetingNumber;
        public final String pbxCallId;

        public Invitation(long meetingNumber, String pbxCallId) {
            this.meetingNumber = meetingNumber;
            this.pbxCallId = pbxCallId;
        }

        public long getMeetingNumber() {
            return meetingNumber;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(minvitationItem == null ? 0 : 1);
        if (minvitationItem != null) {
            dest.writeLong(minvitationItem.meetingNumber);
            dest.writeString(minvitationItem.pbxCallId);
        }
    }

    public static final Creator<ZMNewIncomingCallConfIntentWrapper> CREATOR = new Creator<ZMNewIncomingCallConfIntentWrapper>() {
        @Override
        public ZMNewIncomingCallConfIntentWrapper createFromParcel(Parcel in) {
            return new ZMNewIncomingCallConfIntentWrapper(in.readInt() == 0 ? null : new Invitation(in.readLong(), in.readString()));
        }

        @Override
        public ZMNewIncomingCallConfIntentWrapper[] newArray(int size) {
            return new ZMNewIncomingCallConfIntentWrapper[size];
        }
    };
}
