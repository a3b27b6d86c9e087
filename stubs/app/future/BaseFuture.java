// Stands in for the futures library's abstract resolvable future (value slot set once by compare-and-set).
package app.future;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public abstract class BaseFuture {
    public static final Object NULL_VALUE = new Object();
    public static final AtomicHelper ATOMIC_HELPER = new AtomicHelper();

    public volatile Object value;

    public static final class Failure {
        public final Throwable exception;

        Failure(Throwable exception) {
            this.exception = exception;
        }
    }

    public static final class AtomicHelper {
        private static final AtomicReferenceFieldUpdater<BaseFuture, Object> VALUE =
                AtomicReferenceFieldUpdater.newUpdater(BaseFuture.class, Object.class, "value");

        public boolean casValue(BaseFuture future, Object expect, Object update) {
            return VALUE.compareAndSet(future, expect, update);
        }
    }

    // Wakes every thread waiting on the future.
    public static void complete(BaseFuture future) {
        synchronized (future) {
            future.notifyAll();
        }
    }

    /**
     * Unlike the futures library, this stub does not reject a null throwable, runs no listeners
     * and only wakes waiters through notifyAll.
     */
    public boolean setException(Throwable throwable) {
        if (ATOMIC_HELPER.casValue(this, null, new Failure(throwable))) {
            complete(this);
            return true;
        }
        return false;
    }
}
