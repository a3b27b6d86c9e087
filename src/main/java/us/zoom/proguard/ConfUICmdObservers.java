/*
 * Delivers meeting UI commands to one screen's observers, keyed so a screen can replace or drop
 * its set. addObservers copies the type-to-observer map into a Registration, stores it under the
 * key and registers it with ConfUIEventHelper for each of those types. When
 * ConfUIEventHelper.dispatch reaches the registration, handleUICommand picks the observer for the
 * command's type and calls it on the main thread. Removal goes through removeObservers, called
 * directly, on re-adding the same key, or on the activity's destroy.
 */
package us.zoom.proguard;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.belrozo.videobox.conference.context.ZmUISessionType;
import com.belrozo.videobox.conference.model.message.ZmConfUICmdType;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Hands the data of meeting UI commands to a screen's observers on the main thread, one observer per command type,
 * registered under a key; they are removed with removeObservers or when the activity is destroyed.
 */
public class ConfUICmdObservers {
    private final Map<String, Registration> registrations = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public void addObservers(FragmentActivity activity, String key, HashMap<ZmConfUICmdType, Observer> observers) {
        // Null or empty input registers nothing and leaves any earlier registration under the key
        // in place.
        if (activity == null || key == null || observers == null || observers.isEmpty()) {
            return;
        }
        // Re-adding a key first unregisters the old registration, so its types stop reaching the
        // old observers.
        removeObservers(key);
        // The copy keeps the registered types and the looked-up observers the same even if the
        // caller changes its map later.
        Registration registration = new Registration(new HashMap<>(observers));
        registrations.put(key, registration);
        ConfUIEventHelper.register(activity, ZmUISessionType.Dialog, registration, registration.observers.keySet());
        activity.getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onDestroy(@NonNull LifecycleOwner owner) {
                // The identity check stops an older activity's destroy from removing a newer
                // registration under the same key: key added for activity A, then for B; A's
                // destroy finds B's registration and leaves it.
                if (registrations.get(key) == registration) {
                    removeObservers(key);
                }
            }
        });
    }

    public void removeObservers(String key) {
        // An unknown key removes nothing and unregisters nothing.
        Registration registration = registrations.remove(key);
        if (registration != null) {
            ConfUIEventHelper.unregister(this, ZmUISessionType.Dialog, registration, registration.observers.keySet(), true);
        }
    }

    private final class Registration extends WeakUIHandler<Object> {
        final Map<ZmConfUICmdType, Observer> observers;

        Registration(Map<ZmConfUICmdType, Observer> observers) {
            super(null);
            this.observers = observers;
        }

        @SuppressWarnings("unchecked")
        @Override
        public <D> boolean handleUICommand(ConfUICommand<D> command) {
            Observer observer = observers.get(command.getInfo().getType());
            if (observer == null) {
                // Returning false for a type without an observer keeps dispatch's result true only
                // when something was delivered.
                return false;
            }
            D data = command.getData();
            // On the main thread the observer runs at once; otherwise it is posted, so true is
            // returned before the observer has run, with the data taken at dispatch time.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                observer.onChanged(data);
            } else {
                mainHandler.post(() -> observer.onChanged(data));
            }
            return true;
        }

        @Override
        public boolean onUserStatusChanged(int confId, int status, long userId, int result) {
            return false;
        }

        @Override
        public boolean onUsersStatusChanged(int type, boolean status, int result, List<Long> users) {
            return false;
        }
    }
}
