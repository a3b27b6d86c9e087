package us.zoom.proguard;

/** The app's event bus: subscribers' methods marked with the subscribe annotation get posted events. */
public final class EventBusManager {
    private static final EventBusManager INSTANCE = new EventBusManager();

    private EventBusManager() {
    }

    public static EventBusManager getInstance() {
        return INSTANCE;
    }

    public void register(Object subscriber) {
        AppEventBus.getInstance().register(subscriber);
    }

    public void unregister(Object subscriber) {
        AppEventBus.getInstance().unregister(subscriber);
    }

    public void post(Object event) {
        AppEventBus.getInstance().post(event);
    }
}
