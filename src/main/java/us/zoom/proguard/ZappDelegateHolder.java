package us.zoom.proguard;

/**
 * Holds the delegate that the showing web app uses for full-screen views and file choosers. The
 * delegate is removed when the web app's view is destroyed.
 */
public final class ZappDelegateHolder {
    private static final Slot SLOT = new Slot();
    private static final ZappDelegateHolder INSTANCE = new ZappDelegateHolder();

    private android.view.View customView;
    private android.webkit.WebChromeClient.CustomViewCallback customViewCallback;

    private ZappDelegateHolder() {
    }

    public static ZappDelegateHolder getInstance() {
        return INSTANCE;
    }

    private static final ZappFileChooserHelper FILE_CHOOSER = new ZappFileChooserHelper();

    /** The holder of the full-screen (custom) view of the showing page. */
    public static ZappDelegateHolder getCustomViewDelegate() {
        return INSTANCE;
    }

    /** The file chooser of the showing page. */
    public static ZappFileChooserHelper getFileChooserDelegate() {
        return FILE_CHOOSER;
    }

    /** The full-screen view shown now, or null. */
    public synchronized android.view.View getCustomView() {
        return customView;
    }

    /** The spinner shown while a page's video loads. */
    public android.view.View getVideoLoadingProgressView() {
        android.content.Context context = us.zoom.libtools.ZmBaseApplication.getAppContext();
        return context == null ? null : new android.widget.ProgressBar(context);
    }

    /**
     * Shows a page's full-screen view (e.g. a video) over activity's whole window; a full-screen
     * view still shown is hidden first.
     */
    public synchronized void showCustomView(android.app.Activity activity, android.view.View view,
            android.webkit.WebChromeClient.CustomViewCallback callback) {
        if (customView != null) {
            hideCustomView(activity);
        }
        android.view.ViewGroup decor = (android.view.ViewGroup) activity.getWindow().getDecorView();
        decor.addView(view, new android.widget.FrameLayout.LayoutParams(
                android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.MATCH_PARENT));
        customView = view;
        customViewCallback = callback;
    }

    /** Removes the full-screen view and tells the page it is gone. */
    public synchronized void hideCustomView(android.app.Activity activity) {
        if (customView == null) {
            return;
        }
        android.view.ViewParent parent = customView.getParent();
        if (parent instanceof android.view.ViewGroup) {
            ((android.view.ViewGroup) parent).removeView(customView);
        }
        android.webkit.WebChromeClient.CustomViewCallback callback = customViewCallback;
        customView = null;
        customViewCallback = null;
        if (callback != null) {
            callback.onCustomViewHidden();
        }
    }

    public static Slot getDelegate() {
        return SLOT;
    }

    /** The current delegate, or null. */
    public static final class Slot {
        private Object delegate;

        public synchronized void set(Object delegate) {
            this.delegate = delegate;
        }

        public synchronized Object get() {
            return delegate;
        }

        public synchronized void remove() {
            delegate = null;
        }
    }
}
