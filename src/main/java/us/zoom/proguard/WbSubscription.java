package us.zoom.proguard;

import androidx.lifecycle.Observer;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** An observer's subscription to a stream of whiteboard events; its Source hands each event to the subscribed observers. */
public final class WbSubscription<T> {
    private final Observer<T> observer;

    private WbSubscription(Observer<T> observer) {
        this.observer = observer;
    }

    /** A stream of events that keeps no last value: only observers subscribed when an event is sent get it. */
    public static final class Source<T> {
        private final List<WbSubscription<T>> subscriptions = new CopyOnWriteArrayList<>();

        public WbSubscription<T> subscribe(Observer<T> observer) {
            WbSubscription<T> subscription = new WbSubscription<>(observer);
            subscriptions.add(subscription);
            return subscription;
        }

        public void unsubscribe(WbSubscription<T> subscription) {
            subscriptions.remove(subscription);
        }

        public void send(T event) {
            for (WbSubscription<T> subscription : subscriptions) {
                subscription.observer.onChanged(event);
            }
        }
    }
}
