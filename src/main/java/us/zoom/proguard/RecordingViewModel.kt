package us.zoom.proguard

import com.belrozo.videobox.ptapp.ZmPTApp

/** The meeting screen's recording feature: its UI state follows the engine's recording. */
class RecordingViewModel : ConfViewModel.Feature {
    override fun getUIState(): Any = RecordingState(ZmPTApp.getInstance().getConfApp().isRecording())
}
