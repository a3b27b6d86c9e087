/*
 * Mention span holding jId, label and a position in a member list, storable by Java serialization
 * or an Android Parcel. It is a BackgroundColorSpan built with color 0, which has zero alpha and
 * so paints no visible background.
 */
package us.zoom.zmsg.msgapp.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.style.BackgroundColorSpan;

import java.io.Serializable;

import us.zoom.proguard.AtMemberInfo;
import us.zoom.proguard.IMessageSpan;

public class AtSpan extends BackgroundColorSpan implements IMessageSpan, Serializable, Parcelable {

    private static final long serialVersionUID = 7057667270463121322L;

    public String jId;

    public String label;

    public int indexOfMemberList;

    public AtSpan(Parcel in) {
        // The superclass reads its color first. This matches writeToParcel, which writes the
        // superclass state before jId, label and the index.
        super(in);
        this.jId = in.readString();
        this.label = in.readString();
        this.indexOfMemberList = in.readInt();
    }

    public AtSpan() {
        super(0);
    }

    public AtSpan(AtMemberInfo information) {
        this();
        // A null info leaves jId and label null and the index at 0.
        if (information != null) {
            jId = information.getJid();
            label = information.getLabel();
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(jId);
        dest.writeString(label);
        dest.writeInt(indexOfMemberList);
    }

    public AtSpan copy() {
        // Built through the no-argument constructor, so the copy's background color is 0 whatever
        // the source's color is.
        final AtSpan copiedSpan = new AtSpan();
        copiedSpan.jId = jId;
        copiedSpan.label = label;
        copiedSpan.indexOfMemberList = indexOfMemberList;
        return copiedSpan;
    }

    public static final Creator<AtSpan> CREATOR = new Creator<AtSpan>() {
        @Override
        public AtSpan createFromParcel(Parcel in) {
            return new AtSpan(in);
        }

        @Override
        public AtSpan[] newArray(int size) {
            return new AtSpan[size];
        }
    };


}
