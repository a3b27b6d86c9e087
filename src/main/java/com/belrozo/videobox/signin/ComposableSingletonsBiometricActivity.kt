package com.belrozo.videobox.signin

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import us.zoom.videomeetings.R

// Full-screen surface in the theme's background color, without content
internal val biometricBackground: @Composable () -> Unit = {
    Surface(modifier = Modifier.fillMaxSize(), color = MaterialTheme.colorScheme.background) {}
}

// Label shown inside the cancel TextButton
internal val biometricCancelButtonContent: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.zm_biometric_cancel_697820),
        color = colorResource(R.color.zm_v2_btn_txt_blue_normal),
        fontSize = 17.sp,
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.bodyMedium
    )
}
