/*
 * Composable callable that draws the title string given at construction as bold 17sp text. The
 * string is fixed per instance, so a new title needs a new TitleTextContent.
 */
package us.zoom.meeting.inperson.page

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

internal class TitleTextContent(private val titleStr: String) {

    @Composable
    operator fun invoke() {
        Text(text = titleStr, fontSize = 17.sp, fontWeight = FontWeight.Bold)
    }
}
