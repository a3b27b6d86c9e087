package us.zoom.proguard;

/** The SDK's image loader (c sets it up, once). */
public final class ImageLoader {
    private static final ImageLoader INSTANCE = new ImageLoader();
    private boolean ready;

    public static ImageLoader b() {
        return INSTANCE;
    }

    /** Same as b(). */
    public static ImageLoader getInstance() {
        return INSTANCE;
    }

    /**
     * Shows the image file at path in view; when it cannot be read, the drawable fallbackResId
     * (placeholderResId, unless -1, is shown while reading).
     */
    public void load(android.widget.ImageView view, String path, int placeholderResId, int fallbackResId) {
        if (view == null) {
            return;
        }
        if (placeholderResId != -1) {
            view.setImageResource(placeholderResId);
        }
        android.graphics.Bitmap bitmap = path == null ? null : android.graphics.BitmapFactory.decodeFile(path);
        if (bitmap != null) {
            view.setImageBitmap(bitmap);
        } else {
            view.setImageResource(fallbackResId);
        }
    }

    public void c() {
        ready = true;
    }

    public boolean isReady() {
        return ready;
    }

    /** One load of an image file into a view, with its placeholder and error drawables. */
    public static final class Builder {
        private String path;
        private int placeholderResId = -1;
        private int errorResId;

        public Builder(android.content.Context context) {
        }

        public Builder load(String path) {
            this.path = path;
            return this;
        }

        public Builder placeholder(int resId) {
            placeholderResId = resId;
            return this;
        }

        public Builder error(int resId) {
            errorResId = resId;
            return this;
        }

        public void into(android.widget.ImageView view) {
            INSTANCE.load(view, path, placeholderResId, errorResId);
        }
    }
}
