package us.zoom.uicommon.activity;

/** Base activity of the SDK screens. */
public class ZMActivity extends androidx.appcompat.app.AppCompatActivity {
    private static java.lang.ref.WeakReference<ZMActivity> frontActivity;

    /** The SDK activity last resumed and not yet destroyed; null when there is none. */
    public static ZMActivity getFrontActivity() {
        java.lang.ref.WeakReference<ZMActivity> ref = frontActivity;
        return ref == null ? null : ref.get();
    }

    private boolean active;

    /** Whether the activity is resumed (between onResume and onPause). */
    public boolean isActive() {
        return active;
    }

    @Override
    protected void onResume() {
        super.onResume();
        active = true;
        frontActivity = new java.lang.ref.WeakReference<>(this);
    }

    @Override
    protected void onPause() {
        active = false;
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if (getFrontActivity() == this) {
            frontActivity = null;
        }
        super.onDestroy();
    }
}
