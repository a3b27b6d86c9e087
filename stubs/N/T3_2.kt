// Stand-in for material3's Typography under an obfuscated name (N.T3_2): h titleMedium, k bodyMedium.
package N

import androidx.compose.material3.Typography
import androidx.compose.ui.text.TextStyle

typealias T3_2 = Typography

val Typography.h: TextStyle get() = titleMedium

val Typography.k: TextStyle get() = bodyMedium
