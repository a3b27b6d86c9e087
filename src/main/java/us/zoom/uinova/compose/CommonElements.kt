/*
 * Draws a Compose waiting screen whose colours all come from the Prism theme, so it follows
 * whatever theme the caller has provided above it.
 */
package us.zoom.uinova.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import us.zoom.prism.compose.theme.LocalZMPrismColors

/**
 * The full-screen waiting state ("Preparing", "Connecting", "Leaving"): a spinner with the message
 * under it, centred on the theme's background.
 */
@Composable
fun CommonElements(message: String) {
    // The composition local gives the nearest provided Prism colour set, and the background,
    // spinner and text all take their colours from it.
    val colors = LocalZMPrismColors.current
    Column(
        modifier = Modifier.fillMaxSize().background(colors.backgroundColor),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        CircularProgressIndicator(modifier = Modifier.size(32.dp), color = colors.primary)
        // The 16 dp gap keeps the message apart from the 32 dp spinner.
        Spacer(modifier = Modifier.height(16.dp))
        // Centred alignment keeps a long message centred on every line when it wraps.
        Text(text = message, color = colors.textColorPrimary, textAlign = TextAlign.Center)
    }
}
