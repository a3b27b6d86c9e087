// Stand-in for Compose UI's MeasurePolicy under an invented name (v0.MeasurePolicy).
package v0

typealias MeasurePolicy = androidx.compose.ui.layout.MeasurePolicy
