package us.zoom.hybrid.profile;

import androidx.annotation.Nullable;

import i2.k_2;
import i2.p;

import java.lang.reflect.InvocationHandler;
import java.util.ArrayList;
import java.util.List;

import org.chromium.support_lib_boundary.ProfileBoundaryInterface;
import org.chromium.support_lib_boundary.ProfileStoreBoundaryInterface;

import us.zoom.proguard.IProfileStore;

/**
 * A store backed by the boundary profile store. Failures become null, false or an empty list
 * rather than exceptions. A null from getOrCreateProfile is what makes WebProfileCompat use the
 * default store.
 */
final class BoundaryProfileStore implements IProfileStore {

    private BoundaryProfileStore() {
    }

    @Nullable
    @Override
    public IProfile getOrCreateProfile(String name) {
        try {
            k_2 profileStore = k_2.g();
            if (!p.b.b()) {
                throw p.a();
            }
            ProfileBoundaryInterface boundaryInterface = (ProfileBoundaryInterface) s8.a_2.i(
                    ProfileBoundaryInterface.class,
                    ((ProfileStoreBoundaryInterface) profileStore.B).getOrCreateProfile(name));
            // Each call wraps the profile in a new WrappedProfile, so two calls for the same name
            // give different objects.
            h2.b_2 delegate = new A4.b_2(boundaryInterface, 26);
            return new WrappedProfile(delegate);
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public boolean deleteProfile(String name) {
        try {
            k_2 profileStore = k_2.g();
            if (!p.b.b()) {
                throw p.a();
            }
            // A result of false covers both "nothing deleted" and any failure.
            return ((ProfileStoreBoundaryInterface) profileStore.B).deleteProfile(name);
        } catch (Exception e) {
            return false;
        }
    }

    @Nullable
    @Override
    public IProfile getProfile(String name) {
        try {
            k_2 profileStore = k_2.g();
            if (!p.b.b()) {
                throw p.a();
            }
            InvocationHandler invocationHandler = ((ProfileStoreBoundaryInterface) profileStore.B).getProfile(name);
            h2.b_2 delegate = null;
            // A null handler means no profile has that name. The result is then null, and no
            // profile is created.
            if (invocationHandler != null) {
                ProfileBoundaryInterface boundaryInterface = (ProfileBoundaryInterface) s8.a_2.i(
                        ProfileBoundaryInterface.class, invocationHandler);
                delegate = new A4.b_2(boundaryInterface, 26);
            }
            return delegate != null ? new WrappedProfile(delegate) : null;
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public List<String> getAllProfileNames() {
        try {
            k_2 profileStore = k_2.g();
            if (!p.b.b()) {
                throw p.a();
            }
            return ((ProfileStoreBoundaryInterface) profileStore.B).getAllProfileNames();
        } catch (Exception e) {
            // On failure the list is empty and mutable, and it does not contain the default
            // profile name.
            return new ArrayList<>();
        }
    }

    public static class BoundaryProfileStoreHolder {

        private final static BoundaryProfileStore INST = new BoundaryProfileStore();

        public static BoundaryProfileStore getInstance() {
            return INST;
        }
    }
}
