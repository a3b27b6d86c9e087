// Stand-in for ConstraintLayout-compose's (internal) Measurer under an obfuscated name (W0.t_2): the layout's design-info source.
package W0

import androidx.constraintlayout.compose.DesignInfoProvider

interface t_2 : DesignInfoProvider
