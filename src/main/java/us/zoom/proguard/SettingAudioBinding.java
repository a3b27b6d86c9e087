/*
 * Holds the views of the setting_audio layout, each looked up once by id when the binding is
 * built, so screens reach them as fields instead of calling findViewById again. The only way to
 * build a binding is inflate, which inflates the layout and, when asked, adds its root to the
 * parent. getRoot returns that root.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;


import us.zoom.videomeetings.R;

/** View binding of layout setting_audio (the audio settings screen). */
public final class SettingAudioBinding {
    private final View rootView;
    public final android.widget.ImageButton btnBack;
    public final android.widget.ImageButton btnClose;
    public final View optionRingtone;
    public final View optionAutoNoise;
    public final View optionOriginalSound;
    public final View optionAudioIso;
    public final View chkAutoNoise;
    public final View chkOriginalSound;
    public final View chkAudioIso;
    public final View panelAudioIso;
    public final View panelAudioProfile;
    public final View panelRingtone;
    public final android.widget.Button btnDeleteAudioIso;
    public final android.widget.Button btnUpdateAudioIso;

    /**
     * Every lookup searches only the subtree of the inflated root, so each field is whatever
     * findViewById finds there for its id.
     */
    private SettingAudioBinding(View rootView) {
        this.rootView = rootView;
        btnBack = rootView.findViewById(R.id.btnBack);
        btnClose = rootView.findViewById(R.id.btnClose);
        optionRingtone = rootView.findViewById(R.id.optionRingtone);
        optionAutoNoise = rootView.findViewById(R.id.optionAutoNoise);
        optionOriginalSound = rootView.findViewById(R.id.optionOriginalSound);
        optionAudioIso = rootView.findViewById(R.id.optionAudioIso);
        chkAutoNoise = rootView.findViewById(R.id.chkAutoNoise);
        chkOriginalSound = rootView.findViewById(R.id.chkOriginalSound);
        chkAudioIso = rootView.findViewById(R.id.chkAudioIso);
        panelAudioIso = rootView.findViewById(R.id.panelAudioIso);
        panelAudioProfile = rootView.findViewById(R.id.panelAudioProfile);
        panelRingtone = rootView.findViewById(R.id.panelRingtone);
        btnDeleteAudioIso = rootView.findViewById(R.id.btnDeleteAudioIso);
        btnUpdateAudioIso = rootView.findViewById(R.id.btnUpdateAudioIso);
    }

    public View getRoot() {
        return rootView;
    }

    public static SettingAudioBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false returns the layout's own root rather than the parent, while
        // the parent still supplies the layout params.
        View root = inflater.inflate(R.layout.setting_audio, parent, false);
        // With attachToParent true, parent must not be null, or addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return new SettingAudioBinding(root);
    }
}
