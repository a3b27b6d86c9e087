package com.belrozo.videobox.billing

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

private val ZmBlue = Color(0xFF0E71EB)

/** The app's Material 3 theme: blue primary on a light or dark scheme that follows the system. */
@Composable
fun ZMTheme(content: @Composable () -> Unit) {
    val colors = if (isSystemInDarkTheme()) {
        darkColorScheme(primary = ZmBlue, background = Color(0xFF131619), surface = Color(0xFF131619))
    } else {
        lightColorScheme(primary = ZmBlue, background = Color.White, surface = Color.White)
    }
    MaterialTheme(colorScheme = colors, content = content)
}
