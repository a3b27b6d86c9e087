// Stands in for the player's DRM session reference (a handle released once), merged under the app's name.
package app.dispatch;

public interface FeatureMarker {
    void release();
}
