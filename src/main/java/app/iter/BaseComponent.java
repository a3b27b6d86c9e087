/*
 * Abstract base type that adds no members to the class it extends.
 */
package app.iter;

import androidx.core.view.n0_2;

public abstract class BaseComponent extends n0_2 {
}
