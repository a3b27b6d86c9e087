/*
 * Clickable chat-message span holding jId and label, which forwards its click to a listener set at
 * runtime. It can be stored through Java serialization or an Android Parcel. The parcel form
 * carries only jId and label, in that order. The listener is transient and is not written to the
 * parcel, so it travels in neither form.
 */
package us.zoom.zmsg.msgapp.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import java.io.Serializable;

import us.zoom.proguard.IClickableSpanStyle;
import us.zoom.proguard.IMessageSpan;

public class AtNotInChannelSpan extends ClickableSpan
        implements IMessageSpan, Serializable, Parcelable, IClickableSpanStyle {

    /**
     * Fixed so that serialized spans stay readable while the class's fields remain compatible.
     */
    private static final long serialVersionUID = 6230084340060258219L;

    public String jId;

    public String label;
    public boolean isFromReplaceByAtSpan;

    private transient View.OnClickListener clickListener;

    public AtNotInChannelSpan(String jId, String label) {
        this.jId = jId;
        this.label = label;
    }

    public AtNotInChannelSpan() {
    }

    public AtNotInChannelSpan(Parcel in) {
        jId = in.readString();
        label = in.readString();
    }

    public static final Creator<AtNotInChannelSpan> CREATOR =
            new Creator<AtNotInChannelSpan>() {
                @Override
                public AtNotInChannelSpan createFromParcel(Parcel in) {
                    return new AtNotInChannelSpan(in);
                }

                @Override
                public AtNotInChannelSpan[] newArray(int size) {
                    return new AtNotInChannelSpan[size];
                }
            };

    @Override
    public void onClick(View widget) {
        // Reads the field once into a local so the null check and the call see the same listener.
        // With no listener set, a click does nothing.
        View.OnClickListener onClickListener = clickListener;
        if (onClickListener != null) {
            onClickListener.onClick(widget);
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {

    }

    public String getLabel() {
        return label;
    }

    @Override
    public int getSpanType() {
        return 2;
    }

    public AtNotInChannelSpan copy() {
        // The copy gets jId and label only. isFromReplaceByAtSpan and the click listener keep
        // their defaults, false and null.
        final AtNotInChannelSpan copiedSpan = new AtNotInChannelSpan();
        copiedSpan.jId = jId;
        copiedSpan.label = label;
        return copiedSpan;
    }

    public void setOnClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the reads in the Parcel constructor.
        dest.writeString(jId);
        dest.writeString(label);
    }

    @Override
    public boolean hasCustomTextColor() {
        return true;
    }

    @Override
    public boolean hasCustomBackgroundColor() {
        return true;
    }

    @Override
    public boolean showUnderline() {
        return false;
    }
}
