/*
 * Builds the lazy list of the single-select dialog, one row per string in the item list. Each row
 * reads the shared selected index to decide whether it is marked. The row gets a divider unless it
 * is the last. It gets a click action that stores its index and forwards it to the optional
 * callback.
 */
package us.zoom.prism.compose.widgets.dialog

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.remember

// Rows of the single-select list; clicking a row selects it and reports its index.
internal class SingleSelectListContent(
    private val items: List<String>,
    private val selectedIndex: MutableIntState,
    private val onListItemClicked: ((Int) -> Unit)?,
    private val dirty1: Int,
) : (LazyListScope) -> Unit {
    override fun invoke(lazyListScope: LazyListScope) {
        val list = items
        val selected = selectedIndex
        val onClicked = onListItemClicked
        val size = list.size
        // A null content type puts every row in the same reuse group; the selected index is read
        // inside each row, so changing it recomposes the rows that read it.
        lazyListScope.items(
            count = size,
            contentType = { index ->
                null
            },
            itemContent = { index ->
                val text = list[index]
                val isSelected = selected.intValue == index
                val hasDivider = index < (list.size - 1)
                DialogListItem(
                    isSelected,
                    hasDivider,
                    text,
                    remember(selected, index, onClicked) {
                        // Remembered per row and keyed on the state, index and callback, so the
                        // click action is rebuilt only when one of these changes; with 3 items,
                        // only rows 0 and 1 get dividers.
                        SingleSelectListItemClickAction(index, onClicked, selected)
                    }
                )
            }
        )
    }
}
