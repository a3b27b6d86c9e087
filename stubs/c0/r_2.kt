// Stand-in for Compose UI's Modifier under an obfuscated name (c0.r_2): j = then.
package c0

import androidx.compose.ui.Modifier

typealias r_2 = Modifier

fun Modifier.j(other: Modifier): Modifier = then(other)
