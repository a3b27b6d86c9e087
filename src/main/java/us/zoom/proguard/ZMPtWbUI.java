/*
 * Builds the whiteboard page's view tree in code and switches it between loading, loaded and error
 * states. createView must run first because it creates every view; the other methods check a view
 * for null and do nothing before then. The web view is made elsewhere and placed into webContainer
 * by attachWebView. Page callbacks show or hide the progress indicator, while showErrorPage hides
 * the page behind the error panel until a later load start shows it again. The room button's tag
 * holds the last state given to updateZrState, and its click reads that tag to choose the message
 * sent to zrMgr.
 */
package us.zoom.proguard;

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

import androidx.fragment.app.FragmentActivity;

import com.belrozo.videobox.fragment.whiteboard.WbZrMgr;
import com.belrozo.videobox.fragment.whiteboard.ZMPtWbViewModel;

import us.zoom.bridge.core.ServiceFactory;
import us.zoom.hybrid.protos.ZmHybridProtos;
import us.zoom.hybrid.safeweb.core.ZmSafeWebView;
import us.zoom.module.api.bridge.aic.IChatAicService;
import us.zoom.videomeetings.R;

/**
 * The out-of-meeting whiteboard page's views: the web view, a load indicator, the error panel with
 * Retry, the paired-room button (show the board on the room or stop) and the AI Companion button.
 */
public class ZMPtWbUI implements WbUiBase {
    private final ZMPtWbFragment fragment;
    private FrameLayout webContainer;
    private ProgressBar progress;
    private LinearLayout errorPanel;
    private TextView errorText;
    private Button zrButton;
    private Button aicButton;
    /**
     * Stays null until bindZrMgr runs, and clicks on the room button do nothing while it is null.
     */
    private WbZrMgr zrMgr;

    public ZMPtWbUI(ZMPtWbFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        android.content.Context context = inflater.getContext();
        FrameLayout root = new FrameLayout(context);
        webContainer = new FrameLayout(context);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the web container fills the root and the
        // indicator keeps its own size, centered.
        root.addView(webContainer, new FrameLayout.LayoutParams(-1, -1));
        progress = new ProgressBar(context);
        progress.setVisibility(View.GONE);
        root.addView(progress, new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER));

        errorPanel = new LinearLayout(context);
        errorPanel.setOrientation(LinearLayout.VERTICAL);
        errorPanel.setGravity(Gravity.CENTER);
        errorPanel.setVisibility(View.GONE);
        errorText = new TextView(context);
        errorPanel.addView(errorText);
        Button retry = new Button(context);
        retry.setText(R.string.zm_wb_btn_retry);
        errorPanel.addView(retry);
        // Retry goes through the fragment's reload rather than the onRetry runnable, so it works
        // the same for either showErrorPage overload.
        retry.setOnClickListener(v -> fragment.reload());
        root.addView(errorPanel, new FrameLayout.LayoutParams(-1, -1));

