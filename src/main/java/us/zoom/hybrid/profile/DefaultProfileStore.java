/*
 * Fallback IProfileStore holding only the default profile. Any name, whether looked up or created,
 * maps to that same instance, nothing is ever deleted, and the name list holds one entry.
 */
package us.zoom.hybrid.profile;

import java.util.Arrays;
import java.util.List;

import us.zoom.proguard.IProfileStore;

final class DefaultProfileStore implements IProfileStore {
    private final IProfile defaultProfile;

    private DefaultProfileStore() {
        this.defaultProfile = DefaultProfile.DefaultProfileHolder.getInstance();
    }

    @Override
    public IProfile getOrCreateProfile(String name) {
        return defaultProfile;
    }

    @Override
    public boolean deleteProfile(String name) {
        return false;
    }

    @Override
    public IProfile getProfile(String name) {
        return defaultProfile;
    }

    @Override
    public List<String> getAllProfileNames() {
        // Arrays.asList gives a fixed-size list, so callers cannot add to it or remove from it.
        return Arrays.asList(defaultProfile.getName());
    }

    public static class DefaultProfileStoreHolder {

        private final static DefaultProfileStore INST = new DefaultProfileStore();

        public static DefaultProfileStore getInstance() {
            return INST;
        }
    }
}
