/*
 * Provides themed Compose dialogs built on Material3 and the Compose Dialog window.
 * ZMSingleSelectAlertDialog turns a list of strings into radio-button rows drawn by
 * DialogListItem, tracks the chosen row in remembered state, and passes that list to ZMAlertDialog
 * as extra content. ZMAlertDialog turns its optional strings into the slot lambdas of AlertDialog,
 * which it styles from the DialogStyle colours. ZMFullScreenDialog is a separate window with a top
 * bar over caller content. Neither dialog closes on back press or outside tap, so callers hide one
 * by leaving it out of composition, as the previews do with a showDialog flag.
 */
package us.zoom.prism.compose.widgets.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.FilledIconButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.window.SecureFlagPolicy
import us.zoom.prism.compose.theme.ThemeFlavor
import us.zoom.prism.compose.theme.ZMPrismTheme
import us.zoom.prism.compose.widgets.button.ButtonColors
import us.zoom.prism.compose.widgets.button.ButtonSizes
import us.zoom.prism.compose.widgets.button.ZMPrismButton
import us.zoom.prism.compose.widgets.divider.ZMPrismDivider
import us.zoom.prism.compose.widgets.radiobutton.ZMPrismRadioButton

/**
 * Single-choice alert dialog. The current selection lives only here and reaches the caller just
 * through onListItemClicked; onConfirmBtnClicked gets no index, so callers that need the choice
 * must record it from that callback.
 */
@Composable
fun ZMSingleSelectAlertDialog(
    modifier: Modifier = Modifier,
    variation: DialogStyle = DialogStyle.DefaultStyle,
    confirmText: String,
    dismissText: String? = null,
    confirmBtnEnabled: Boolean = true,
    dismissBtnEnabled: Boolean = true,
    onConfirmBtnClicked: () -> Unit,
    onDismissBtnClicked: (() -> Unit)? = null,
    title: String? = null,
    text: String? = null,
    items: List<String>,
    defaultSelectedIndex: Int,
    onListItemClicked: ((index: Int) -> Unit)? = null
) {
    // remember has no key, so defaultSelectedIndex is read once on first composition and later
    // changes to it are ignored. An index outside 0..items.lastIndex marks no row. For example,
    // with three items and 1, the second row starts selected.
    var selectedIndex by remember { mutableIntStateOf(defaultSelectedIndex) }

    // An empty item list leaves the dialog without list content
    val listComposable: (@Composable () -> Unit)? = if (items.isNotEmpty()) {
        {
            LazyColumn(modifier = Modifier.fillMaxWidth()) {
                // Rows are keyed by position. With three items, rows 0 and 1 get a divider below
                // them and the last row gets none. A tap stores the new index before calling
                // onListItemClicked, so the radio marks recompose even if the callback is null.
                itemsIndexed(items) { i, text ->
                    DialogListItem(
                        selected = i == selectedIndex,
                        showDivider = !(i == items.lastIndex),
                        text = text,
                        onClick = {
                            selectedIndex = i
                            onListItemClicked?.invoke(i)
                        })
                }
            }
        }
    } else {
        null
    }
    ZMAlertDialog(
        modifier = modifier,
        variation = variation,
        confirmText = confirmText,
        dismissText = dismissText,
        confirmBtnEnabled = confirmBtnEnabled,
        dismissBtnEnabled = dismissBtnEnabled,
        onConfirmBtnClicked = onConfirmBtnClicked,
        onDismissBtnClicked = onDismissBtnClicked,
        title = title,
        text = text,
        content = listComposable,
    )
}

/**
 * Builds each optional AlertDialog slot only when its input is present, so missing pieces leave
 * the slot null and AlertDialog lays out nothing for them.
 */
