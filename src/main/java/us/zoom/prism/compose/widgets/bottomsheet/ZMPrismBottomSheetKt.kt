/*
 * Wraps Material 3 bottom sheets in Prism-themed composables: a persistent sheet built on
 * BottomSheetScaffold and a modal sheet built on ModalBottomSheet, each with a factory for its
 * default sheet state. Colors come from a BottomSheetColors value unless a custom color is passed.
 * Both sheets use the private drag handle and a 16 dp top-corner radius. The standard sheet
 * watches its own state, and when fully expanded it swaps the handle for a top app bar whose close
 * button returns it to partial expansion.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package us.zoom.prism.compose.widgets.bottomsheet

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.BottomSheetScaffold
import androidx.compose.material3.BottomSheetScaffoldState
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.launch
import us.zoom.prism.compose.theme.LocalZMPrismColors
import us.zoom.prism.compose.theme.ThemeFlavor
import us.zoom.prism.compose.theme.ZMPrismTheme
import us.zoom.proguard.PrismIcon
import us.zoom.proguard.iconFor

/**
 * Used as the top-corner radius of both sheets' rounded shapes.
 */
private val SheetPadding = 16.dp

/**
 * The default state starts partially expanded, and skipHiddenState stops it from ever hiding, so
 * it moves only between peek and full height. The outer remember has no keys, so only the states
 * given at first composition are used.
 */
@Composable
fun rememberZMStandardBottomSheetState(
    sheetState: SheetState = LocalDensity.current.let { density -> remember {
        SheetState(
            skipPartiallyExpanded = false,
            density = density,
            initialValue = SheetValue.PartiallyExpanded,
            confirmValueChange = { true },
            skipHiddenState = true,
        )
    } },
    snackBarHostState: SnackbarHostState = remember {
        SnackbarHostState()
    },
): BottomSheetScaffoldState = remember { BottomSheetScaffoldState(sheetState, snackBarHostState) }

/**
 * Starts hidden and skips the partial stop, so showing it goes straight to full height; the hidden
 * state stays allowed so the sheet can be dismissed.
 */
@Composable
fun rememberZMModalBottomSheetState(): SheetState = LocalDensity.current.let { density -> remember {
    SheetState(
        skipPartiallyExpanded = true,
        density = density,
        initialValue = SheetValue.Hidden,
        confirmValueChange = { true },
        skipHiddenState = false,
    )
} }

/**
 * ZM Standard Bottom Sheet
 */
@Composable
fun ZMStandardBottomSheet(
    modifier: Modifier = Modifier,
    scaffoldState: BottomSheetScaffoldState = rememberZMStandardBottomSheetState(),
    sheetContent: @Composable ColumnScope.() -> Unit,
    variations: BottomSheetColors = BottomSheetColors.DefaultBottomSheetColors,
    sheetPeekHeight: Dp = BottomSheetDefaults.SheetPeekHeight,
    customSheetContainerColor: Color? = null,
    customContainerColor: Color? = null,
    fullScreenTitle: String = "",
    fullScreenCloseIconAcc: String,
    fullScreenActions: @Composable RowScope.() -> Unit = {},
    content: @Composable (PaddingValues) -> Unit,
) {
    // Needed because partialExpand is a suspend call and the close click is not a coroutine.
    val scope = rememberCoroutineScope()
    // Drives three things together: the sheet shape, which drag-handle slot is shown, and whether
    // swiping is allowed.
    var showTopBar by remember { mutableStateOf(false) }
    // The top bar replaces the drag handle while the sheet is fully expanded.
    LaunchedEffect(scaffoldState) {
        // Keyed on scaffoldState, so collection restarts only if a different state object is
        // passed; each new currentValue recomputes the flag.
        snapshotFlow { scaffoldState.bottomSheetState.currentValue }.collect {
            showTopBar = it == SheetValue.Expanded
        }
    }
    // While the top bar shows, sheetSwipeEnabled is false, so the close button is the only way
    // back down.
    BottomSheetScaffold(
        sheetContent = sheetContent,
        modifier = modifier,
        scaffoldState = scaffoldState,
        sheetPeekHeight = sheetPeekHeight,
        sheetShape = if (showTopBar) {
            // Square corners while full screen, so the sheet meets the top app bar edge to edge.
            RectangleShape
        } else {
            RoundedCornerShape(topStart = SheetPadding, topEnd = SheetPadding)
        },
        sheetContainerColor = customSheetContainerColor ?: variations.backgroundColor,
        sheetContentColor = Color.Unspecified,
        sheetDragHandle = {
            if (showTopBar) {
                // The bar takes the drag-handle slot, so it sits above sheetContent rather than
                // over the screen content.
                ZMBottomSheetTopBar(
                    variations,
                    fullScreenTitle,
                    fullScreenCloseIconAcc,
                    onCloseClicked = {
                        scope.launch {
                            // Clearing the flag first hides the bar and restores swipe and the
                            // rounded shape before the collapse animation runs; the collector
                            // would set the same value once the state changes.
                            showTopBar = false
                            scaffoldState.bottomSheetState.partialExpand()
                        }
                    },
                    fullScreenActions
                )
            } else {
                ZMBottomSheetDragHandle(variations)
            }
        },
        sheetSwipeEnabled = !showTopBar,
        containerColor = customContainerColor
            ?: variations.backgroundColor,
        contentColor = Color.Unspecified,
        content = content,
    )
}

