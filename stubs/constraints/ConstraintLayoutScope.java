// Stand-in for ConstraintLayout-compose's ConstraintLayoutScope under an invented name (constraints.ConstraintLayoutScope): helpers hash, reset, refs, and constrainAs with the invented ConstrainScope.
package constraints;

import androidx.compose.ui.Modifier;
import androidx.constraintlayout.compose.ConstrainedLayoutReference;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ConstraintLayoutScope {
    public final androidx.constraintlayout.compose.ConstraintLayoutScope scope;

    public ConstraintLayoutScope(androidx.constraintlayout.compose.ConstraintLayoutScope scope) {
        this.scope = scope;
    }

    public int getHelpersHashCode() {
        return scope.getHelpersHashCode();
    }

    public void reset() {
        scope.reset();
    }

    /** The refs come from this scope (Refs.scope) one at a time through createRef. */
    public Refs createRefs() {
        return new Refs(this);
    }

    public ConstrainedLayoutReference createRef() {
        return scope.createRef();
    }

    public static final class Refs {
        public final Object scope;

        Refs(Object scope) {
            this.scope = scope;
        }
    }

    /** The element at ref, placed by constrainBlock (the modifier does not depend on a scope's state). */
    public static Modifier constrainAs(Modifier modifier, ConstrainedLayoutReference ref, Function1<? super ConstrainScope, Unit> constrainBlock) {
        return new androidx.constraintlayout.compose.ConstraintLayoutScope().constrainAs(modifier, ref, scope -> {
            constrainBlock.invoke(new ConstrainScope(scope));
            return Unit.INSTANCE;
        });
    }
}