@Composable
fun ZMAlertDialog(
    modifier: Modifier = Modifier,
    variation: DialogStyle = DialogStyle.DefaultStyle,
    confirmText: String,
    dismissText: String? = null,
    confirmBtnEnabled: Boolean = true,
    dismissBtnEnabled: Boolean = true,
    onConfirmBtnClicked: () -> Unit,
    onDismissBtnClicked: (() -> Unit)? = null,
    title: String? = null,
    text: String? = null,
    content: (@Composable () -> Unit)? = null,
) {
    var dismissButton: (@Composable () -> Unit)? = null
    // A dismiss button appears whenever dismissText is non-null, even if onDismissBtnClicked is
    // null. In that case it falls back to an empty click handler, so the button shows and can be
    // tapped but does nothing.
    if (dismissText != null) {
        dismissButton = {
            ZMPrismButton(
                enabled = dismissBtnEnabled,
                colors = ButtonColors.Tertiary,
                size = ButtonSizes.Small,
                text = dismissText,
                onClick = onDismissBtnClicked ?: {},
                fontWeight = FontWeight.Medium,
            )
        }
    }
    // The confirm button is always shown, and both buttons share the same tertiary, small,
    // medium-weight styling.
    val confirmButton: @Composable () -> Unit = {
        ZMPrismButton(
            enabled = confirmBtnEnabled,
            colors = ButtonColors.Tertiary,
            size = ButtonSizes.Small,
            text = confirmText,
            onClick = onConfirmBtnClicked,
            fontWeight = FontWeight.Medium,
        )
    }
    var titleContent: (@Composable () -> Unit)? = null
    if (title != null) {
        titleContent = {
            Text(
                text = title,
                fontSize = 24.sp,
                fontWeight = FontWeight.Normal,
                textAlign = TextAlign.Start,
                lineHeight = 32.sp,
            )
        }
    }

    // The text slot holds both the message and any extra content
    var textContent: (@Composable () -> Unit)? = null
    // The message text sits above the extra content in one full-width column. If only content is
    // given, the column holds just that content.
    if (text != null || content != null) {
        textContent = {
            Column(modifier = Modifier.fillMaxWidth()) {
                if (text != null) {
                    Text(
                        text = text,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Normal,
                        textAlign = TextAlign.Start,
                        lineHeight = 20.sp,
                    )
                }
                content?.invoke()
            }
        }
    }

    // onDismissRequest is a no-op, and back press and outside taps are switched off, so the dialog
    // stays on screen until the caller stops composing it. variation.colors() supplies the
    // container, title and text colours.
    AlertDialog(
        onDismissRequest = {},
        confirmButton = confirmButton,
        modifier = modifier,
        dismissButton = dismissButton,
        title = titleContent,
        text = textContent,
        shape = RoundedCornerShape(28.dp),
        containerColor = variation.colors().containerColor,
        titleContentColor = variation.colors().titleColor,
        textContentColor = variation.colors().textColor,
        properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false),
    )
}

/**
 * One selectable row for the single-select list. The whole column and the radio button share the
 * same onClick, so tapping the text, the empty space or the radio button all do the same thing.
 */
@Composable
internal fun DialogListItem(
    selected: Boolean = false,
    showDivider: Boolean = false,
    text: String,
    onClick: () -> Unit
) {
    Column(Modifier.clickable(onClick = onClick)) {
        // The row is at least 56dp tall. The text takes the width left after the 16dp spacer and
        // the radio button, so long labels wrap instead of pushing the radio button off screen.
        Row(
            modifier = Modifier.heightIn(min = 56.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = text,
                modifier = Modifier.weight(1f),
                fontSize = 16.sp,
                fontWeight = FontWeight.Normal,
                textAlign = TextAlign.Start,
                lineHeight = 24.sp,
            )
            Spacer(modifier = Modifier.width(16.dp))
            ZMPrismRadioButton(
                selected = selected,
                onClick = onClick)
        }
        // The divider sits below the row, inside the same clickable column, so taps on it also
        // select this item.
        if (showDivider) {
            ZMPrismDivider(modifier = Modifier.fillMaxWidth())
        }
    }
}

/**
 * Window-filling dialog with a top bar and a padded content area. usePlatformDefaultWidth = false
 * lets the window go past the platform dialog width, and SecureFlagPolicy.Inherit follows the
 * secure flag of the parent window.
 */
