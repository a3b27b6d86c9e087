package us.zoom.proguard

import androidx.lifecycle.ViewModel

/** The meeting screen's view model: the UI state of each of its features, by the feature's class name. */
class ConfViewModel : ViewModel() {
    /** One feature of the meeting screen. */
    interface Feature {
        fun getUIState(): Any
    }

    private val features: Map<String, Feature> = mapOf(RecordingViewModel::class.java.name to RecordingViewModel())

    /** The UI state of the feature named [featureName], null for a feature the screen does not have. */
    fun getUIState(featureName: String): Any? = features[featureName]?.getUIState()
}
