/*
 * Holds one composable lambda that lays out sample ZMSwitch controls on the theme background
 * color, and that PreviewSwitch passes as its theme content. Because the lambda is a val inside a
 * nested object, it is created once and every caller reads that same instance.
 */
package us.zoom.prism.compose.widgets.switches

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import us.zoom.proguard.PrismTheme

internal object ComposableSingletons {
    internal object ZMPrismSwitchKt {
        // One row per showIcon/enabled combination, each with an unchecked and a checked switch.
        val previewContent: @Composable () -> Unit = {
            val spacerDimen = 30.dp
            Column(
                Modifier
                    .background(PrismTheme.colors().backgroundColor)
            ) {
                Row {
                    // The change callback does nothing and checked is a constant, so each sample
                    // stays in the state shown.
                    ZMSwitch(false, onCheckedChange = {}, showIcon = false)
                    Spacer(Modifier.width(spacerDimen))
                    ZMSwitch(true, onCheckedChange = {}, showIcon = false)
                }

                // Rows are spaced 30 dp apart, and the two switches in each row are spaced 30 dp
                // apart as well.
                Spacer(Modifier.height(spacerDimen))
                Row {
                    // The fourth positional argument fills the enabled parameter, so this row
                    // shows disabled switches without icons.
                    ZMSwitch(false, onCheckedChange = {}, showIcon = false, false)
                    Spacer(Modifier.width(spacerDimen))
                    ZMSwitch(true, onCheckedChange = {}, showIcon = false, false)
                }

                Spacer(Modifier.height(spacerDimen))
                Row {
                    // With showIcon set, the unchecked switch shows the Close icon on its thumb
                    // and the checked switch shows Check.
                    ZMSwitch(false, onCheckedChange = {}, showIcon = true)
                    Spacer(Modifier.width(spacerDimen))
                    ZMSwitch(true, onCheckedChange = {}, showIcon = true)
                }

                Spacer(Modifier.height(spacerDimen))
                Row {
                    // This row combines icons with enabled set to false.
                    ZMSwitch(false, onCheckedChange = {}, showIcon = true, false)
                    Spacer(Modifier.width(spacerDimen))
                    ZMSwitch(true, onCheckedChange = {}, showIcon = true, false)
                }
            }
        }
    }
}
