/*
 * Shared empty sequence: iterating yields nothing, and getAt returns the same instance for every
 * index.
 */
package app.iter;

import collections.EmptyIterator;

import java.util.Iterator;

import kotlin.sequences.Sequence;

public final class SingletonIterable implements Sequence, IndexedIterable {
    public static final SingletonIterable EMPTY = new SingletonIterable();

    @Override
    public Sequence getAt(int index) {
        return EMPTY;
    }

    @Override
    public Iterator iterator() {
        return EmptyIterator.INSTANCE;
    }

}
