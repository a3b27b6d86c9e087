/*
 * Inflates the recording screen's layout and looks up its title bar, buttons, title and progress
 * bar once, in the constructor. It then exposes them as final fields, so callers avoid repeated
 * findViewById calls.
 */
package us.zoom.proguard;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import us.zoom.videomeetings.R;
/** View binding of layout fragment_setting_pai_record (the voice sample recording screen). */
public final class FragmentSettingPaiRecordBinding {
    private final View rootView;
    public final android.widget.ImageButton btnBack;
    public final android.widget.ImageButton btnClose;
    public final android.widget.Button btnRecord;
    public final View panelTitleBar;
    public final android.widget.TextView txtTitle;
    public final android.widget.ProgressBar progressBar;
    private FragmentSettingPaiRecordBinding(View rootView) {
        this.rootView = rootView;
        // findViewById gives null when the layout has no view with that id, so each field is null
        // in that case.
        btnBack = rootView.findViewById(R.id.btnBack);
        btnClose = rootView.findViewById(R.id.btnClose);
        btnRecord = rootView.findViewById(R.id.btnRecord);
        panelTitleBar = rootView.findViewById(R.id.panelTitleBar);
        txtTitle = rootView.findViewById(R.id.txtTitle);
        progressBar = rootView.findViewById(R.id.progressBar);
    }
    public View getRoot() {
        return rootView;
    }
    public static FragmentSettingPaiRecordBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false lets the root take the parent's layout params without
        // being added yet.
        View root = inflater.inflate(R.layout.fragment_setting_pai_record, parent, false);
        // With attachToParent true, parent must not be null, or addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return new FragmentSettingPaiRecordBinding(root);
    }
}
