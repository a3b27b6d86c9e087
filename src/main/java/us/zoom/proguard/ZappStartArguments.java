/*
 * Carries an app page's start arguments in a fragment's argument Bundle under KEY, as a
 * Parcelable. toBundle stores the object and from reads it back. from returns null when the bundle
 * is null or holds something else under KEY. writeToParcel and CREATOR must write and read the
 * fields in the same order. Enums travel as their names and the headers map as a Serializable.
 */
package us.zoom.proguard;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;

import us.zoom.zapp.data.ZappAppInst;
import us.zoom.zapp.data.ZappStartPageType;

/**
 * What an app page is started with (fragment argument ZAPP_START_ARGUMENTS): the instance, the
 * start page type and, by type, the app id and page url, or the invited app with its detail page.
 */
public final class ZappStartArguments implements Parcelable {
    public static final String KEY = "ZAPP_START_ARGUMENTS";

    private final ZappAppInst zappAppInst;
    private final ZappStartPageType startPageType;
    private final String appId;
    private final String url;
    private final String invitedAppId;
    private final String title;
    private final String detailUrl;
    private final HashMap<String, String> detailHeaders;

    public ZappStartArguments(ZappAppInst zappAppInst, ZappStartPageType startPageType, String appId, String url,
            String invitedAppId, String title, String detailUrl, HashMap<String, String> detailHeaders) {
        // A null instance becomes PT_INST, so zappAppInst is never null and writeToParcel can call
        // name() on it.
        this.zappAppInst = zappAppInst == null ? ZappAppInst.PT_INST : zappAppInst;
        this.startPageType = startPageType;
        this.appId = appId;
        this.url = url;
        this.invitedAppId = invitedAppId;
        this.title = title;
        this.detailUrl = detailUrl;
        this.detailHeaders = detailHeaders;
    }

    /** The start arguments in args; null when args hold none. */
    public static ZappStartArguments from(Bundle args) {
        if (args == null) {
            return null;
        }
        // The bundle needs this class's loader to find CREATOR when it unparcels the stored
        // object.
        args.setClassLoader(ZappStartArguments.class.getClassLoader());
        Parcelable p = args.getParcelable(KEY);
        // A missing key and a value of another type both give null.
        return p instanceof ZappStartArguments ? (ZappStartArguments) p : null;
    }

    public Bundle toBundle() {
        Bundle args = new Bundle();
        args.putParcelable(KEY, this);
        return args;
    }

    public ZappAppInst getZappAppInst() {
        return zappAppInst;
    }

    public ZappStartPageType getStartPageType() {
        return startPageType;
    }

    public String getAppId() {
        return appId;
    }

    public String getUrl() {
        return url;
    }

    public String getInvitedAppId() {
        return invitedAppId;
    }

    public String getTitle() {
        return title;
    }

    public String getDetailUrl() {
        return detailUrl;
    }

    public HashMap<String, String> getDetailHeaders() {
        return detailHeaders;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(zappAppInst.name());
        // A null page type is written as a null string, and createFromParcel reads it back as null
        // instead of passing it to valueOf.
        dest.writeString(startPageType == null ? null : startPageType.name());
        dest.writeString(appId);
        dest.writeString(url);
        dest.writeString(invitedAppId);
        dest.writeString(title);
        dest.writeString(detailUrl);
        // The headers go as a Serializable HashMap, and a null map comes back as null.
        dest.writeSerializable(detailHeaders);
    }

    public static final Creator<ZappStartArguments> CREATOR = new Creator<ZappStartArguments>() {
        @Override
        @SuppressWarnings("unchecked")
        public ZappStartArguments createFromParcel(Parcel in) {
            // The name that writeToParcel wrote turns back into the enum constant.
            ZappAppInst inst = ZappAppInst.valueOf(in.readString());
            String type = in.readString();
            // Java evaluates arguments left to right, so the five readString calls take appId,
            // url, invitedAppId, title and detailUrl in the order writeToParcel wrote them.
            return new ZappStartArguments(inst, type == null ? null : ZappStartPageType.valueOf(type), in.readString(),
                    in.readString(), in.readString(), in.readString(), in.readString(),
                    (HashMap<String, String>) in.readSerializable());
        }

        @Override
        public ZappStartArguments[] newArray(int size) {
            return new ZappStartArguments[size];
        }
    };
}
