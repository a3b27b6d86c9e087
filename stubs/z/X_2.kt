// Stand-in for Compose foundation's RowScope under an obfuscated name (z.X_2).
package z

typealias X_2 = androidx.compose.foundation.layout.RowScope
