package us.zoom.unite.reuse;

import us.zoom.hybrid.safeweb.core.ZmSafeWebView;
import us.zoom.proguard.WebViewWrapper;
import us.zoom.unite.logic.UniteBaseLogic;
import us.zoom.unite.logic.UniteLogic;

/**
 * A web view wrapper that outlives its container: when the container closes, the web view is
 * kept (with a UniteLogic standing in for the closed container) for the next container on the same
 * URL. A wrapper whose renderer died is marked invalid and is not reused.
 */
public class ReuseUniteSafeWebViewWrapper extends WebViewWrapper {
    private boolean reused;
    private boolean invalid;
    private UniteLogic<?> detachedLogic;

    public ReuseUniteSafeWebViewWrapper(UniteBaseLogic<?> owner) {
        super(owner);
    }

    /** A new container takes the kept web view over. */
    public void attachLogic(UniteBaseLogic<?> owner) {
        this.owner = owner;
        if (detachedLogic != null) {
            detachedLogic.release();
            detachedLogic = null;
        }
        reused = webView != null && !invalid;
        restore();
    }

    public void setDetachedLogic(UniteLogic<?> logic) {
        this.detachedLogic = logic;
    }

    public UniteLogic<?> getDetachedLogic() {
        return detachedLogic;
    }

    /** True when a kept, still valid web view was taken over. */
    public boolean isReused() {
        return reused;
    }

    public void markInvalid() {
        invalid = true;
        reused = false;
    }

    public boolean isInvalid() {
        return invalid;
    }

    /** Does not destroy a kept web view when its container's lifecycle ends. */
    public static class ReuseActivityLifecycleEventObserver extends ZmSafeWebView.ActivityLifecycleEventObserver {
        public ReuseActivityLifecycleEventObserver(ZmSafeWebView webView) {
            super(webView);
        }

        @Override
        protected void onDestroy() {
            webView.onDetachFromHost();
        }
    }
}
