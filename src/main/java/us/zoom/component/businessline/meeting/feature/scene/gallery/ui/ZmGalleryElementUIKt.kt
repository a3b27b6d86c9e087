/*
 * Compose UI for a meeting gallery. ZmGalleryView hosts a native gallery render view inside a Box
 * and feeds it a page index and a stream list. TurnPageButton draws a narrow column with an icon
 * and page text that can be tapped to change pages. The render view is built once in the
 * AndroidView factory, and later recompositions only push new page and stream values through
 * update. The preview shows an enabled and a disabled button side by side on a dark theme.
 */
package us.zoom.component.businessline.meeting.feature.scene.gallery.ui

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import com.belrozo.videobox.view.video.VideoRenderer
import us.zoom.prism.compose.theme.ThemeFlavor
import us.zoom.prism.compose.theme.ZMPrismTheme
import us.zoom.proguard.PrismTheme
import us.zoom.proguard.StreamId
import us.zoom.videomeetings.R

@Composable
fun ZmGalleryView(
    modifier: Modifier,
    pageIndex: Int,
    streams: List<StreamId>,
    onPageCountChanged: (Int) -> Unit
) {
    // The lifecycle owner is read here, during composition, so that the factory lambda can capture
    // it and use it outside composable scope.
    val lifecycleOwner = LocalLifecycleOwner.current
    Box(
        modifier = modifier
    ) {
        // The factory runs only when the view is first created: it initializes the view, binds it
        // to the lifecycle and starts it, in that order. Page-count changes come back only through
        // the onPageCountChanged callback given to start. Later changes reach the view only
        // through updateParams.
        AndroidView(factory = { context ->
            ZmGalleryRenderView(context).apply {
                init(context, VideoRenderer.Type.GalleryVideo, true, true)
                bindLifecycle(lifecycleOwner)
                start(pageIndex, streams, onPageCountChanged)
            }
        }, modifier = Modifier.fillMaxSize(), update = { view ->
            view.updateParams(pageIndex, streams)
        })
    }
}

@Composable
fun TurnPageButton(
    enabled: Boolean = true,
    @StringRes nameId: Int,
    @DrawableRes iconId: Int,
    pageTxt: String,
    onClick: () -> Unit
) {
    // This is the disabled-state phrase announced by accessibility services. It is used only when
    // enabled is false.
    val stateDisabled = stringResource(id = R.string.zm_accessbility_btn_disabled_453189)
    // The button's own name string is formatted into a generic button label. The result becomes
    // the content description of the whole column.
    val axText = stringResource(id = R.string.zm_accessibility_button_99142, stringResource(id = nameId))
    // The column is a fixed 32 by 128 dp strip. When disabled, it is drawn at 38% opacity and gets
    // no clickable modifier, so taps do nothing.
    Column(
        modifier = Modifier
            .height(128.dp)
            .width(32.dp)
            .background(Color.Black)
            .alpha(alpha = if (enabled) 1f else 0.38f)
            .semantics(mergeDescendants = true) {
                // An enabled button gets an empty state description, so only a disabled button
                // announces a state.
                stateDescription = if (!enabled) stateDisabled else ""
                contentDescription = axText
            }
            .then(
                if (enabled) Modifier.clickable { onClick() }
                else Modifier
            ),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The empty description keeps the icon silent. The merged semantics on the column supply
        // the spoken label instead.
        Image(
            modifier = Modifier.size(24.dp),
            painter = painterResource(id = iconId),
            contentDescription = "",
            contentScale = ContentScale.FillWidth
        )
        Spacer(modifier = Modifier.height(4.dp))
        Text(
            // The page text is hidden from accessibility; the column carries the description.
            modifier = Modifier.clearAndSetSemantics { },
            text = pageTxt,
            lineHeight = 12.sp,
            fontSize = 10.sp,
            color = PrismTheme.colors.textPrimary,
            fontWeight = FontWeight.W400,
            textAlign = TextAlign.Center
        )
    }
}

@Preview
@Composable
fun PreviewTurnPageButton() {
    // The preview wraps both buttons in the dark Prism theme so that the theme colors used by the
    // page text resolve.
    ZMPrismTheme(ThemeFlavor.DarkThemeFlavor) {
        Row(
            modifier = Modifier
                .background(Color.Black)
        ) {
            TurnPageButton(
                nameId = R.string.zm_ax_polling_btn_prev_307501,
                iconId = R.drawable.icon_gallery_turn_left,
                pageTxt = "12/20"
            ) {
            }
            // This call uses the same name, icon and text as the one above. Only the reduced
            // alpha, the disabled state description and the missing click handling differ.
            TurnPageButton(
                enabled = false,
                nameId = R.string.zm_ax_polling_btn_prev_307501,
                iconId = R.drawable.icon_gallery_turn_left,
                pageTxt = "12/20"
            ) {
            }
        }
    }
}
