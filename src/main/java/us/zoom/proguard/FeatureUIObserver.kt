package us.zoom.proguard

/** Hears the feature (room) switching events of the meeting: creation, material preparation, switch and destruction. Every event has a default that ignores it. */
interface FeatureUIObserver {
    fun onBeginSwitchFeature(confInstInfoDecode: ConfInstInfo, newRoomBytes: ByteArray, oldRoomBytes: ByteArray, swithDetailsBytes: ByteArray) {
    }

    fun onFeatureCreated(confInstInfoDecode: ConfInstInfo, isOK: Boolean, featureType: Int) {
    }

    fun onFeatureDestroying(confInstInfoDecode: ConfInstInfo, featureType: Int) {
    }

    fun onPrepareFeatureMaterial(confInstInfoDecode: ConfInstInfo, featureType: Int) {
    }

    fun onSwitchFeature(confInstInfoDecode: ConfInstInfo, finalRoomBytes: ByteArray, switchResultBytes: ByteArray) {
    }
}
