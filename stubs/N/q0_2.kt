// Stand-in for material3's ButtonColors under an obfuscated name (N.q0_2).
package N

typealias q0_2 = androidx.compose.material3.ButtonColors
