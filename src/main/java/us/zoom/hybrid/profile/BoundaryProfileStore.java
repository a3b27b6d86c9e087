/*
 * Thin IProfileStore over androidx.webkit.ProfileStore that turns failures into neutral results.
 * Each method fetches the ProfileStore singleton and checks the MULTI_PROFILE feature, throwing
 * UnsupportedOperationException when it is missing. Its own catch then converts that exception, or
 * any other Exception, into null, false or an empty list. Returned profiles are wrapped in
 * WrappedProfile, and the single instance is reached through BoundaryProfileStoreHolder.
 */
package us.zoom.hybrid.profile;

import androidx.annotation.Nullable;

import androidx.webkit.Profile;
import androidx.webkit.ProfileStore;
import androidx.webkit.WebViewFeature;

import java.util.ArrayList;
import java.util.List;

import us.zoom.proguard.IProfileStore;

final class BoundaryProfileStore implements IProfileStore {

    private BoundaryProfileStore() {
    }

    @Nullable
    @Override
    public IProfile getOrCreateProfile(String name) {
        try {
            ProfileStore profileStore = ProfileStore.getInstance();
            if (!WebViewFeature.isFeatureSupported(WebViewFeature.MULTI_PROFILE)) {
                throw new UnsupportedOperationException("This method is not supported by the current version of the framework and the current WebView APK");
            }
            // May create a profile under this name. Null is returned if anything fails, and
            // WebProfileCompat treats that null as the cue to fall back to the default store.
            Profile delegate = profileStore.getOrCreateProfile(name);
            return new WrappedProfile(delegate);
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public boolean deleteProfile(String name) {
        try {
            ProfileStore profileStore = ProfileStore.getInstance();
            if (!WebViewFeature.isFeatureSupported(WebViewFeature.MULTI_PROFILE)) {
                throw new UnsupportedOperationException("This method is not supported by the current version of the framework and the current WebView APK");
            }
            // Returns the store's answer, or false when the call fails or the WebView lacks the
            // feature.
            return profileStore.deleteProfile(name);
        } catch (Exception e) {
            return false;
        }
    }

    @Nullable
    @Override
    public IProfile getProfile(String name) {
        try {
            ProfileStore profileStore = ProfileStore.getInstance();
            if (!WebViewFeature.isFeatureSupported(WebViewFeature.MULTI_PROFILE)) {
                throw new UnsupportedOperationException("This method is not supported by the current version of the framework and the current WebView APK");
            }
            // A null profile means no profile has that name. The result is then null, and no
            // profile is created.
            Profile delegate = profileStore.getProfile(name);
            return delegate != null ? new WrappedProfile(delegate) : null;
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public List<String> getAllProfileNames() {
        try {
            ProfileStore profileStore = ProfileStore.getInstance();
            if (!WebViewFeature.isFeatureSupported(WebViewFeature.MULTI_PROFILE)) {
                throw new UnsupportedOperationException("This method is not supported by the current version of the framework and the current WebView APK");
            }
            return profileStore.getAllProfileNames();
        } catch (Exception e) {
            // Failure yields a new empty list rather than null.
            return new ArrayList<>();
        }
    }

    /**
     * Holder idiom: INST is built when this holder class is first initialized, and the private
     * constructor keeps it the only instance.
     */
    public static class BoundaryProfileStoreHolder {

        private final static BoundaryProfileStore INST = new BoundaryProfileStore();

        public static BoundaryProfileStore getInstance() {
            return INST;
        }
    }
}
