/*
 * Base for fragment-hosted web UIs: it keeps the fragment and its Builder options, places a
 * ZmSafeWebView into contentLayout, and leaves most page callbacks empty for subclasses to
 * override. Dismissing goes through DismissAction, which closes a shown dialog fragment or else
 * finishes the host activity. ProgressController shows and hides a progress bar and an optional
 * container together. Builder collects toolbar, refresh, view and progress options, and each
 * setter replaces a whole option object.
 */
package us.zoom.unite.logic;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.view.View;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import us.zoom.hybrid.protos.ZmHybridProtos;
import us.zoom.hybrid.safeweb.core.ZmSafeWebView;
import us.zoom.proguard.WbUiBase;

public abstract class UniteBaseUi<F extends Fragment> implements WbUiBase {

    private static final String TAG = "UniteBaseUI";

    /**
     * The fragment this UI belongs to; dismiss closes it or its activity.
     */
    protected final F fragment;

    /**
     * Never assigned here, so attachWebView does nothing until a subclass sets it.
     */
    protected FrameLayout contentLayout;

    protected Builder<F> builder;

    public UniteBaseUi(F fragment) {
        // Default options bound to the same fragment.
        this(fragment, new Builder<>(fragment));
    }

    public UniteBaseUi(F fragment, Builder<F> builder) {
        this.fragment = fragment;
        this.builder = builder;
    }

    @Override
    public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
        // Returns true on every call; subclasses override it to react to the lost renderer.
        return true;
    }

    @Override
    public void attachWebView(ZmSafeWebView webView) {
        if(contentLayout == null || webView == null) {
            return;
        }
        // Clearing first leaves the web view as the only child. addView throws if the view still
        // has a parent elsewhere, so it must be detached from any other layout before this call.
        contentLayout.removeAllViews();
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);
        contentLayout.addView(webView, params);
    }

    @Override
    public void onEnabledChanged(boolean enabled) {

    }

    @Override
    public void showErrorPage(ZmHybridProtos.ShowErrorPageParam param, Runnable onRetry) {

    }

    @Override
    public void onPageStarted(WebView webView, String url, Bitmap favicon) {

    }

    @Override
    public void onPageFinished(WebView webView, String url) {

    }

    @Override
    public void onProgressChanged(WebView webView, int progress) {

    }

    @Override
    public void onReady() {

    }

    public void setBackEnabled(boolean enabled) {
    }

    @Override
    public void dismiss() {
        // Passing true means a fragment without a live dialog falls back to finishing its
        // activity.
        DismissAction<F> action = new DismissAction<>(true);
        action.close(fragment);
    }

    public static class ProgressController {

        /**
         * Required, because setProgress, show and hide use it without a null check.
         */
        protected final ProgressBar progressBar;

        /**
         * Optional wrapper that is shown and hidden together with the bar.
         */
        protected FrameLayout container;

        public ProgressController(ProgressBar progressBar) {
            this.progressBar = progressBar;
        }

        public void setProgress(int progress) {
            progressBar.setProgress(progress);
        }

        public void show() {
            progressBar.setVisibility(View.VISIBLE);
            if(container != null) {
                container.setVisibility(View.VISIBLE);
            }
        }


        public void hide() {
            // Uses GONE rather than INVISIBLE, so the bar and the container stop taking layout
            // space.
            progressBar.setVisibility(View.GONE);
            if(container != null) {
                container.setVisibility(View.GONE);
            }
        }

        public void setContainer(FrameLayout container) {
            this.container = container;
        }
    }

    /**
     * use for doing something when dismiss called
     */
    public static class DismissAction<F extends Fragment> {

        private final boolean finishActivity;

        public DismissAction(boolean finishActivity) {
            this.finishActivity = finishActivity;
        }

        public void close(F fragment) {
            // A dialog fragment is dismissed only while its dialog exists; with no dialog, control
            // falls through to the activity path. dismissAllowingStateLoss also works after the
            // state has been saved.
            if(fragment instanceof DialogFragment) {
                DialogFragment dialogFragment = (DialogFragment) fragment;
                Dialog dialog = dialogFragment.getDialog();
                if(dialog != null) {
                    dialogFragment.dismissAllowingStateLoss();
                    return;
                }
            }
            // The fragment must not be null. Without an attached activity, or with finishActivity
            // false, nothing happens.
            Activity activity = fragment.getActivity();
            if(activity != null && finishActivity) {
                activity.finish();
            }
        }
    }

    public static class Builder<F extends Fragment> {

        final private F fragment;

        /**
         * Each option object starts with defaults: toolbar visible, no padding, default progress
         * bar.
         */
        protected ToolbarOptions options = new ToolbarOptions();

        /**
         * Created in the Builder constructor from the same fragment; setDismissAction may replace
         * it, even with null.
         */
        protected RefreshOptions<F> dismissAction;

        protected ViewOptions viewOptions = new ViewOptions();

        protected ProgressOptions progressOptions = new ProgressOptions();

        public static class ToolbarOptions {
            protected boolean toolbarVisible = true;
            protected boolean hideOnLoad = false;

            public ToolbarOptions setHideOnLoad(boolean hideOnLoad) {
                this.hideOnLoad = hideOnLoad;
                return this;
            }

            public ToolbarOptions setToolbarVisible(boolean toolbarVisible) {
                this.toolbarVisible = toolbarVisible;
                return this;
            }
        }

        public static class RefreshOptions<F extends Fragment> {
            protected SwipeRefreshLayout refreshLayout = null;

            public RefreshOptions(F fragment) {
                this.fragment = fragment;
            }

            public RefreshOptions<F> setRefreshLayout(SwipeRefreshLayout refreshLayout) {
                this.refreshLayout = refreshLayout;
                return this;
            }

            private final F fragment;
        }

        public static class ViewOptions {
            protected int padding = 0;

            /** The value given to setPadding (0 when unset). */
            public int getPadding() {
                return padding;
            }

            public ViewOptions setPadding(int padding) {
                this.padding = padding;
                return this;
            }
        }

        public static class ProgressOptions {
            protected boolean useDefaultProgress = true;
            protected ProgressBar progressBar;

            public ProgressOptions setProgressBar(ProgressBar progressBar) {
                this.progressBar = progressBar;
                // Supplying a bar turns the default progress off, and nothing here turns it back
                // on.
                useDefaultProgress = false;
                return this;
            }
        }


        public Builder(F fragment) {
            this.fragment = fragment;
            dismissAction = new RefreshOptions<>(fragment);
        }


        /**
         * Setters swap the whole option object and return this for chaining.
         */
        public Builder<F> setOptions(ToolbarOptions options) {
            this.options = options;
            return this;
        }

        public Builder<F> setDismissAction(RefreshOptions<F> callback) {
            this.dismissAction = callback;
            return this;
        }

        public Builder<F> setViewOptions(ViewOptions options) {
            this.viewOptions = options;
            return this;
        }

        public Builder<F> setProgressOptions(ProgressOptions options) {
            this.progressOptions = options;
            return this;
        }


        public ViewOptions getViewOptions() {
            return viewOptions;
        }

        public RefreshOptions<F> getDismissAction() {
            return this.dismissAction;
        }
    }
}
