/*
 * Decides whether the toolbar shows a raise-hand button and a reactions button, based on feature
 * flags, webinar role, GR state and the emoji controllers' settings. The two public methods branch
 * on whether the meeting is a webinar and delegate to private predicates. Each predicate reads the
 * current state again on every call, so results are not cached.
 */
package com.belrozo.videobox.confapp.meeting.reaction

import com.belrozo.videobox.confapp.gr.GRMgr
import us.zoom.proguard.ConfFeatureFlags
import us.zoom.proguard.SummaryFeatures
import us.zoom.proguard.WebinarRoleHelper

class ZmReactionVisibilityHelper {

    private fun allowAttendeeRaiseHandInWebinar(): Boolean {
        return SummaryFeatures.isAttendeeRaiseHandAllowed()
    }

    private fun isInGR(): Boolean {
        return GRMgr.getInstance().isInGR()
    }

    /**
     * Attendees need the raise-hand permission, and while webinar reactions are on they also need
     * raise hand to be separate from reactions. Other webinar roles get raise hand only outside GR
     * and only when it is separate.
     */
    private fun isRaiseHandAvailableInWebinar(): Boolean {
        if (isWebinarAttendee()) {
            if (!isWebinarReactionsEnabled()) {
                return allowAttendeeRaiseHandInWebinar()
            }
            return allowAttendeeRaiseHandInWebinar() && isRaiseHandSeparateFromReactionsEnabled()
        }
        return !isInGR() && isRaiseHandSeparateFromReactionsEnabled()
    }

    private fun isRaiseHandSeparateFromReactionsEnabled(): Boolean {
        return ZmEmojiReactionMgr.getInstance().getVideoEmojiCtrl().isRaiseHandSeparateFromReactionsEnabled()
    }

    private fun isReactionsNotSupportedForCurrentMeeting(): Boolean {
        return !ConfFeatureFlags.isReactionsSupported()
    }

    private fun isVideoEmojiReactionEnabled(): Boolean {
        return ZmEmojiReactionMgr.getInstance().getVideoEmojiCtrl().isVideoEmojiReactionEnabled()
    }

    private fun isWebinar(): Boolean {
        return ConfFeatureFlags.isWebinar()
    }

    private fun isWebinarAttendee(): Boolean {
        return WebinarRoleHelper.isAttendee()
    }

    private fun isWebinarReactionsEnabled(): Boolean {
        return ZmEmojiReactionMgr.getInstance().getBulletEmojiCtrl().isBulletEmojiAllowdNow()
    }

    /**
     * Reactions show whenever raise hand is not separate, even when reactions are unsupported;
     * otherwise they need video emoji reactions enabled. For example, unsupported reactions with
     * separate raise hand give false.
     */
    private fun showReactionsInMeeting(): Boolean {
        if (isReactionsNotSupportedForCurrentMeeting()) {
            return !isRaiseHandSeparateFromReactionsEnabled()
        }
        return isVideoEmojiReactionEnabled() || !isRaiseHandSeparateFromReactionsEnabled()
    }

    private fun showReactionsInWebinar(): Boolean {
        if (isWebinarAttendee()) {
            return isWebinarReactionsEnabled()
        }
        return !isInGR() && (isWebinarReactionsEnabled() || !isRaiseHandSeparateFromReactionsEnabled())
    }

    fun showRaiseHandInToolbar(): Boolean {
        return if (isWebinar()) isRaiseHandAvailableInWebinar() else isRaiseHandSeparateFromReactionsEnabled()
    }

    fun showReactionsInToolbar(): Boolean {
        return if (isWebinar()) showReactionsInWebinar() else showReactionsInMeeting()
    }

    companion object {
        private const val TAG = "ZmReactionVisibilityHelper"
    }
}
