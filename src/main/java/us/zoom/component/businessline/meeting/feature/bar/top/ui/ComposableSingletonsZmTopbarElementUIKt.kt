/*
 * Holds three ready-made composable lambdas as object properties, so callers can reuse the same
 * lambda instances. Each lambda wraps top bar widgets in a container with the same background
 * color. The first shows a single title button, the second shows two icon buttons, and the third
 * assembles a complete floating top bar from the same kinds of resources.
 */
package us.zoom.component.businessline.meeting.feature.bar.top.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import us.zoom.component.businessline.meeting.feature.bar.top.data.ZmTopbarItem
import us.zoom.videomeetings.R

// Sample top bar content on a dark background with no-op click handlers.
internal object ComposableSingletonsZmTopbarElementUIKt {
    /**
     * The Box has no size modifier, so it wraps the single TitleButton. That button pairs the
     * title icon drawable with the app name string.
     */
    val appNameLambda: @Composable () -> Unit = {
        Box(
            modifier = Modifier.background(color = Color(0xFF1C1C1E)),
            content = {
                TitleButton(
                    iconId = R.drawable.icon_topbar_encryption_gcm,
                    textId = R.string.zm_app_name,
                    onClick = {}
                )
            }
        )
    }

    /**
     * The Row lays out two TopbarButtons with the same icon side by side. Only the enabled flag
     * differs, so the enabled and disabled looks can be compared directly.
     */
    val switchCameraLambda: @Composable () -> Unit = {
        Row(
            modifier = Modifier.background(color = Color(0xFF1C1C1E)),
            content = {
                TopbarButton(
                    vectorIconId = R.drawable.icon_topbar_switch_camera,
                    onClick = {},
                    enabled = true,
                )
                TopbarButton(
                    vectorIconId = R.drawable.icon_topbar_switch_camera,
                    onClick = {},
                    enabled = false,
                )
            }
        )
    }

    /**
     * The outer Box fills all the space it is given, while the FloatingTopBar fills only the
     * width. The bar gets one start item and three end items, all enabled. Its title and title
     * icon reuse the resources from appNameLambda.
     */
    val fullTopbarLambda: @Composable () -> Unit = {
        Box(
            modifier = Modifier
                .fillMaxWidth(1.0f)
                .fillMaxHeight()
                .background(color = Color(0xFF1C1C1E)),
            content = {
                FloatingTopBar(
                    modifier = Modifier.fillMaxWidth(1.0f),
                    titleId = R.string.zm_app_name,
                    titleIconId = R.drawable.icon_topbar_encryption_gcm,
                    onClickTitle = {},
                    itemsStart = arrayListOf(
                        ZmTopbarItem(
                            vectorIconId = R.drawable.icon_topbar_back,
                            onClick = {},
                            enabled = true
                        )
                    ),
                    itemsEnd = arrayListOf(
                        ZmTopbarItem(
                            vectorIconId = R.drawable.icon_topbar_sound_speaker,
                            onClick = {},
                            enabled = true
                        ),
                        ZmTopbarItem(
                            vectorIconId = R.drawable.icon_topbar_switch_camera,
                            onClick = {},
                            enabled = true
                        ),
                        ZmTopbarItem(
                            vectorIconId = R.drawable.icon_topbar_layout_gallery,
                            onClick = {},
                            enabled = true
                        )
                    )
                )
            }
        )
    }
}
