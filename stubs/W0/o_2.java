// Stand-in for ConstraintLayout-compose's ConstraintLayoutScope under an obfuscated name (W0.o_2): b helpers hash, d reset, c refs (B), b() a new reference, a constrainAs with the obfuscated ConstrainScope (W0.f_2).
package W0;

import androidx.compose.ui.Modifier;
import androidx.constraintlayout.compose.ConstraintLayoutScope;
import kotlin.Unit;

public final class o_2 {
    public final ConstraintLayoutScope scope;

    public o_2() {
        this(new ConstraintLayoutScope());
    }

    o_2(ConstraintLayoutScope scope) {
        this.scope = scope;
    }

    /** The helpers hash code. */
    public int getB() {
        return scope.getHelpersHashCode();
    }

    public void d() {
        scope.reset();
    }

    /** The refs come from this scope (field B) one at a time through b(). */
    public Refs c() {
        return new Refs(this);
    }

    public g_2 b() {
        return new g_2(scope.createRef());
    }

    public static final class Refs {
        public final Object B;

        Refs(Object scope) {
            B = scope;
        }
    }

    /** The element at ref, placed by the block (given a W0.f_2); the modifier does not depend on a scope's state. */
    public static Modifier a(Modifier modifier, g_2 ref, T7.c_2 block) {
        return new ConstraintLayoutScope().constrainAs(modifier, ref.getReference(), constrainScope -> {
            block.invoke(new f_2(constrainScope));
            return Unit.INSTANCE;
        });
    }

    /** The same, the block given as a Kotlin function. */
    public static Modifier a(Modifier modifier, g_2 ref, kotlin.jvm.functions.Function1<? super f_2, Unit> block) {
        return a(modifier, ref, (T7.c_2) scope -> block.invoke((f_2) scope));
    }
}
