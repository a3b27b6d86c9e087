package us.zoom.bridge.core;

import java.util.List;

import us.zoom.proguard.h21;

/**
 * Runs a routing request through its interceptors in order; each one passes it on or stops it.
 */
public class InterceptorServiceImpl {
    /** One step of the chain: calls callback.onContinue to pass the request on. */
    public interface Interceptor {
        void process(Fiche fiche, h21 callback);
    }

    /**
     * The chain's task body: runs every interceptor of the list over fiche, then tells callback.
     */
    public static void a(InterceptorServiceImpl service, List interceptors, Fiche fiche, h21 callback) {
        service.proceed(interceptors, 0, fiche, callback);
    }

    private void proceed(final List interceptors, final int index, Fiche fiche, final h21 callback) {
        if (interceptors == null || index >= interceptors.size()) {
            if (fiche.tag != null) {
                callback.onInterrupt(new IllegalStateException(String.valueOf(fiche.tag)));
            } else {
                callback.onContinue(fiche);
            }
            return;
        }
        Interceptor interceptor = (Interceptor) interceptors.get(index);
        interceptor.process(fiche, new h21() {
            @Override
            public void onContinue(Fiche next) {
                proceed(interceptors, index + 1, next, callback);
            }

            @Override
            public void onInterrupt(Throwable reason) {
                fiche.tag = reason == null ? "interrupted" : reason;
                callback.onInterrupt(reason);
            }
        });
    }
}
