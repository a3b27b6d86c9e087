// Stand-in for Compose material's (internal) LocalColors under an invented name (material.ThemeColorsKt.LocalThemeColors).
package material;

import androidx.compose.material.Colors;
import androidx.compose.material.ColorsKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

public final class ThemeColorsKt {
    public static final ProvidableCompositionLocal<Colors> LocalThemeColors = ColorsKt.getLocalColors();

    private ThemeColorsKt() {
    }
}
