// Stand-in for Compose UI's Dp (boxed) under an obfuscated name (Q0.e_2).
package Q0

typealias e_2 = androidx.compose.ui.unit.Dp
