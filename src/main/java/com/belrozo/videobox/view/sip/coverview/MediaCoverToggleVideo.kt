/*
 * Adapts the content view's video toggle to a no-argument function value.
 */
package com.belrozo.videobox.view.sip.coverview

internal class MediaCoverToggleVideo(
    private val contentView: PBXVoicemailContentView
) : () -> Unit {
    override fun invoke() = contentView.toggleVideo()
}
