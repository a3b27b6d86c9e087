// Stand-in helper for compiled composable lambdas of one parameter (a function of the parameter, Composer and changed flags): calls them as Function3, which Kotlin's function-type casts reject for composable lambdas (they report arity 2).
package Y;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function3;

public final class Function3Calls {
    private Function3Calls() {
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void call(Object function, Object parameter, Composer composer, int changed) {
        ((Function3) function).invoke(parameter, composer, changed);
    }
}
