package us.zoom.hybrid.safeweb.core;

import android.content.Context;
import android.util.AttributeSet;
import android.annotation.SuppressLint;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.concurrent.atomic.AtomicInteger;

import us.zoom.hybrid.safeweb.ZmJsClient;
import us.zoom.proguard.WebEventListener;
import us.zoom.proguard.WebPageListener;

/**
 * The WebView that hosts the SDK's web pages. Each one has its own id and the parameters it was
 * built with, and knows whether a host currently shows it.
 */
public class ZmSafeWebView extends WebView {
    private static final AtomicInteger NEXT_ID = new AtomicInteger(1);

    private final String webViewId = "webview_" + NEXT_ID.getAndIncrement();
    /** What the owner set on this web view; the safe clients and JS bridges read it at each event. */
    protected final BuilderParams safeWebParams = new BuilderParams();
    private boolean attached;

    public ZmSafeWebView(Context context) {
        super(context);
    }

    public ZmSafeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZmSafeWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ZmSafeWebView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * The safe defaults of every hosted page: no file or content access from pages and no mixed
     * (http inside https) content.
     */
    protected void initSettings() {
        WebSettings settings = getSettings();
        settings.setAllowFileAccess(false);
        settings.setAllowContentAccess(false);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
    }

    /** Makes jsInterface callable from the page's script under its name. */
    @SuppressLint("JavascriptInterface")
    public void setJsInterface(JsInterface jsInterface) {
        if (jsInterface == null) {
            return;
        }
        jsInterface.bind(this);
        addJavascriptInterface(jsInterface, jsInterface.getName());
    }

    public void setSafeWebClient(WebViewClient client) {
        setWebViewClient(client);
    }

    public void setSafeWebChromeClient(WebChromeClient client) {
        setWebChromeClient(client);
    }

    public String getWebViewId() {
        return webViewId;
    }

    private String appId;

    /** The id of the app this web view shows; null when it shows no app. */
    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    /** Told of vertical swipes over the page (a move of at least getSwipeThreshold dp). */
    public interface OnTouchEventListener {
        void onSwipeDown();

        void onSwipeUp();

        int getSwipeThreshold();
    }

    private OnTouchEventListener onTouchEventListener;
    private float touchDownY;

    public void setOnTouchEventListener(OnTouchEventListener listener) {
        onTouchEventListener = listener;
    }

    /** The page can still scroll up (it is not at its top). */
    public boolean canScrollUp() {
        return canScrollVertically(-1);
    }

    @Override
    public boolean onTouchEvent(android.view.MotionEvent event) {
        OnTouchEventListener listener = onTouchEventListener;
        if (listener != null) {
            if (event.getActionMasked() == android.view.MotionEvent.ACTION_DOWN) {
                touchDownY = event.getY();
            } else if (event.getActionMasked() == android.view.MotionEvent.ACTION_UP) {
                float dy = (event.getY() - touchDownY) / getResources().getDisplayMetrics().density;
                if (dy >= listener.getSwipeThreshold()) {
                    listener.onSwipeDown();
                } else if (-dy >= listener.getSwipeThreshold()) {
                    listener.onSwipeUp();
                }
            }
        }
        return super.onTouchEvent(event);
    }

    public BuilderParams getBuilderParams() {
        return safeWebParams;
    }

    private Class<?> disallowInterceptParent;

    /**
     * While set, a touch on the page stops the nearest enclosing view of that class (e.g. a
     * ViewPager2) from taking the gesture; null lets parents intercept again.
     */
    public void setRequestDisallowInterceptTouchEventOfView(Class<?> parentClass) {
        disallowInterceptParent = parentClass;
    }

    @Override
    public boolean dispatchTouchEvent(android.view.MotionEvent event) {
        Class<?> parentClass = disallowInterceptParent;
        if (parentClass != null && event.getActionMasked() == android.view.MotionEvent.ACTION_DOWN) {
            for (android.view.ViewParent p = getParent(); p != null; p = p.getParent()) {
                if (parentClass.isInstance(p)) {
                    p.requestDisallowInterceptTouchEvent(true);
                    break;
                }
            }
        }
        return super.dispatchTouchEvent(event);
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

    /** The web view holds a page that finished loading. */
    public boolean isPageLoaded() {
        return getUrl() != null && getProgress() >= 100;
    }

    /** What the web view's owner set on it: the listener of its page events. */
    public static class BuilderParams {
        private WebEventListener webEventListener;
        private WebPageListener webPageListener;
        private ZmJsClient jsClient;
        private final Config config = new Config();

        /** Whether the app's own page features (its JS interface) are on for this web view. */
        public Config getConfig() {
            return config;
        }

        public static final class Config {
            private boolean enabled;

            public boolean isEnabled() {
                return enabled;
            }

            public void setEnabled(boolean enabled) {
                this.enabled = enabled;
            }
        }

        public WebPageListener getWebPageListener() {
            return webPageListener;
        }

        public BuilderParams setWebPageListener(WebPageListener webPageListener) {
            this.webPageListener = webPageListener;
            return this;
        }

        /** The client that answers the page's calls to native code. */
        public ZmJsClient getJsClient() {
            return jsClient;
        }

        public BuilderParams setJsClient(ZmJsClient jsClient) {
            this.jsClient = jsClient;
            return this;
        }

        public WebEventListener getWebEventListener() {
            return webEventListener;
        }

        public BuilderParams setWebEventListener(WebEventListener webEventListener) {
            this.webEventListener = webEventListener;
            return this;
        }
    }

    /** An object the page's script can call (its @JavascriptInterface methods) under getName(). */
    public interface JsInterface {
        String getName();

        /** Called when installed in webView. */
        void bind(ZmSafeWebView webView);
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