/**
 * Renders an empty sheet with a blank close label, only to check layout in the themed preview.
 */
@Preview
@Composable
fun PreviewStandardBottomSheet() {
    ZMPrismTheme(ThemeFlavor.SystemThemeFlavor) {
        ZMStandardBottomSheet(
            sheetContent = {},
            fullScreenCloseIconAcc = "",
            content = {}
        )
    }
}

/**
 * Visibility is owned by the caller: it composes this only while a flag is set, and must clear
 * that flag in onDismissRequest, as the preview shows.
 */
@Composable
fun ZMModalBottomSheet(
    modifier: Modifier = Modifier,
    sheetState: SheetState = rememberZMModalBottomSheetState(),
    customContainerColor: Color? = null,
    variations: BottomSheetColors = BottomSheetColors.DefaultBottomSheetColors,
    dragHandle: @Composable () -> Unit = { ZMBottomSheetDragHandle(variations) },
    onDismissRequest: () -> Unit,
    content: @Composable ColumnScope.() -> Unit,
) {
    // With contentColor left Unspecified, the sheet imposes no content color, so children set
    // their own.
    ModalBottomSheet(
        onDismissRequest = onDismissRequest,
        modifier = modifier,
        sheetState = sheetState,
        shape = RoundedCornerShape(topStart = SheetPadding, topEnd = SheetPadding),
        containerColor = customContainerColor ?: variations.backgroundColor,
        contentColor = Color.Unspecified,
        dragHandle = dragHandle,
        content = content,
    )
}

@Preview
@Composable
fun PreviewZMModalBottomSheet() {
    // rememberSaveable keeps the open flag across configuration changes in the preview.
    var openBottomSheet by rememberSaveable { mutableStateOf(false) }
    ZMPrismTheme(ThemeFlavor.SystemThemeFlavor) {
        Column(
            Modifier
                .fillMaxSize()
                .background(LocalZMPrismColors.current.background),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Button(onClick = { openBottomSheet = !openBottomSheet }) {
            }
        }
        // The sheet exists only while the flag is true; dismissing sets it false and removes it
        // from composition.
        if (openBottomSheet) {
            ZMModalBottomSheet(
                onDismissRequest = { openBottomSheet = false },
                content = {}
            )
        }
    }
}

@Composable
private fun ZMBottomSheetDragHandle(variations: BottomSheetColors) {
    // A 32 by 4 dp pill; the 100 dp radius is far more than half the 4 dp height, so both ends are
    // fully round.
    BottomSheetDefaults.DragHandle(
        width = 32.dp,
        height = 4.dp,
        shape = RoundedCornerShape(100.dp),
        color = variations.handleColor,
    )
}

@Composable
private fun ZMBottomSheetTopBar(variations: BottomSheetColors,
                                title: String,
                                closeIconAcc: String,
                                onCloseClicked: () -> Unit,
                                actions: @Composable RowScope.() -> Unit = {}) {
    // All three content roles use variations.contentColor, and the container matches the sheet
    // background, so the bar blends into the expanded sheet.
    TopAppBar(
        colors = TopAppBarDefaults.topAppBarColors(
            containerColor = variations.backgroundColor,
            navigationIconContentColor = variations.contentColor,
            titleContentColor = variations.contentColor,
            actionIconContentColor = variations.contentColor,
        ),
        title = {
            Text(
                text = title,
                fontSize = 20.sp,
                fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.Start,
                lineHeight = 28.sp,
            )
        },
        navigationIcon = {
            IconButton(onClick = onCloseClicked) {
                // 24 dp of icon plus 4 dp of padding on each side gives a 32 dp target inside the
                // IconButton.
                Icon(
                    iconFor(PrismIcon.Close),
                    contentDescription = closeIconAcc,
                    modifier = Modifier
                        .padding(4.dp)
                        .size(24.dp),
                )
            }
        },
        actions = actions,
    )
}
