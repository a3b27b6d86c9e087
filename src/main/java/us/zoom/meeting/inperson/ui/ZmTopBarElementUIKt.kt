/*
 * Builds a meeting top bar in Compose: a 48dp title row stacked above an optional 32dp row of
 * status icons. TopBar reads the title text and the back and more click handlers from the
 * ZmTitleBarItem getters and hands them to the private Titlebar, which lays out the back button,
 * title and more button across the full width. Each status entry contributes only an icon resource
 * and a description string resource. The two preview functions push fixed sample resources through
 * the same path.
 */
package us.zoom.meeting.inperson.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import us.zoom.meeting.inperson.data.ZmStatusBarItem
import us.zoom.meeting.inperson.data.ZmTitleBarItem
import us.zoom.proguard.PrismTheme
import us.zoom.videomeetings.R

/**
 * 封装的 Top Bar（包含标题和状态栏）
 * @param modifier Modifier对象
 * @param titleItem TitleBar的数据对象
 * @param statusItem StatusBar的数据对象（可选）
 */
@Composable
fun TopBar(
    modifier: Modifier = Modifier,
    titleItem: ZmTitleBarItem,
    statusItem: List<ZmStatusBarItem>? = null
) {
    // The title row always comes first, and the status row, when present, sits directly beneath
    // it.
    Column(modifier = modifier) {
        Titlebar(
            title = titleItem.getTitleText(),
            onBackClicked = titleItem.getBackHandler(),
            onMoreClicked = titleItem.getMoreHandler()
        )

        // When statusItem is null the status row is skipped, so the bar is only the 48dp title
        // row; an empty list still adds an empty 32dp row.
        statusItem?.let { items ->
            Row(
                modifier = Modifier
                    .height(32.dp)
                    .padding(horizontal = 8.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                // Icons are placed in list order from the start edge, and each one's 4dp padding
                // leaves 8dp between neighbours; the description string resource becomes the
                // image's accessibility content description.
                items.forEach { item ->
                    Image(
                        painter = painterResource(id = item.getIconRes()),
                        contentDescription = stringResource(item.getDesRes()),
                        modifier = Modifier
                            .padding(4.dp),
                        contentScale = ContentScale.FillHeight
                    )
                }
            }
        }
    }
}

/**
 * 标题栏-Title Bar
 * @param title 标题文字
 * @param onBackClicked 返回按钮点击回调
 * @param onMoreClicked 更多按钮点击回调
 */
@Composable
private fun Titlebar(title: String, onBackClicked: () -> Unit, onMoreClicked: () -> Unit) {
    Column {
        // SpaceBetween pins the back button to the start and the more button to the end, with the
        // title in the gap between them.
        Row(
            modifier = Modifier.fillMaxWidth().height(48.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // 返回按钮
            IconButton(
                onClick = { onBackClicked() },
                content = {
                    // The back icon, announced as minimizing the meeting
                    ComposableSingletonsZmTopBarElementUIKt.lambda1(currentComposer, 0)
                }
            )

            // 标题
            Text(
                text = title,
                color = PrismTheme.colors.F1(),
                fontSize = 17.sp,
                style = MaterialTheme.typography.titleMedium
            )

            // 更多按钮
            IconButton(onClick = { onMoreClicked() }, content = {
                ComposableSingletonsZmTopBarElementUIKt.lambda2(currentComposer, 0)
            })
        }
    }
}

@Composable
fun PreviewTitleBar() {
    // Renders only the title row, with no-op handlers and no status icons.
    Titlebar(
        title = stringResource(R.string.zm_personal_meeting_title_801548),
        onBackClicked = {},
        onMoreClicked = {}
    )
}

@Composable
fun PreviewTopBar() {
    // Sample data of two status items; TopBar draws only their icon and description, so the empty
    // onClick lambdas have no visible effect here.
    val list = ArrayList<ZmStatusBarItem>()
    list.add(
        ZmStatusBarItem(
            icon = R.drawable.zm_ic_status_rec_stopped_vector,
            des = R.string.zm_record_status_recording,
            onClick = {
            }
        )
    )

    list.add(
        ZmStatusBarItem(
            icon = R.drawable.zm_ic_status_aic_vector,
            des = R.string.zm_ai_companion_576027,
            onClick = {
            }
        )
    )
    // Exercises the full layout: the title row plus a two-icon status row beneath it.
    TopBar(
        modifier = Modifier,
        titleItem = ZmTitleBarItem(
            title = stringResource(R.string.zm_personal_meeting_title_801548),
            onBackClicked = {

            },
            onMoreClicked = {

            }
        ),
        statusItem = list
    )
}
