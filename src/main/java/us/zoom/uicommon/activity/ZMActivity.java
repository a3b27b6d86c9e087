package us.zoom.uicommon.activity;

/** Base activity of the SDK screens. */
public class ZMActivity extends androidx.appcompat.app.AppCompatActivity {
    private static java.lang.ref.WeakReference<ZMActivity> frontActivity;

    /** The SDK activity last resumed and not yet destroyed; null when there is none. */
    public static ZMActivity getFrontActivity() {
        java.lang.ref.WeakReference<ZMActivity> ref = frontActivity;
        return ref == null ? null : ref.get();
    }

    @Override
    protected void onResume() {
        super.onResume();
        frontActivity = new java.lang.ref.WeakReference<>(this);
    }

    @Override
    protected void onDestroy() {
        if (getFrontActivity() == this) {
            frontActivity = null;
        }
        super.onDestroy();
    }
}