@Composable
fun ZMFullScreenDialog(
    variation: FullScreenDialogStyle = FullScreenDialogStyle.DefaultStyle,
    confirmText: String = "",
    onConfirmBtnClicked: (() -> Unit)? = null,
    onDismissIconClicked: (() -> Unit)? = null,
    title: String = "",
    dismissIconDes: String = "",
    content: @Composable BoxScope.() -> Unit,
) {
    Dialog(
        onDismissRequest = {},
        properties = DialogProperties(
            dismissOnBackPress = false,
            dismissOnClickOutside = false,
            securePolicy = SecureFlagPolicy.Inherit,
            usePlatformDefaultWidth = false,
            decorFitsSystemWindows = true,
        ),
    ) {
        // The column fills the dialog window. It paints the background colour behind everything,
        // while the top bar paints its own colour over that.
        Column(Modifier.fillMaxSize().background(variation.colors().backgroundColor)) {
            Row(
                modifier = Modifier
                    .height(56.dp)
                    .background(variation.colors().topBarColor)
                    .padding(horizontal = 16.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The close icon appears only when onDismissIconClicked is given. Its container is
                // transparent, so only the icon colour shows, drawn in a 24dp button.
                onDismissIconClicked?.let { cb ->
                    FilledIconButton(
                        onClick = cb,
                        modifier = Modifier.size(24.dp),
                        colors = IconButtonDefaults.filledIconButtonColors(
                            containerColor = Color.Transparent,
                            contentColor = variation.colors().iconColor,
                        ),
                    ) {
                        Icon(imageVector = Icons.Filled.Close, contentDescription = dismissIconDes)
                    }
                }
                // This spacer is always added, so without the close icon the title still starts
                // 10dp after the bar's 16dp padding.
                Spacer(modifier = Modifier.width(10.dp))
                Text(
                    text = title,
                    modifier = Modifier.weight(1f),
                    color = variation.colors().titleColor,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Normal,
                    textAlign = TextAlign.Start,
                    lineHeight = 28.sp,
                )
                Spacer(modifier = Modifier.width(10.dp))
                // The confirm button appears only when onConfirmBtnClicked is non-null;
                // confirmText alone does not add it.
                onConfirmBtnClicked?.let {
                    ZMPrismButton(
                        modifier = Modifier,
                        colors = ButtonColors.Secondary,
                        size = ButtonSizes.Small,
                        text = confirmText,
                        onClick = it,
                        fontWeight = FontWeight.Normal,
                    )
                }
            }
            // The content box fills the space left below the 56dp bar, with 16dp side padding.
            // Content gets BoxScope, so it can use align on its children.
            Box(modifier = Modifier.fillMaxSize().padding(horizontal = 16.dp)) {
                content()
            }
        }
    }
}

/**
 * Preview that starts with the dialog shown. Either button sets showDialog to false, which drops
 * the dialog from composition, and the Show Dialog button sets it back to true.
 */
@Preview
@Composable
fun PreviewAlertDialog() {
    var showDialog by remember { mutableStateOf(true) }
    ZMPrismTheme(ThemeFlavor.SystemThemeFlavor) {
        // Show Dialog Button
        ZMPrismButton(
            colors = ButtonColors.Primary,
            size = ButtonSizes.Medium,
            text = "Show Dialog",
            onClick = { showDialog = true })

        // Alert Dialog
        if (showDialog) {
            ZMAlertDialog(
                confirmText = "Confirm",
                dismissText = "Dismiss",
                onConfirmBtnClicked = { showDialog = false },
                onDismissBtnClicked = { showDialog = false },
                title = "Dialog Title",
                text = "A dialog is a type of modal window that appears in front of app content to provide critical information, or prompt for a decision to be made. "
            )
        }
    }
}

/**
 * Preview of the full-screen dialog with an empty content area. Both the close icon and Save hide
 * it by clearing showDialog.
 */
@Preview
@Composable
fun PreviewFullScreenDialog() {
    var showDialog by remember { mutableStateOf(true) }
    ZMPrismTheme(ThemeFlavor.SystemThemeFlavor) {
        // Show Dialog Button
        ZMPrismButton(
            colors = ButtonColors.Primary,
            size = ButtonSizes.Medium,
            text = "Show Dialog",
            onClick = { showDialog = true })

        // Full Screen Dialog
        if (showDialog) {
            ZMFullScreenDialog(
                confirmText = "Save",
                onConfirmBtnClicked = {
                    showDialog = false
                },
                onDismissIconClicked = {showDialog = false},
                title = "Dialog Title",
                dismissIconDes = "close",
                content = {

                }
            )
        }
    }
}

@Preview
@Composable
fun PreviewSingleSelectAlertDialog() {
    // Builds three labels, List Item 1 to 3. With defaultSelectedIndex = 1 below, List Item 2
    // starts selected.
    val listItems = (1..3).map { "List Item $it" }
    var showDialog by remember { mutableStateOf(true) }
    ZMPrismTheme(ThemeFlavor.SystemThemeFlavor) {
        // Show Dialog button
        ZMPrismButton(
            colors = ButtonColors.Primary,
            size = ButtonSizes.Medium,
            text = "Show Dialog",
            onClick = { showDialog = true })

        // Alert Dialog
        if (showDialog) {
            ZMSingleSelectAlertDialog(
                confirmText = "Confirm",
                dismissText = "Dismiss",
                onConfirmBtnClicked = { showDialog = false },
                onDismissBtnClicked = { showDialog = false },
                title = "Dialog Title",
                text = "A dialog is a type of modal window that appears in front of app content to provide critical information, or prompt for a decision to be made. ",
                items = listItems,
                defaultSelectedIndex = 1,
                onListItemClicked = {}
            )
        }
    }
}
