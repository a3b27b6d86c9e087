/*
 * Marks a meeting screen's extra as a call switch while carrying no data. writeToParcel writes
 * nothing and createFromParcel reads nothing, so each unparcelling yields a fresh instance without
 * fields.
 */
package com.belrozo.videobox.confapp.meeting.premeeting.confIntent;

import android.os.Parcel;
import android.os.Parcelable;

/** The "confintent" extra of a meeting screen opened to switch a call into the meeting. */
public class ZMSwitchCallConfIntentWrapper implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public static final Creator<ZMSwitchCallConfIntentWrapper> CREATOR = new Creator<ZMSwitchCallConfIntentWrapper>() {
        @Override
        public ZMSwitchCallConfIntentWrapper createFromParcel(Parcel in) {
            // No bytes are consumed, which matches the empty write.
            return new ZMSwitchCallConfIntentWrapper();
        }

        @Override
        public ZMSwitchCallConfIntentWrapper[] newArray(int size) {
            return new ZMSwitchCallConfIntentWrapper[size];
        }
    };
}
