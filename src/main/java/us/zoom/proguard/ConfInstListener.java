package us.zoom.proguard;

/** Hears an event of one conference instance, for the given user. */
public interface ConfInstListener {
    void onConfInstEvent(ConfInstInfo confInstInfo, long userId);
}
