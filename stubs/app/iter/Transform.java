// Stands in for the Kotlin stdlib's internal filtering / take-while / mapping sequences (one class, kind picks the iterator).
package app.iter;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;

public final class Transform implements Sequence {
    public static final int FILTER_NOT = 0;
    public static final int TAKE_WHILE = 1;
    public static final int MAP = 2;

    public final Sequence iterable;
    public final Function1 function;
    public final int kind;

    public Transform(Sequence iterable, Function1 function, int kind) {
        this.iterable = iterable;
        this.function = function;
        this.kind = kind;
    }

    @Override
    public Iterator iterator() {
        switch (kind) {
            case FILTER_NOT:
                return new FilterIterator(this);
            case TAKE_WHILE:
                return new FilterIterator(this, (byte) 0);
            // Any kind other than FILTER_NOT or TAKE_WHILE gets the mapping iterator, not only
            // MAP.
            default:
                return new MappingIterator(this);
        }
    }
}
