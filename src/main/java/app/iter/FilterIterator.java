/*
 * Iterates lazily over the source's sequence in one of two modes, chosen by which constructor is
 * used: mode 0 yields only the items the source's function rejects, and mode 1 yields items until
 * the function first rejects one. hasNext and next share a one-item lookahead held in nextValue
 * and state, fetching on demand, so either may be called first. For example, with a function that
 * accepts even numbers over 2, 4, 5, 6, mode 0 yields 5 and mode 1 yields 2 and 4.
 */
package app.iter;

import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.jvm.internal.markers.KMappedMarker;
import kotlin.sequences.Sequence;

public final class FilterIterator implements Iterator, KMappedMarker {
    public final Iterator iterator;
    public final Sequence source;
    public Object nextValue;
    /**
     * -1 means nothing is fetched yet, 1 means nextValue holds the next item, and 0 means the end
     * was reached; no code leaves 0, so the end is sticky.
     */
    public int state;
    public final int mode;

    public FilterIterator(Transform source) {
        this.mode = 0;
        this.source = source;
        this.iterator = ((Sequence) source.iterable).iterator();
        this.state = -1;
    }

    /**
     * The byte argument is unused; it only selects this overload, which sets mode 1.
     */
    public FilterIterator(Transform source, byte b_1) {
        this.mode = 1;
        this.source = source;
        this.iterator = ((Sequence) source.iterable).iterator();
        this.state = -1;
    }

    // Skips items the function accepts and stops at the first one it rejects
    public void fetchNextRejected() {
        while(this.iterator.hasNext()) {
            Object item = this.iterator.next();
            boolean result = (Boolean) ((Transform) this.source).function.invoke(item);

            if(!result) {
                this.nextValue = item;
                this.state = 1;
                return;
            }
        }

        // Reached only when the sequence ran out with no rejected item left.
        this.state = 0;
    }

    // Takes the next item only while the function accepts it
    public void fetchNextAccepted() {
        // A single item is examined: the first rejected item ends iteration for good and is itself
        // dropped.
        if(this.iterator.hasNext()) {
            Object item = this.iterator.next();
            if((Boolean) ((Transform) this.source).function.invoke(item)) {
                this.state = 1;
                this.nextValue = item;
                return;
            }
        }

        this.state = 0;
    }

    @Override
    public boolean hasNext() {
        switch(this.mode) {
            case 0:
                if(this.state == -1) {
                    this.fetchNextRejected();
                }

                return this.state == 1;
            default:
                if(this.state == -1) {
                    this.fetchNextAccepted();
                }

                return this.state == 1;
        }

    }

    @Override
    public Object next() {
        switch(this.mode) {
            case 0: {
                if(this.state == -1) {
                    this.fetchNextRejected();
                }

                if(this.state == 0) {
                    throw new NoSuchElementException();
                } else {
                    Object v = this.nextValue;
                    this.nextValue = null;
                    this.state = -1;
                    return v;
                }
            }

            default: {
                if(this.state == -1) {
                    this.fetchNextAccepted();
                }

                if(this.state == 0) {
                    throw new NoSuchElementException();
                }
                Object v = this.nextValue;
                this.nextValue = null;
                this.state = -1;
                return v;
            }
        }
    }
    @Override
    public void remove() {
        switch(this.mode) {
            case 0:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            default:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }
}
