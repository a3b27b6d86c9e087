/*
 * Lazily applies the owner's function to each element of the owner's sequence as it is pulled, so
 * length and order match the source; removal is unsupported.
 */
package app.iter;

import java.util.Iterator;

import kotlin.jvm.internal.markers.KMappedMarker;
import kotlin.sequences.Sequence;

public final class MappingIterator implements Iterator, KMappedMarker {
	public final Transform owner;
	public final Iterator iterator;

	public MappingIterator(Transform owner) {
		this.owner = owner;
		this.iterator = ((Sequence) owner.iterable).iterator();
	}

	@Override
	public boolean hasNext() {
		return this.iterator.hasNext();
	}

	@Override
	public Object next() {
		// Each call invokes the function again; results are not cached.
		return this.owner.function.invoke(this.iterator.next());
	}

	@Override
	public void remove() {
		throw new UnsupportedOperationException("Operation is not supported for read-only collection");
	}
}
