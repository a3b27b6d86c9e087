/*
 * Holds one companion privilege choice (its type, attribute id, description and checked flag) and
 * passes it between components as a Parcelable. Only the checked flag can change after
 * construction. The parcel carries the type as its ordinal, or -1 for a null type, followed by the
 * id, the description, and the flag as 1 or 0.
 */
package com.belrozo.videobox.confapp.meeting;

import android.os.Parcel;
import android.os.Parcelable;

/** One choice of a companion privilege (who gets the meeting summary or may query the companion). */
public class CompanionPrivilegeItem implements Parcelable {

    public enum CompanionPrivilegeType {
        SummaryPrivilege,
        QueryPrivilege
    }

    private final CompanionPrivilegeType mCompanionPrivilegeType;
    private final int mAttributeId;
    private final String mDescription;
    private boolean mChecked;

    public CompanionPrivilegeItem(CompanionPrivilegeType type, int attributeId, String description, boolean checked) {
        mCompanionPrivilegeType = type;
        mAttributeId = attributeId;
        mDescription = description;
        mChecked = checked;
    }

    protected CompanionPrivilegeItem(Parcel in) {
        int type = in.readInt();
        // Reading must follow writeToParcel's order exactly; -1 restores a null type, and an
        // ordinal outside the enum's two values throws an index exception here.
        mCompanionPrivilegeType = type < 0 ? null : CompanionPrivilegeType.values()[type];
        mAttributeId = in.readInt();
        mDescription = in.readString();
        // Any nonzero int reads as checked; the writer only writes 1 or 0.
        mChecked = in.readInt() != 0;
    }

    public CompanionPrivilegeType getmCompanionPrivilegeType() {
        return mCompanionPrivilegeType;
    }

    public int getmAttributeId() {
        return mAttributeId;
    }

    public String getmDescription() {
        return mDescription;
    }

    public boolean ismChecked() {
        return mChecked;
    }

    public void setmChecked(boolean checked) {
        mChecked = checked;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mCompanionPrivilegeType == null ? -1 : mCompanionPrivilegeType.ordinal());
        dest.writeInt(mAttributeId);
        dest.writeString(mDescription);
        dest.writeInt(mChecked ? 1 : 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CompanionPrivilegeItem> CREATOR = new Creator<CompanionPrivilegeItem>() {
        @Override
        public CompanionPrivilegeItem createFromParcel(Parcel in) {
            return new CompanionPrivilegeItem(in);
        }

        @Override
        public CompanionPrivilegeItem[] newArray(int size) {
            return new CompanionPrivilegeItem[size];
        }
    };
}
