/*
 * Builds the whiteboard page's views in code and updates them from web-view events. createView
 * makes a frame holding, from bottom to top, the web container, a centred progress bar, the
 * failure panel and a tip along the bottom edge; the last three start hidden. The view fields are
 * null before createView and after release, and most methods check for that first. A failed load
 * hides the web container and shows the panel, whose Retry hides the panel again before running
 * the caller's action.
 */
package us.zoom.proguard;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import us.zoom.hybrid.protos.ZmHybridProtos;
import us.zoom.hybrid.safeweb.core.ZmSafeWebView;
import us.zoom.videomeetings.R;

/** The meeting whiteboard canvas page: the web view, a load indicator, the load-failure panel with Retry, the back-to-classic tip. */
public class WbCanvasUi implements WbUiBase {
    private final Fragment host;
    private FrameLayout root;
    private FrameLayout webContainer;
    private ProgressBar progress;
    private LinearLayout failPanel;
    private TextView failText;
    private Button retryButton;
    private TextView classicTip;

    public WbCanvasUi(Fragment host) {
        this.host = host;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        root = new FrameLayout(context);
        webContainer = new FrameLayout(context);
        // -1 is MATCH_PARENT and -2 is WRAP_CONTENT, and views added later draw above earlier
        // ones.
        root.addView(webContainer, new FrameLayout.LayoutParams(-1, -1));
        progress = new ProgressBar(context);
        progress.setVisibility(View.GONE);
        root.addView(progress, new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER));
        failPanel = new LinearLayout(context);
        failPanel.setOrientation(LinearLayout.VERTICAL);
        failPanel.setGravity(Gravity.CENTER);
        failText = new TextView(context);
        retryButton = new Button(context);
        retryButton.setText(R.string.zm_wb_btn_retry);
        failPanel.addView(failText);
        failPanel.addView(retryButton);
        failPanel.setVisibility(View.GONE);
        root.addView(failPanel, new FrameLayout.LayoutParams(-1, -1));
        classicTip = new TextView(context);
        classicTip.setText(R.string.zm_wb_canvas_back_classic_tip);
        classicTip.setVisibility(View.GONE);
        root.addView(classicTip, new FrameLayout.LayoutParams(-1, -2, Gravity.BOTTOM));
        return root;
    }

    @Override
    public void attachWebView(ZmSafeWebView webView) {
        // A web view already in the container is left alone. One in another parent is moved,
        // because addView rejects a view that still has a parent.
        if (webContainer == null || webView == null || webView.getParent() == webContainer) {
            return;
        }
        if (webView.getParent() instanceof ViewGroup) {
            ((ViewGroup) webView.getParent()).removeView(webView);
        }
        webContainer.addView(webView, new FrameLayout.LayoutParams(-1, -1));
    }

    @Override
    public void onPageStarted(WebView webView, String url, Bitmap favicon) {
        if (progress != null) {
            progress.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        if (progress != null) {
            progress.setVisibility(View.GONE);
        }
    }

    @Override
    public void onProgressChanged(WebView webView, int value) {
        if (progress != null) {
            // Any value below 100, such as 40, shows the indicator, while 100 hides it.
            progress.setVisibility(value < 100 ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onReady() {
        // Ready is handled as a finished load, so the indicator is hidden.
        onPageFinished(null, null);
    }

    @Override
    public void onEnabledChanged(boolean enabled) {
        if (root != null) {
            root.setEnabled(enabled);
        }
    }

    @Override
    public void showErrorPage(ZmHybridProtos.ShowErrorPageParam param, Runnable onRetry) {
        // The param is not read. Retry shows only when onRetry is given, and a click hides the
        // panel before running it.
        showLoadFail(onRetry != null, null, onRetry == null ? null : v -> {
            hideLoadFail();
            onRetry.run();
        });
    }

    @Override
    public void dismiss() {
        // getParentFragmentManager throws for a fragment that is not added, hence the check.
        // Allowing state loss lets the removal run after the state was saved.
        if (host.isAdded()) {
            host.getParentFragmentManager().beginTransaction().remove(host).commitAllowingStateLoss();
        }
    }

    @Override
    public boolean onRenderProcessGone(WebView webView, RenderProcessGoneDetail detail) {
        // Returning true tells the WebView the renderer loss was handled, so the app is not ended.
        // The panel comes up without Retry.
        showLoadFail(false, null, null);
        return true;
    }

    /** The failure panel; Retry is shown only when there is a URL to retry. */
    public void showLoadFail(boolean canRetry, String errorType, View.OnClickListener onRetry) {
        if (failPanel == null) {
            return;
        }
        Context context = failPanel.getContext();
        // An empty or null errorType gives the generic message; otherwise the title is formatted
        // with it.
        failText.setText(StringUtils.isEmpty(errorType) ? context.getString(R.string.zm_wb_canvas_load_failed)
                : context.getString(R.string.zm_wb_load_error_title, errorType));
        retryButton.setVisibility(canRetry ? View.VISIBLE : View.GONE);
        // A null listener clears any earlier retry action.
        retryButton.setOnClickListener(onRetry);
        // INVISIBLE rather than GONE keeps the container's size, so the web view keeps its layout
        // behind the panel.
        webContainer.setVisibility(View.INVISIBLE);
        progress.setVisibility(View.GONE);
        failPanel.setVisibility(View.VISIBLE);
    }

    public void hideLoadFail() {
        if (failPanel != null) {
            failPanel.setVisibility(View.GONE);
            // The retry listener stays set until the next showLoadFail replaces it.
            webContainer.setVisibility(View.VISIBLE);
        }
    }

    public boolean isLoadFailShown() {
        return failPanel != null && failPanel.getVisibility() == View.VISIBLE;
    }

    public void showBackClassicTip() {
        if (classicTip != null) {
            classicTip.setVisibility(View.VISIBLE);
        }
    }

    public boolean isBackClassicTipShown() {
        return classicTip != null && classicTip.getVisibility() == View.VISIBLE;
    }

    /** The page's size or orientation changed: the web view is laid out anew. */
    public void refresh() {
        if (webContainer != null) {
            // Only a new layout pass is requested; the web view is not reloaded.
            webContainer.requestLayout();
        }
    }

    /** The view is gone: its parts are let go (the web view is taken out of it). */
    public void release() {
        if (webContainer != null) {
            // Removing the views takes the web view out, so a later attachWebView can add it to a
            // new container.
            webContainer.removeAllViews();
        }
        root = null;
        webContainer = null;
        progress = null;
        failPanel = null;
        failText = null;
        retryButton = null;
        classicTip = null;
    }
}
