/*
 * A sequence that can also return another sequence for an int argument.
 */
package app.iter;

import kotlin.sequences.Sequence;

public interface IndexedIterable extends Sequence {
    Sequence getAt(int stepOver);
}
