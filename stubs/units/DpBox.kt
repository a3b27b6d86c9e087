// Stand-in for Compose UI's Dp (boxed) under an invented name (units.DpBox).
package units

typealias DpBox = androidx.compose.ui.unit.Dp
