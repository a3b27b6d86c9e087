package us.zoom.proguard;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the requests registered for one JS API. Each request lives as long as its owner: it is
 * dropped when the owner is destroyed.
 */
public final class JsApiHandler {
    private final List<Object> requests = new ArrayList<>();

    public void register(@NonNull LifecycleOwner owner, @NonNull final Object request) {
        if (owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
            return;
        }
        synchronized (requests) {
            requests.add(request);
        }
        owner.getLifecycle().addObserver(new LifecycleEventObserver() {
            @Override
            public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    source.getLifecycle().removeObserver(this);
                    unregister(request);
                }
            }
        });
    }

    public void unregister(Object request) {
        synchronized (requests) {
            requests.remove(request);
        }
    }

    /** A copy of the live requests, oldest first. */
    public List<Object> getRequests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }
}
