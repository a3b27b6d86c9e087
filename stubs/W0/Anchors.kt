// Stand-in for ConstraintLayout-compose's guideline anchor types under obfuscated names (W0.i horizontal, W0.j vertical).
package W0

import androidx.constraintlayout.compose.ConstraintLayoutBaseScope

typealias i = ConstraintLayoutBaseScope.HorizontalAnchor

typealias j = ConstraintLayoutBaseScope.VerticalAnchor
