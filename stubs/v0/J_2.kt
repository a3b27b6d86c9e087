// Stand-in for Compose UI's MeasurePolicy under an obfuscated name (v0.J_2).
package v0

typealias J_2 = androidx.compose.ui.layout.MeasurePolicy
