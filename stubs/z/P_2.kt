// Stand-in for Compose foundation's PaddingValues under an obfuscated name (z.P_2).
package z

typealias P_2 = androidx.compose.foundation.layout.PaddingValues
