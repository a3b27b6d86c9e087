package us.zoom.sdk;

import us.zoom.proguard.ListenerCallback;

/** The state of a call out to a phone. */
public interface DialOutStatusListener extends ListenerCallback {
    void onDialOutStatusChanged(int status);
}
