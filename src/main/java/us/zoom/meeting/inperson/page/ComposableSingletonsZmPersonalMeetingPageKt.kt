/*
 * Keeps composable lambdas as vals on a singleton object, so each lambda instance is created once
 * and then reused: a small icon, cancel and OK labels, and a waiting card. The label lambdas take
 * a RowScope receiver, so they can run only in Row-scoped slots such as button content.
 */
package us.zoom.meeting.inperson.page

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import icons.iconVector
import us.zoom.proguard.AppTheme
import us.zoom.videomeetings.R

object `ComposableSingletonsZmPersonalMeetingPageKt` {
    val `lambda-1`: @Composable () -> Unit = {
        Icon(iconVector(), "", Modifier.size(16.dp))
    }
    val `lambda-2`: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.zm_btn_cancel))
    }
    val `lambda-3`: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.zm_btn_ok))
    }
    /**
     * Background comes before padding, so the 8dp inset sits inside the rounded,
     * container-coloured 250x60dp box.
     */
    val `lambda-4`: @Composable () -> Unit = {
        Box(
            Modifier.size(250.dp, 60.dp)
                .background(AppTheme.colors.containerColor, MaterialTheme.shapes.medium)
                .padding(8.dp),
            contentAlignment = Alignment.Center
        ) {
            // Spacing of 16dp separates the spinner and the text, and the pair stays centred when
            // it is narrower than the row.
            Row(
                horizontalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterHorizontally),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Without a progress value it spins indefinitely; at 42dp it fits the 44dp of
                // height left after 8dp padding on each side of the 60dp box.
                CircularProgressIndicator(
                    Modifier.size(42.dp),
                    color = AppTheme.colors.indicatorColor,
                    trackColor = MaterialTheme.colorScheme.surfaceVariant
                )
                Text(
                    stringResource(R.string.zm_msg_waiting),
                    color = AppTheme.colors.textColor,
                    style = MaterialTheme.typography.bodyMedium
                )
            }
        }
    }
}
