/*
 * Compose wrappers that host platform render views through AndroidView. ZmSpeakerView shows one
 * stream in a ZmSpeakerRenderView, ZmStripeView hands a page index and a stream list to a
 * ZmStripeRenderView, and TurnPageButton draws a small paging control. Each render view is built
 * once in the AndroidView factory, where it is initialized, bound to the composition's lifecycle
 * owner and started. Later recompositions reach it only through the update block. The lifecycle
 * owner and density are read from composition locals before AndroidView so that the factory lambda
 * can capture them.
 */
package us.zoom.component.businessline.meeting.feature.scene.speaker.ui

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.belrozo.videobox.view.video.VideoRenderer
import us.zoom.prism.compose.theme.ThemeFlavor
import us.zoom.prism.compose.theme.ZMPrismTheme
import us.zoom.proguard.StreamId
import us.zoom.videomeetings.R

@Composable
fun ZmSpeakerView(
    modifier: Modifier,
    id: StreamId,
    roundCornerRadius: Dp = 0.dp,
    axText: String = "",
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    val density = LocalDensity.current
    // setRoundRadius takes pixels, so the dp radius is converted with the current density; for
    // example, 8.dp at density 2 gives 16f.
    val roundCornerRadiusPx = with(density) { roundCornerRadius.toPx() }
    // Descendants are merged under a content description only when axText is non-empty. With the
    // default empty text, the caller's modifier is used unchanged.
    val modifiers =
        if (axText.isNotEmpty()) {
            modifier.then(
                Modifier.semantics(mergeDescendants = true) {
                    contentDescription = axText
                }
            )
        } else {
            modifier
        }
    Box(
        modifier = modifiers,
        contentAlignment = Alignment.TopStart,
    ) {
        AndroidView(
            factory = {
                ZmSpeakerRenderView(it).apply {
                    init(
                        it,
                        VideoRenderer.Type.BaseVideo,
                        true,
                        true,
                    )
                    // Radius and lifecycle are set before the first renderStream call.
                    // renderStream itself defers its work until the renderer is ready.
                    setRoundRadius(roundCornerRadiusPx)
                    bindLifecycle(lifecycleOwner)
                    renderStream(id)
                }
            },
            modifier = Modifier.fillMaxSize(),
            update = {
                if (id != it.getCurrentStreamID()) {
                    // update runs on every recomposition, so the stream is restarted only when the
                    // requested id differs from the one last started. The current id is recorded
                    // only once the renderer is ready, so until then any id compares as different.
                    it.stopRunning(true)
                    it.renderStream(id)
                }
            },
        )
    }
}

@Composable
fun ZmStripeView(
    modifier: Modifier,
    pageIndex: Int,
    streams: List<StreamId>,
    onPageCountChanged: (Int) -> Unit,
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center,
    ) {
        AndroidView(
            factory = {
                ZmStripeRenderView(it).apply {
                    init(
                        it,
                        VideoRenderer.Type.StripeVideo,
                        true,
                        true,
                    )
                    bindLifecycle(lifecycleOwner)
                    // onPageCountChanged is passed only here. update later forwards just the page
                    // index and streams, so the callback captured at creation stays in use.
                    startPaging(pageIndex, streams, onPageCountChanged)
                }
            },
            modifier = Modifier.fillMaxSize(),
            update = {
                it.updateParams(pageIndex, streams)
            }
        )
    }
}

@Composable
fun TurnPageButton(
    enabled: Boolean = true,
    @StringRes nameId: Int,
    @DrawableRes iconId: Int,
    onClick: () -> Unit,
) {
    // When disabled, the button is made fully transparent but keeps its 24dp slot, so the layout
    // does not shift. Screen readers still get the disabled state description, and no click
    // handler is attached.
    val stateDisabled = stringResource(id = R.string.zm_accessbility_btn_disabled_453189)
    val axText = stringResource(
        id = R.string.zm_accessibility_button_99142,
        stringResource(id = nameId)
    )
    val axTxtModifier = Modifier
        .fillMaxHeight()
        .size(24.dp)
        .background(Color.Transparent)
        .alpha(if (enabled) 1f else 0f)
        .semantics(mergeDescendants = true) {
            this.stateDescription = if (!enabled) stateDisabled else ""
            this.contentDescription = axText
        }
        .then(
            if (enabled) {
                Modifier.clickable(onClick = onClick)
            } else {
                Modifier
            }
        )
    Box(
        modifier = axTxtModifier,
        contentAlignment = Alignment.Center
    ) {
        // The icon's description is empty because the enclosing Box already carries the merged
        // button description.
        Image(
            painter = painterResource(id = iconId),
            modifier = Modifier.size(16.dp),
            contentScale = ContentScale.Fit,
            contentDescription = ""
        )
    }
}

/**
 * Renders the disabled state on the dark theme flavor.
 */
@Preview
@Composable
fun PreviewTurnPageButton() {
    ZMPrismTheme(
        flavor = ThemeFlavor.DarkThemeFlavor
    ) {
        TurnPageButton(
            enabled = false, nameId = R.string.zm_accessibility_left_99142,
            iconId = R.drawable.zm_speaker_page_left_24,
            onClick = {}
        )
    }
}
