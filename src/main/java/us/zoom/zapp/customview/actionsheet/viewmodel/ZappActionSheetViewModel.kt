package us.zoom.zapp.customview.actionsheet.viewmodel

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import us.zoom.proguard.ActionSheetItem
import us.zoom.zapp.data.ZappAppInst

/**
 * The action sheet of the app pages of one client instance: the entries shown (null: no sheet)
 * and the entry the user picked.
 */
class ZappActionSheetViewModel private constructor(val zappAppInst: ZappAppInst) {
    companion object {
        private val instances = HashMap<ZappAppInst, ZappActionSheetViewModel>()

        @JvmStatic
        fun getInstance(inst: ZappAppInst): ZappActionSheetViewModel =
            synchronized(instances) { instances.getOrPut(inst) { ZappActionSheetViewModel(inst) } }
    }

    /** The entries of the sheet shown now, with whether they list opened apps; null while no sheet is shown. */
    data class Sheet(val items: List<ActionSheetItem>, val openedApps: Boolean) {
        // Each sheet given is a new state, so equal entries are drawn again.
        override fun equals(other: Any?): Boolean = this === other

        override fun hashCode(): Int = System.identityHashCode(this)
    }

    private val _sheetFlow = MutableStateFlow<Sheet?>(null)
    val sheetFlow: StateFlow<Sheet?> = _sheetFlow

    private val _selectActionSheetItemFlow = MutableSharedFlow<ActionSheetItem>(extraBufferCapacity = 8)
    val selectActionSheetItemFlow: SharedFlow<ActionSheetItem> = _selectActionSheetItemFlow

    fun updateActionSheetItem(items: List<ActionSheetItem>) {
        _sheetFlow.value = Sheet(items.toList(), false)
    }

    fun updateOpenedAppItems(items: List<ActionSheetItem>) {
        _sheetFlow.value = Sheet(items.toList(), true)
    }

    /** The state behind the shown sheet changed: the sheet is drawn again. */
    fun updateActionSheet() {
        _sheetFlow.value = _sheetFlow.value?.copy()
    }

    /** The user picked item: the sheet closes. */
    fun selectItem(item: ActionSheetItem) {
        _sheetFlow.value = null
        _selectActionSheetItemFlow.tryEmit(item)
    }

    fun dismiss() {
        _sheetFlow.value = null
    }
}
