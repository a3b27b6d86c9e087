// Stand-in for ConstraintLayout-compose's dimension description under an obfuscated name (W0.s_2): a Dimension constant or a fixed size.
package W0

import N.a3_2
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.Dimension

class s_2(val dimension: Dimension) {
    constructor(size: a3_2) : this(Dimension.value(size.value.dp))
}
