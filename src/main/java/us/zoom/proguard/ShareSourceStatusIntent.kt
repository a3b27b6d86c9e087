/*
 * Sealed set of share-state changes, each a ShareSourceIntent: three carry no data, one carries a
 * source that may be null, and three carry an on/off flag.
 */
package us.zoom.proguard

/** A change of the share state that the share-source selection follows. */
sealed class ShareSourceStatusIntent : ShareSourceIntent {
    data object SourceStopped : ShareSourceStatusIntent()

    data object SourceAborted : ShareSourceStatusIntent()

    data object DisplayChanged : ShareSourceStatusIntent()

    data class RecommendedChanged(val info: ShareSourceInfo?) : ShareSourceStatusIntent()

    data class AudioChanged(val enabled: Boolean) : ShareSourceStatusIntent()

    data class VideoChanged(val enabled: Boolean) : ShareSourceStatusIntent()

    data class SharingChanged(val enabled: Boolean) : ShareSourceStatusIntent()
}
