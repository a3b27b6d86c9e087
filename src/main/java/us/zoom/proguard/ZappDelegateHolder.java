package us.zoom.proguard;

/**
 * Holds the delegate that the showing web app uses for full-screen views and file choosers. The
 * delegate is removed when the web app's view is destroyed.
 */
public final class ZappDelegateHolder {
    private static final Slot SLOT = new Slot();

    private ZappDelegateHolder() {
    }

    public static Slot getDelegate() {
        return SLOT;
    }

    /** The current delegate, or null. */
    public static final class Slot {
        private Object delegate;

        public synchronized void set(Object delegate) {
            this.delegate = delegate;
        }

        public synchronized Object get() {
            return delegate;
        }

        public synchronized void remove() {
            delegate = null;
        }
    }
}
