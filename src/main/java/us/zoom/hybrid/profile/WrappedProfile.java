package us.zoom.hybrid.profile;

import android.webkit.CookieManager;
import android.webkit.GeolocationPermissions;
import android.webkit.ServiceWorkerController;
import android.webkit.WebStorage;

import androidx.annotation.Nullable;

import i2.p;

import org.chromium.support_lib_boundary.ProfileBoundaryInterface;

/**
 * A profile backed by a boundary profile object. Every accessor, getName included, returns null on
 * any exception instead of throwing.
 */
final class WrappedProfile implements IProfile {

    private final h2.b_2 delegate;

    public WrappedProfile(h2.b_2 delegate) {
        this.delegate = delegate;
    }

    @Override
    public Type getType() {
        return Type.MULTI;
    }

    @Nullable
    @Override
    public CookieManager getCookieManager() {
        try {
            // The cast fails for any other h2.b_2 implementation, and that failure also ends in
            // null.
            A4.b_2 profileImpl = (A4.b_2) this.delegate;
            // Each accessor uses the same guard. When p.b.b() is false, whatever p.a() returns is
            // thrown and then caught below.
            if (!p.b.b()) {
                throw p.a();
            }
            return ((ProfileBoundaryInterface) profileImpl.B).getCookieManager();
        } catch (Exception e) {
            return null;
        }
    }

    @Nullable
    @Override
    public GeolocationPermissions getGeolocationPermissions() {
        try {
            A4.b_2 profileImpl = (A4.b_2) this.delegate;
            if (!p.b.b()) {
                throw p.a();
            }
            return ((ProfileBoundaryInterface) profileImpl.B).getGeoLocationPermissions();
        } catch (Exception e) {
            return null;
        }
    }

    @Nullable
    @Override
    public ServiceWorkerController getServiceWorkerController() {
        try {
            A4.b_2 profileImpl = (A4.b_2) this.delegate;
            if (!p.b.b()) {
                throw p.a();
            }
            return ((ProfileBoundaryInterface) profileImpl.B).getServiceWorkerController();
        } catch (Exception e) {
            return null;
        }
    }

    @Nullable
    @Override
    public WebStorage getWebStorage() {
        try {
            A4.b_2 profileImpl = (A4.b_2) this.delegate;
            if (!p.b.b()) {
                throw p.a();
            }
            return ((ProfileBoundaryInterface) profileImpl.B).getWebStorage();
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public String getName() {
        try {
            A4.b_2 profileImpl = (A4.b_2) this.delegate;
            if (!p.b.b()) {
                throw p.a();
            }
            return ((ProfileBoundaryInterface) profileImpl.B).getName();
        } catch (Exception e) {
            return null;
        }
    }
}
