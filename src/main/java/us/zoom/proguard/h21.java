package us.zoom.proguard;

import us.zoom.bridge.core.Fiche;

/**
 * Told how the interceptors treated a routing request.
 */
public interface h21 {
    /** Every interceptor let the request through. */
    void onContinue(Fiche fiche);

    /** An interceptor stopped the request. */
    void onInterrupt(Throwable reason);
}
