package us.zoom.proguard

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import us.zoom.module.api.bridge.aic.IChatAicService

/**
 * The title bar of an app page: what it shows (the app's name, its look, the AI Companion button)
 * and the actions its buttons ask for (launcher buttons: actionFlow; app page buttons:
 * titleBarActionFlow).
 */
class ZappTitleBarViewModel : ViewModel() {
    private val _actionFlow = MutableSharedFlow<ZappTitleBarAction>(extraBufferCapacity = 8)
    val actionFlow: SharedFlow<ZappTitleBarAction> = _actionFlow

    private val _titleBarActionFlow = MutableSharedFlow<TitleBarAction>(extraBufferCapacity = 8)
    val titleBarActionFlow: SharedFlow<TitleBarAction> = _titleBarActionFlow

    private val _titleBarFlow = MutableStateFlow<ZappStateInfo?>(null)
    val titleBarFlow: StateFlow<ZappStateInfo?> = _titleBarFlow

    private val _aicEnabled = MutableStateFlow(isAicEnabled())
    val aicEnabled: StateFlow<Boolean> = _aicEnabled

    private fun isAicEnabled(): Boolean = ModuleServiceLoader.getService(IChatAicService::class.java)?.isAicPlusEnabled == true

    fun onLauncherAction(action: ZappTitleBarAction) {
        _actionFlow.tryEmit(action)
    }

    fun onAction(action: TitleBarAction) {
        _titleBarActionFlow.tryEmit(action)
    }

    /** The AI Companion was turned on or off: the button follows. */
    fun onAicConfigChanged() {
        _aicEnabled.value = isAicEnabled()
    }

    fun updateTitleBarInfo(state: ZappStateInfo, requestFocus: Boolean) {
        _titleBarFlow.value = state
    }

    /** Shows the title bar of the state again (after its look changed elsewhere). */
    fun refereshTitleBarInfo() {
        _titleBarFlow.value = _titleBarFlow.value?.copy()
    }
}
