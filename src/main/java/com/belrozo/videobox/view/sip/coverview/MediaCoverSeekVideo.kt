/*
 * Adapts the content view's video seek to a function taking a position in milliseconds.
 */
package com.belrozo.videobox.view.sip.coverview

internal class MediaCoverSeekVideo(
    private val contentView: PBXVoicemailContentView
) : (Int) -> Unit {
    override fun invoke(positionMs: Int) = contentView.seekVideo(positionMs)
}
