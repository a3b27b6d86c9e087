/*
 * Adapts the content view's video release to a no-argument function value.
 */
package com.belrozo.videobox.view.sip.coverview

internal class MediaCoverReleaseVideo(
    private val contentView: PBXVoicemailContentView
) : () -> Unit {
    override fun invoke() = contentView.releaseVideo()
}
