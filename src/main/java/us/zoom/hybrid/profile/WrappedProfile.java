/*
 * Adapts an androidx.webkit.Profile to IProfile so that multi-profiles and the default profile are
 * handled alike. Each accessor re-checks the MULTI_PROFILE feature before touching the delegate
 * and turns any Exception into null, so failures appear only as null results. Instances come from
 * BoundaryProfileStore and WebProfileCompat.
 */
package us.zoom.hybrid.profile;

import android.webkit.CookieManager;
import android.webkit.GeolocationPermissions;
import android.webkit.ServiceWorkerController;
import android.webkit.WebStorage;

import androidx.annotation.Nullable;

import androidx.webkit.Profile;
import androidx.webkit.WebViewFeature;

final class WrappedProfile implements IProfile {

    /**
     * Not checked for null. A null delegate makes each accessor throw inside its try and return
     * null.
     */
    private final Profile delegate;

    public WrappedProfile(Profile delegate) {
        // Stored as given. The feature check is left to each call rather than done here.
        this.delegate = delegate;
    }

    @Override
    public Type getType() {
        // Lets callers tell a wrapped profile from DefaultProfile, which reports DEFUALT.
        return Type.MULTI;
    }

    @Nullable
    @Override
    public CookieManager getCookieManager() {
        try {
            Profile profileImpl = this.delegate;
            // Each accessor uses the same guard. Without MULTI_PROFILE the exception is thrown and
            // then caught below.
            if (!WebViewFeature.isFeatureSupported(WebViewFeature.MULTI_PROFILE)) {
                throw new UnsupportedOperationException("This method is not supported by the current version of the framework and the current WebView APK");
            }
            // Returns the delegate's own CookieManager, whereas DefaultProfile returns
            // CookieManager.getInstance().
            return profileImpl.getCookieManager();
        } catch (Exception e) {
            return null;
        }
    }

    @Nullable
    @Override
    public GeolocationPermissions getGeolocationPermissions() {
        try {
            Profile profileImpl = this.delegate;
            if (!WebViewFeature.isFeatureSupported(WebViewFeature.MULTI_PROFILE)) {
                throw new UnsupportedOperationException("This method is not supported by the current version of the framework and the current WebView APK");
            }
            return profileImpl.getGeolocationPermissions();
        } catch (Exception e) {
            return null;
        }
    }

    @Nullable
    @Override
    public ServiceWorkerController getServiceWorkerController() {
        try {
            Profile profileImpl = this.delegate;
            if (!WebViewFeature.isFeatureSupported(WebViewFeature.MULTI_PROFILE)) {
                throw new UnsupportedOperationException("This method is not supported by the current version of the framework and the current WebView APK");
            }
            return profileImpl.getServiceWorkerController();
        } catch (Exception e) {
            return null;
        }
    }

    @Nullable
    @Override
    public WebStorage getWebStorage() {
        try {
            Profile profileImpl = this.delegate;
            if (!WebViewFeature.isFeatureSupported(WebViewFeature.MULTI_PROFILE)) {
                throw new UnsupportedOperationException("This method is not supported by the current version of the framework and the current WebView APK");
            }
            return profileImpl.getWebStorage();
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public String getName() {
        // Though not marked @Nullable, this returns null when the feature is missing or the
        // delegate call throws.
        try {
            Profile profileImpl = this.delegate;
            if (!WebViewFeature.isFeatureSupported(WebViewFeature.MULTI_PROFILE)) {
                throw new UnsupportedOperationException("This method is not supported by the current version of the framework and the current WebView APK");
            }
            return profileImpl.getName();
        } catch (Exception e) {
            return null;
        }
    }
}
