// Stand-in for the library parcelable read by the default branch of app.parcel.ParcelCreator (a name followed by an int code).
package app.common;

public class UnknownValue {
    public final int code;
    public final String name;

    public UnknownValue(int code, String name) {
        this.code = code;
        this.name = name;
    }
}
