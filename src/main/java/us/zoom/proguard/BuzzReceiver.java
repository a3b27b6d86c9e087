package us.zoom.proguard;

/** A buzz that picks how it is set off. */
public abstract class BuzzReceiver extends BuzzHandler {
    public abstract BuzzStrategy strategy();
}
