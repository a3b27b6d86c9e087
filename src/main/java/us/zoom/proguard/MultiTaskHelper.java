package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import us.zoom.hybrid.safeweb.core.ZmSafeWebView;
import us.zoom.unite.logic.UniteBaseUi;

/** Builds the multitasking content for a fragment: a frame holding the page's web view. */
public class MultiTaskHelper {
    private final Fragment fragment;
    private final UniteBaseUi.Builder<?> uiBuilder;

    public MultiTaskHelper(Fragment fragment, UniteBaseUi.Builder<?> uiBuilder) {
        this.fragment = fragment;
        this.uiBuilder = uiBuilder;
    }

    public Fragment getFragment() {
        return fragment;
    }

    public UniteBaseUi.Builder<?> getUiBuilder() {
        return uiBuilder;
    }

    /** The content frame with a new web view filling it. */
    public FrameLayout createContent(LayoutInflater inflater, ViewGroup container) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        ZmSafeWebView webView = new ZmSafeWebView(inflater.getContext());
        webView.getSettings().setJavaScriptEnabled(true);
        root.addView(webView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        return root;
    }
}