        LinearLayout bar = new LinearLayout(context);
        zrButton = new Button(context);
        zrButton.setVisibility(View.GONE);
        zrButton.setOnClickListener(v -> {
            if (zrMgr != null) {
                // updateZrState stores the state as a boxed Integer, so equals on the boxed
                // constant matches it. A null tag (no state yet) or any other state counts as not
                // sharing, which sends "shareToZr".
                boolean sharing = ((Integer) ZMPtWbViewModel.ZR_STATE_SHARING).equals(zrButton.getTag());
                zrMgr.onZrMessage(sharing ? "stopShareZr" : "shareToZr", null);
            }
        });
        bar.addView(zrButton);
        aicButton = new Button(context);
        aicButton.setText(R.string.zm_wb_btn_aic);
        aicButton.setOnClickListener(v -> {
            IChatAicService service = ServiceFactory.getService(IChatAicService.class);
            FragmentActivity activity = fragment.getActivity();
            if (service != null && activity != null) {
                service.showAicPlusPage(activity);
            }
        });
        bar.addView(aicButton);
        root.addView(bar, new FrameLayout.LayoutParams(-2, -2, Gravity.BOTTOM | Gravity.END));
        // Runs after aicButton exists, so the button starts with the right visibility and does not
        // wait for a config change.
        onAicConfigChanged();
        return root;
    }

    @Override
    public void attachWebView(ZmSafeWebView webView) {
        // Does nothing before createView, or when the view is already in this container, so a
        // repeated call does not add it twice.
        if (webContainer == null || webView.getParent() == webContainer) {
            return;
        }
        // A view can have only one parent, and addView throws if it still has one. A web view kept
        // from an earlier view tree is therefore detached first.
        if (webView.getParent() instanceof ViewGroup) {
            ((ViewGroup) webView.getParent()).removeView(webView);
        }
        webContainer.addView(webView, new FrameLayout.LayoutParams(-1, -1));
    }

    /** A load started: the indicator shows and an earlier error goes. */
    public void onLoadStarted() {
        // All views are created together in createView, so a non-null progress means errorPanel
        // and webContainer exist too.
        if (progress != null) {
            progress.setVisibility(View.VISIBLE);
            errorPanel.setVisibility(View.GONE);
            webContainer.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPageStarted(WebView webView, String url, Bitmap favicon) {
        onLoadStarted();
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        if (progress != null) {
            progress.setVisibility(View.GONE);
        }
    }

    @Override
    public void onProgressChanged(WebView webView, int progressValue) {
        // Hides the indicator once loading reaches 100, even if onPageFinished has not come yet.
        if (progress != null && progressValue >= 100) {
            progress.setVisibility(View.GONE);
        }
    }

    @Override
    public void onReady() {
        // onPageFinished ignores its arguments, so the nulls are harmless and readiness just hides
        // the indicator.
        onPageFinished(null, null);
    }

    @Override
    public void onEnabledChanged(boolean enabled) {
        if (webContainer != null) {
            webContainer.setEnabled(enabled);
        }
    }

    /** Shows the error panel with the error code in place of the page (retry reloads it). */
    public void showErrorPage(boolean dismissOnRetry, String errorCode, Runnable onRetry) {
        if (errorPanel == null) {
            return;
        }
        progress.setVisibility(View.GONE);
        webContainer.setVisibility(View.GONE);
        // A null code is shown as an empty string in the title's placeholder, not as "null".
        errorText.setText(fragment.getString(R.string.zm_wb_load_error_title, errorCode == null ? "" : errorCode));
        errorPanel.setVisibility(View.VISIBLE);
    }

    @Override
    public void showErrorPage(ZmHybridProtos.ShowErrorPageParam param, Runnable onRetry) {
        showErrorPage(false, null, onRetry);
    }

    /** Whether the error panel is showing. */
    public boolean isErrorPageShown() {
        return errorPanel != null && errorPanel.getVisibility() == View.VISIBLE;
    }

    /** The error panel's text, "" while it is hidden. */
    public CharSequence getErrorText() {
        // For example, after showErrorPage with code "5003", this returns the formatted title
        // until onLoadStarted hides the panel; then it returns "".
        return isErrorPageShown() ? errorText.getText() : "";
    }

    @Override
    public void dismiss() {
        fragment.dismiss();
    }

    @Override
    public boolean onRenderProcessGone(WebView webView, RenderProcessGoneDetail detail) {
        return false;
    }

    /** The AI Companion button shows while the account has it on. */
    public void onAicConfigChanged() {
        if (aicButton == null) {
            return;
        }
        IChatAicService service = ServiceFactory.getService(IChatAicService.class);
        aicButton.setVisibility(service != null && service.isAicPlusEnabled() ? View.VISIBLE : View.GONE);
    }

    /** The paired-room button acts through zrMgr; inViewPager: the page sits in the whiteboard tab. */
    public void bindZrMgr(WbZrMgr zrMgr, boolean inViewPager) {
        this.zrMgr = zrMgr;
    }

    /** The room button: hidden without a room that shows whiteboards, else share or stop. */
    public void updateZrState(int state) {
        if (zrButton == null) {
            return;
        }
        // The state is stored before the NONE check, so the click handler always reads the latest
        // state, even while the button is hidden.
        zrButton.setTag(state);
        if (state == ZMPtWbViewModel.ZR_STATE_NONE) {
            zrButton.setVisibility(View.GONE);
            return;
        }
        // Sharing gets the stop label; any other state except NONE gets the share label.
        zrButton.setText(state == ZMPtWbViewModel.ZR_STATE_SHARING
                ? R.string.zm_wb_btn_stop_share_to_room : R.string.zm_wb_btn_share_to_room);
        zrButton.setVisibility(View.VISIBLE);
    }
}
