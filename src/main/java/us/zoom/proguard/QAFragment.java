/*
 * A fragment whose whole view is one TextView with a fixed label, built in code from the
 * inflater's context.
 */
package us.zoom.proguard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

/**
 * The webinar Q&A screen.
 */
public class QAFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // No layout resource is inflated and container is not used; the fragment manager attaches
        // the returned view.
        TextView text = new TextView(inflater.getContext());
        text.setText("Q&A");
        return text;
    }
}
