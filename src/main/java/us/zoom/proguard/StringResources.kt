package us.zoom.proguard

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import vectors.LabelIcons

/** Resolves the icon keys of TextFieldStrings to painters. */
object StringResources {
    @Composable
    fun icon(key: TextFieldStrings.Default): Painter = when (key) {
        TextFieldStrings.Default.Label -> LabelIcons.icon()
    }
}
