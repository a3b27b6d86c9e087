// Stand-in for material3's (internal) LocalColorScheme under an obfuscated name (N.H0_2.a).
package N;

import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

public final class H0_2 {
    public static final ProvidableCompositionLocal<ColorScheme> a = ColorSchemeKt.getLocalColorScheme();

    private H0_2() {
    }
}
