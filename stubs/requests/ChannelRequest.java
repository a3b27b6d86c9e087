// Stands in for one play-services-base StringToIntConverter entry (string and its int), whose constructor is not public.
package requests;

import android.os.Parcelable;

public class ChannelRequest {
    public static final Parcelable.Creator CREATOR = new app.dispatch.ParcelCreator(4);

    public final int versionCode;
    public final String text;
    public final int number;

    public ChannelRequest(int versionCode, String text, int number) {
        this.versionCode = versionCode;
        this.text = text;
        this.number = number;
    }
}
