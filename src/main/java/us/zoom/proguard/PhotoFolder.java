package us.zoom.proguard;

import java.util.ArrayList;
import java.util.List;

/** A folder (media-store bucket) of the photo picker with its items in the order they were added. */
public class PhotoFolder {
    private String name;
    private String bucketId;
    private final List<PhotoItem> photos = new ArrayList<>();

    public PhotoFolder() {
    }

    public PhotoFolder(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBucketId() {
        return bucketId;
    }

    public void setBucketId(String bucketId) {
        this.bucketId = bucketId;
    }

    public void addPhoto(PhotoItem photo) {
        photos.add(photo);
    }

    public List<PhotoItem> getPhotos() {
        return photos;
    }

    public int getPhotoCount() {
        return photos.size();
    }

    /** The newest item, shown as the folder's cover; null when empty. */
    public PhotoItem getCover() {
        return photos.isEmpty() ? null : photos.get(0);
    }
}
