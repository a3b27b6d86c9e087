package us.zoom.hybrid.profile;

import android.webkit.CookieManager;
import android.webkit.GeolocationPermissions;
import android.webkit.ServiceWorkerController;
import android.webkit.WebStorage;

/** A WebView profile: its name and its own cookie, storage, geolocation and service-worker state. */
public interface IProfile {
    /** DEFUALT is the single platform-wide profile; MULTI is a named per-profile store. */
    enum Type {
        DEFUALT,
        MULTI
    }

    Type getType();

    GeolocationPermissions getGeolocationPermissions();

    ServiceWorkerController getServiceWorkerController();

    CookieManager getCookieManager();

    WebStorage getWebStorage();

    String getName();
}
