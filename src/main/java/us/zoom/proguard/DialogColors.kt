package us.zoom.proguard

import androidx.compose.ui.graphics.Color

/**
 * Colors of an alert dialog: body (container) and head backgrounds, message text and title text.
 * containerColor and textColor are the body background and the message color under the names the
 * dialog reads.
 */
data class DialogColors(
    val bodyBackground: Color,
    val headBackground: Color,
    val descColor: Color,
    val titleColor: Color = Color.Unspecified,
) {
    val containerColor: Color get() = bodyBackground
    val textColor: Color get() = descColor
}
