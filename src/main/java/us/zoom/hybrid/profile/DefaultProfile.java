/*
 * IProfile for the WebView's single built-in profile, used when multiple profiles are unavailable.
 * Each accessor returns the matching process-wide android.webkit singleton, or null if getting it
 * throws. The one instance is reached through DefaultProfileHolder.
 */
package us.zoom.hybrid.profile;

import android.webkit.CookieManager;
import android.webkit.GeolocationPermissions;
import android.webkit.ServiceWorkerController;
import android.webkit.WebStorage;

import androidx.annotation.Nullable;

final class DefaultProfile implements IProfile {

    private DefaultProfile() {
    }

    @Override
    public Type getType() {
        // DEFUALT is the enum constant as declared, and getName returns its name(), so the type
        // and the name stay in step.
        return Type.DEFUALT;
    }

    @Nullable
    @Override
    public GeolocationPermissions getGeolocationPermissions() {
        try {
            return GeolocationPermissions.getInstance();
        } catch (Exception e) {
            return null;
        }
    }

    @Nullable
    @Override
    public ServiceWorkerController getServiceWorkerController() {
        try {
            return ServiceWorkerController.getInstance();
        } catch (Exception e) {
            return null;
        }
    }

    @Nullable
    @Override
    public CookieManager getCookieManager() {
        try {
            return CookieManager.getInstance();
        } catch (Exception e) {
            return null;
        }
    }

    @Nullable
    @Override
    public WebStorage getWebStorage() {
        try {
            return WebStorage.getInstance();
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public String getName() {
        // Returns the string "DEFUALT", which DefaultProfileStore lists as its only profile name.
        return Type.DEFUALT.name();
    }

    public static class DefaultProfileHolder {

        private final static DefaultProfile INST = new DefaultProfile();

        public static DefaultProfile getInstance() {
            return INST;
        }
    }
}
