/*
 * Public entry point for WebView profiles that chooses between multi-profile support and a single
 * default profile. Each operation first checks WebViewFeatureUtils for "MULTI_PROFILE". If that
 * passes, it goes through BoundaryProfileStore or WebViewCompat. Otherwise it uses
 * DefaultProfileStore or DefaultProfile. UnsupportedOperationException from the multi-profile path
 * is logged, not rethrown.
 */
package us.zoom.hybrid.profile;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.webkit.WebViewCompat;
import androidx.webkit.WebViewFeature;

import java.util.List;

import us.zoom.hybrid.safeweb.core.ZmSafeWebView;
import us.zoom.proguard.IProfileStore;
import us.zoom.proguard.Logger2;
import us.zoom.proguard.WebViewFeatureUtils;

public final class WebProfileCompat implements IProfileStore {

    private static final String TAG = "WebProfileCompat";

    private WebProfileCompat() {
    }

    /**
     * Never returns null. If multi-profile is unavailable or the lookup throws
     * UnsupportedOperationException, the default profile is returned.
     */
    public @NonNull IProfile getProfileForView(@NonNull ZmSafeWebView webView) {
        IProfile profile = null;
        if (WebViewFeatureUtils.isFeatureSupported("MULTI_PROFILE")) {
            try {
                // Both the WebViewFeatureUtils gate and this androidx check must pass. The
                // explicit throw sends a failure here to the same log-and-fallback path.
                if (WebViewFeature.isFeatureSupported(WebViewFeature.MULTI_PROFILE)) {
                    androidx.webkit.Profile delegate = WebViewCompat.getProfile(webView);
                    profile = new WrappedProfile(delegate);
                } else {
                    throw new UnsupportedOperationException("This method is not supported by the current version of the framework and the current WebView APK");
                }
            } catch (UnsupportedOperationException e) {
                Logger2.logError(TAG, e.getMessage());
            }
        }
        return profile != null ? profile : DefaultProfile.DefaultProfileHolder.getInstance();
    }

    /**
     * When multi-profile is unsupported, this only logs and leaves the view's profile unchanged.
     */
    public void setWebViewProfile(@NonNull ZmSafeWebView webView, @Nullable String profileName) {
        if (WebViewFeatureUtils.isFeatureSupported("MULTI_PROFILE")) {
            try {
                if (WebViewFeature.isFeatureSupported(WebViewFeature.MULTI_PROFILE)) {
                    WebViewCompat.setProfile(webView, profileName);
                } else {
                    throw new UnsupportedOperationException("This method is not supported by the current version of the framework and the current WebView APK");
                }
            } catch (UnsupportedOperationException e) {
                Logger2.logError(TAG, e.getMessage());
            }
        }
    }


    @Override
    public IProfile getOrCreateProfile(String name) {
        IProfile profile = null;
        if (WebViewFeatureUtils.isFeatureSupported("MULTI_PROFILE")) {
            try {
                profile = BoundaryProfileStore.BoundaryProfileStoreHolder.getInstance().getOrCreateProfile(name);
            } catch (UnsupportedOperationException e) {
                Logger2.logError(TAG, e.getMessage());
            }
        }
        // BoundaryProfileStore returns null on any failure, so this also covers a supported
        // feature whose call failed.
        if (profile == null) {
            profile = DefaultProfileStore.DefaultProfileStoreHolder.getInstance().getOrCreateProfile(name);
        }
        return profile;
    }

    @Override
    public boolean deleteProfile(String name) {
        boolean result = false;
        if (WebViewFeatureUtils.isFeatureSupported("MULTI_PROFILE")) {
            try {
                result = BoundaryProfileStore.BoundaryProfileStoreHolder.getInstance().deleteProfile(name);
            } catch (UnsupportedOperationException e) {
                Logger2.logError(TAG, e.getMessage());
            }
        }
        // DefaultProfileStore never deletes, so the result equals the boundary result. The default
        // store is called first, so both calls always run.
        return DefaultProfileStore.DefaultProfileStoreHolder.getInstance().deleteProfile(name) || result;
    }

    @Override
    public IProfile getProfile(String name) {
        if (WebViewFeatureUtils.isFeatureSupported("MULTI_PROFILE")) {
            try {
                // The result is returned as is, even null for an unknown name. Unlike
                // getOrCreateProfile, there is no default fallback once the gate passes.
                return BoundaryProfileStore.BoundaryProfileStoreHolder.getInstance().getProfile(name);
            } catch (UnsupportedOperationException e) {
                Logger2.logError(TAG, e.getMessage());
            }
        }
        return DefaultProfileStore.DefaultProfileStoreHolder.getInstance().getProfile(name);
    }

    @Override
    public List<String> getAllProfileNames() {
        if (WebViewFeatureUtils.isFeatureSupported("MULTI_PROFILE")) {
            try {
                // Once the gate passes, a failed lookup gives an empty list, not the single-entry
                // default list below.
                return BoundaryProfileStore.BoundaryProfileStoreHolder.getInstance().getAllProfileNames();
            } catch (UnsupportedOperationException e) {
                Logger2.logError(TAG, e.getMessage());
            }
        }
        return DefaultProfileStore.DefaultProfileStoreHolder.getInstance().getAllProfileNames();
    }

    public static class WebProfileCompatHolder {

        private final static WebProfileCompat INST = new WebProfileCompat();

        public static WebProfileCompat getInstance() {
            return INST;
        }
    }
}
