/*
 * Routes emoji reactions and non-verbal feedback to the current conference instance. Every public
 * method first checks that the main board is initialized; if it is not, the method logs an error
 * and returns a fallback (false, 0 or nothing) without calling further. Emoji calls resolve the
 * matching conference instance info and hand it to the service obtained through the locator.
 * Feedback calls pass only the instance type number to a lazily created feedback manager. The
 * instance type is read again on each call, so a switch to the secondary instance takes effect on
 * the next call.
 */
package com.belrozo.videobox.confapp.meeting.reaction

import com.belrozo.videobox.confapp.CmmFeedbackMgr
import us.zoom.proguard.AppContext2
import us.zoom.proguard.ConfInstInfo
import us.zoom.proguard.ConfInstTypeHelper
import us.zoom.proguard.Logger2
import us.zoom.proguard.MainBoardAccessor
import us.zoom.proguard.ServiceLocator

class ReactionHelper {
    /**
     * NONE mode builds the manager on first use without locking, so concurrent first access from
     * several threads could construct more than one manager.
     */
    private val feedbackMgr: CmmFeedbackMgr by lazy(LazyThreadSafetyMode.NONE) { CmmFeedbackMgr() }

    /**
     * This overload and the one taking emojiType and skinTone share a name; this one sends emoji
     * content as a string with a category, and the other sends a numeric type with a skin tone.
     */
    fun sendEmojiReaction(emojiContent: String, emojiCategory: Int): Boolean {
        if (!isInitialForMainboard()) {
            Logger2.error(TAG, "[sendEmojiReaction] main board is not initialized")
            return false
        }
        Logger2.info(TAG, "[sendEmojiReaction] emojiContent:$emojiContent, emojiCategory:$emojiCategory")
        return ServiceLocator.get(AppContext2)
            .sendEmojiReaction(getMatchedConfInstInfo(), emojiContent, emojiCategory)
    }

    /**
     * This webinar variant sends only a unicode string and passes no category.
     */
    fun sendEmojiReactionInWebinar(unicode: String): Boolean {
        if (!isInitialForMainboard()) {
            Logger2.error(TAG, "[sendEmojiReactionInWebinar] main board is not initialized")
            return false
        }
        Logger2.info(TAG, "[sendEmojiReactionInWebinar] unicode:$unicode")
        return ServiceLocator.get(AppContext2)
            .sendWebinarEmojiReaction(getMatchedConfInstInfo(), unicode)
    }

    fun sendEmojiReactionInWebinar(emojiType: Int, skinTone: Int): Boolean {
        if (!isInitialForMainboard()) {
            Logger2.error(TAG, "[sendEmojiReactionInWebinar] main board is not initialized")
            return false
        }
        Logger2.info(TAG, "[sendEmojiReactionInWebinar] emojiType:$emojiType, skinTone:$skinTone")
        return ServiceLocator.get(AppContext2)
            .sendWebinarEmojiReactionByType(getMatchedConfInstInfo(), emojiType, skinTone)
    }

    fun sendEmojiReaction(emojiType: Int, skinTone: Int): Boolean {
        if (!isInitialForMainboard()) {
            Logger2.error(TAG, "[sendEmojiReaction] main board is not initialized")
            return false
        }
        Logger2.info(TAG, "[sendEmojiReaction] emojiType:$emojiType, skinTone:$skinTone")
        return ServiceLocator.get(AppContext2)
            .sendEmojiReactionByType(getMatchedConfInstInfo(), emojiType, skinTone)
    }

    /**
     * Looks up the instance info for whichever type getMatchedConfInstType picks; for example,
     * while the secondary instance is active, the info for type 5 is returned.
     */
    private fun getMatchedConfInstInfo(): ConfInstInfo {
        return AppContext2.getConfContext().getConfInstProvider()
            .getConfInstInfo(getMatchedConfInstType())
    }

    // Conference instance type 5 is used when the secondary instance is active, otherwise type 1.
    private fun getMatchedConfInstType(): Int {
        return if (ConfInstTypeHelper.isSecondaryInst()) 5 else 1
    }

    private fun isInitialForMainboard(): Boolean {
        return MainBoardAccessor.getMainBoard().isInitialized()
    }

    fun clearAllFeedback() {
        if (!isInitialForMainboard()) {
            Logger2.error(TAG, "[clearAllFeedback] main board is not initialized")
            return
        }
        // Clearing is skipped silently for the caller when the board is not ready; only the error
        // log records it.
        feedbackMgr.clearAllFeedback(getMatchedConfInstType())
    }

    fun getAllFeedbackCount(): Int {
        if (!isInitialForMainboard()) {
            Logger2.error(TAG, "[getAllFeedbackCount] main board is not initialized")
            // Zero is returned when the board is not ready, so callers cannot tell this case from
            // a real count of zero.
            return 0
        }
        return feedbackMgr.getAllFeedbackCount(getMatchedConfInstType())
    }

    fun getFeedbackCount(feedbackType: Int): Int {
        if (!isInitialForMainboard()) {
            Logger2.error(TAG, "[getFeedbackCount] main board is not initialized")
            return 0
        }
        return feedbackMgr.getFeedbackCount(getMatchedConfInstType(), feedbackType)
    }

    fun isFirstTimeUseNonVerbalFeedback(): Boolean {
        if (!isInitialForMainboard()) {
            Logger2.error(TAG, "[isFirstTimeUseNonVerbalFeedback] main board is not initialized")
            // False here means the board was not ready, not that feedback was used before.
            return false
        }
        return feedbackMgr.isFirstTimeUseNonVerbalFeedback(getMatchedConfInstType())
    }

    fun sendNonVerbalFeedback(feedbackType: Int): Boolean {
        if (!isInitialForMainboard()) {
            Logger2.error(TAG, "[sendNonVerbalFeedback] main board is not initialized")
            return false
        }
        return feedbackMgr.sendNonVerbalFeedback(getMatchedConfInstType(), feedbackType)
    }

    companion object {
        private const val TAG = "ReactionHelper"
    }
}
