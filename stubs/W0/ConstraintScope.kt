// Stand-in for ConstraintLayout-compose's ConstraintLayoutScope (constructor published-internal) under an invented name (W0.ConstraintScope): holds the scope.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package W0

import androidx.constraintlayout.compose.ConstraintLayoutScope

class ConstraintScope {
    val scope: ConstraintLayoutScope = ConstraintLayoutScope()
}
