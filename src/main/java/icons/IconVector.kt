package icons

import androidx.compose.ui.graphics.vector.ImageVector

/** Sample glyph of the in-person page previews (the icon-button plus sign). */
fun iconVector(): ImageVector = ButtonIcons.vector
