/*
 * Moves a shared UniteBaseLogic onto a visible UI. Attaching stops screenshot capture, resets the
 * web view, swaps in the UI's fragment and host, initialises the navigator and re-attaches the web
 * view. updateFragment swaps only the fragment, and destroy detaches the web view before tearing
 * the view down.
 */
package us.zoom.unite.logic;

import android.content.Context;
import android.content.MutableContextWrapper;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import us.zoom.hybrid.safeweb.core.ZmSafeWebView;

public final class UniteUiBinder<F extends Fragment> {

    private final UniteBaseLogic<F> builder;

    public UniteUiBinder(UniteBaseLogic<F> builder) {
        this.builder = builder;
    }

    public void attach(UniteBaseUi<F> ui) {
        // Attaches without saved state.
        attachWithState(ui, null);
    }

    public void attachWithState(UniteBaseUi<F> ui, Bundle savedInstanceState) {
        // Capture is stopped before the web view is reset for the new UI.
        if(builder.screenshotHelper != null) {
            builder.screenshotHelper.stopCapture();
        }
        builder.webView.reset();
        builder.fragment = ui.fragment;
        builder.host = ui;

        builder.initNavigator(savedInstanceState, false);

        if(builder.getWebView() != null) {
            builder.getWebView().onAttached();
        }
        builder.attachWebView(builder.getWebView());
    }

    public void updateFragment(F fragment) {
        builder.fragment = fragment;

        ZmSafeWebView webView = builder.getWebView();
        if (webView != null) {
            Context context = webView.getContext();
            if (context instanceof MutableContextWrapper) {
                // Rebasing the MutableContextWrapper onto the application context keeps the web
                // view from holding on to whatever context it wrapped before.
                Context base = context.getApplicationContext();
                if (base != null) {
                    ((MutableContextWrapper) context).setBaseContext(base);
                }
            }
            webView.onAttached();
        }
    }

    public void destroy() {
        ZmSafeWebView webView = builder.getWebView();
        if(webView != null) {
            webView.onDetached();;
        }
        builder.onDestroyView();
        builder.onShow();
    }

}
