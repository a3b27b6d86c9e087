/*
 * Describes a picked media file by its path, an original-image flag, a byte size and an optional
 * MIME type. It can travel in an Android Parcel or through Java serialization. isVideo decides
 * from the MIME type when one is set and otherwise from the path. The Parcel constructor,
 * readFromParcel and writeToParcel all use the same order: path, flag as one byte, size, MIME
 * type.
 */
package us.zoom.zmsg.photopicker;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.io.Serializable;

import us.zoom.libtools.utils.ZmMimeTypeUtils;
import us.zoom.proguard.WebViewHelper;

public class PhotoInfo implements Parcelable, Serializable {

    /**
     * Equals 8 × 1024 × 1024 = 8,388,608 bytes.
     */
    public static final long MAX_PHOTO_SIZE = 1024 * 1024 * 8;

    private String path;

    private boolean useOriginalImage;

    private long photoSize;

    private String mimeType;

    public PhotoInfo(String path, boolean useOriginalImage, long photoSize) {
        this.path = path;
        this.useOriginalImage = useOriginalImage;
        this.photoSize = photoSize;
    }

    /**
     * Leaves useOriginalImage false, photoSize 0 and mimeType null until the setters run.
     */
    public PhotoInfo(String path) {
        this.path = path;
    }

    public PhotoInfo(String path, boolean useOriginalImage) {
        this.path = path;
        this.useOriginalImage = useOriginalImage;
    }

    public PhotoInfo(Parcel in) {
        path = in.readString();
        useOriginalImage = in.readByte() != 0;
        photoSize = in.readLong();
        mimeType = in.readString();
    }

    public String getPath() {
        return path;
    }

    public boolean isUseOriginalImage() {
        return useOriginalImage;
    }

    public long getPhotoSize() {
        return photoSize;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public boolean isVideo() {
        // A null or empty MIME type falls back to checking the path, using the context from
        // WebViewHelper. Otherwise only the MIME type's category code is compared and the path is
        // ignored.
        return TextUtils.isEmpty(mimeType) ? ZmMimeTypeUtils.isVideoFile(
                path, WebViewHelper.getContext()) : ZmMimeTypeUtils.getFileCategory(mimeType) == 5;
    }

    public void setUseOriginalImage(boolean useOriginalImage) {
        this.useOriginalImage = useOriginalImage;
    }

    public void setPhotoSize(long photoSize) {
        this.photoSize = photoSize;
    }

    public static final Creator<PhotoInfo> CREATOR = new Creator<PhotoInfo>() {
        @Override
        public PhotoInfo createFromParcel(Parcel in) {
            return new PhotoInfo(in);
        }

        @Override
        public PhotoInfo[] newArray(int size) {
            return new PhotoInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
        // The boolean is written as one byte, 1 or 0. Reading treats any nonzero byte as true.
        dest.writeByte((byte) (useOriginalImage ? 1 : 0));
        dest.writeLong(photoSize);
        dest.writeString(mimeType);
    }

    public void readFromParcel(Parcel in) {
        // Refills this existing instance from the parcel, in the same order writeToParcel uses.
        path = in.readString();
        useOriginalImage = in.readByte() != 0;
        photoSize = in.readLong();
        mimeType = in.readString();
    }
}
