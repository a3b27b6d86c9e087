// Stand-in for material3's ColorScheme colours as packed colour values under obfuscated names (extensions of ColorScheme in N), picked by their use on the plan screens: c primary (spinner, selected border, annual button), j secondary (monthly button), t_3 surface (plan option background).
package N

import androidx.compose.material3.ColorScheme

val ColorScheme.c: Long get() = primary.value.toLong()

val ColorScheme.j: Long get() = secondary.value.toLong()

val ColorScheme.t_3: Long get() = surface.value.toLong()
