// Stand-in for Compose material's (internal) LocalTypography under an invented name (material.ThemeTypographyKt.LocalThemeTypography).
package material;

import androidx.compose.material.Typography;
import androidx.compose.material.TypographyKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

public final class ThemeTypographyKt {
    public static final ProvidableCompositionLocal<Typography> LocalThemeTypography = TypographyKt.getLocalTypography();

    private ThemeTypographyKt() {
    }
}
