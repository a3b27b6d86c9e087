package us.zoom.uicommon.activity;

/** Base activity of the SDK screens. */
public class ZMActivity extends androidx.appcompat.app.AppCompatActivity {
}
