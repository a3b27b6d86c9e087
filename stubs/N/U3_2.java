// Stand-in for material3's (internal) LocalTypography under an obfuscated name (N.U3_2.a).
package N;

import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

public final class U3_2 {
    public static final ProvidableCompositionLocal<Typography> a = TypographyKt.getLocalTypography();

    private U3_2() {
    }
}
