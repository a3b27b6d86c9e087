/*
 * Click action for one row: it records the row as selected, then reports its index to the optional
 * callback.
 */
package us.zoom.prism.compose.widgets.dialog

import androidx.compose.runtime.MutableIntState

internal class SingleSelectListItemClickAction(
    private val index: Int,
    private val onListItemClicked: ((Int) -> Unit)?,
    private val selectedIndex: MutableIntState,
) : () -> Unit {
    override fun invoke() {
        // Storing the index before the callback runs means a callback that reads the state already
        // sees the new selection; with no callback, only the selection changes.
        selectedIndex.intValue = index
        onListItemClicked?.invoke(index)
    }
}
