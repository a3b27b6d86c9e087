package us.zoom.uinova.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** A floating tip: the [icon] then the [message], on a rounded [background]. */
@Composable
fun BaseTips(
    modifier: Modifier,
    message: String,
    background: Color,
    contentColor: Color,
    icon: @Composable () -> Unit,
) {
    Row(
        modifier = modifier
            .padding(8.dp)
            .background(background, RoundedCornerShape(8.dp))
            .padding(horizontal = 12.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        icon()
        Spacer(Modifier.width(8.dp))
        Text(text = message, color = contentColor)
    }
}
