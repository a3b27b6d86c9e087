/*
 * Interface keyed by profile name: get, get-or-create or delete one profile, or list all stored
 * names.
 */
package us.zoom.proguard;

import java.util.List;

import us.zoom.hybrid.profile.IProfile;

/** A store of named WebView profiles. */
public interface IProfileStore {
    IProfile getOrCreateProfile(String name);

    boolean deleteProfile(String name);

    IProfile getProfile(String name);

    List<String> getAllProfileNames();
}
