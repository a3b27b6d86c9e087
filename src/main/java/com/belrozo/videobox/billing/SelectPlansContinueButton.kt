/*
 * Draws the centered continue label inside a Row and picks its text color from whether the annual
 * plan is selected.
 */
package com.belrozo.videobox.billing

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp

@Composable
internal fun RowScope.SelectPlansContinueButton(isAnnualSelected: Boolean) {
    // The explicit color, fontSize and fontWeight override the matching fields of bodyMedium, so
    // only the style's remaining attributes, such as font family and line height, still apply.
    Text(
        text = stringResource(id = us.zoom.videomeetings.R.string.zm_btn_continue),
        color = colorResource(
            id = if (isAnnualSelected) us.zoom.videomeetings.R.color.zm_v1_white_600
            else us.zoom.videomeetings.R.color.zm_v1_gray_C600_alpha63
        ),
        fontSize = 17.sp,
        fontWeight = FontWeight.SemiBold,
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.bodyMedium
    )
}
