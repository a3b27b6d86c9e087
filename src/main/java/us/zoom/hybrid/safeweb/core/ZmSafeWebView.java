package us.zoom.hybrid.safeweb.core;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.concurrent.atomic.AtomicInteger;

import us.zoom.proguard.WebEventListener;

/**
 * The WebView that hosts the SDK's web pages. Each one has its own id and the parameters it was
 * built with, and knows whether a host currently shows it.
 */
public class ZmSafeWebView extends WebView {
    private static final AtomicInteger NEXT_ID = new AtomicInteger(1);

    private final String webViewId = "webview_" + NEXT_ID.getAndIncrement();
    private final BuilderParams builderParams = new BuilderParams();
    private boolean attached;

    public ZmSafeWebView(Context context) {
        super(context);
    }

    public ZmSafeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public String getWebViewId() {
        return webViewId;
    }

    public BuilderParams getBuilderParams() {
        return builderParams;
    }

    /** A host shows this web view again: it resumes. */
    public void onAttached() {
        attached = true;
        onResume();
    }

    /** The host no longer shows this web view: it pauses. */
    public void onDetached() {
        attached = false;
        onPause();
    }

    /** The host is gone while the web view is kept for reuse; it is paused until attached again. */
    public void onDetachFromHost() {
        onDetached();
    }

    public boolean isAttachedToHost() {
        return attached;
    }

    /** What the web view's owner set on it: the listener of its page events. */
    public static class BuilderParams {
        private WebEventListener webEventListener;

        public WebEventListener getWebEventListener() {
            return webEventListener;
        }

        public BuilderParams setWebEventListener(WebEventListener webEventListener) {
            this.webEventListener = webEventListener;
            return this;
        }
    }

    /**
     * Follows the host's lifecycle: pauses and resumes the web view with it and destroys it with the
     * host. After a renderer crash (setCrashed) the dead web view is no longer touched.
     */
    public static class ActivityLifecycleEventObserver implements LifecycleEventObserver {
        protected final ZmSafeWebView webView;
        protected boolean crashed;

        public ActivityLifecycleEventObserver(ZmSafeWebView webView) {
            this.webView = webView;
        }

        public void setCrashed(boolean crashed) {
            this.crashed = crashed;
        }

        @Override
        public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
            if (crashed || webView == null) {
                return;
            }
            switch (event) {
                case ON_RESUME:
                    webView.onResume();
                    break;
                case ON_PAUSE:
                    webView.onPause();
                    break;
                case ON_DESTROY:
                    onDestroy();
                    break;
                default:
                    break;
            }
        }

        protected void onDestroy() {
            webView.destroy();
        }
    }
}
