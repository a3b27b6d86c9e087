package us.zoom.proguard

/** Finds the meeting services that belong to an app context. */
object ServiceLocator {

    /** The emoji-reaction service over the engine services the context holds now. */
    @JvmStatic
    fun get(context: AppContext2): ReactionService = ReactionService(context.services().confInstApi())

    /** Sends emoji reactions of a conference instance through the engine's conference API. */
    class ReactionService(private val confInst: ConfInstNativeApi) {

        /** An emoji given by its text, with its category (skin tone). */
        fun sendEmojiReaction(confInstInfo: ConfInstInfo, emojiContent: String, emojiCategory: Int): Boolean =
            confInst.sendEmojiReaction(confInstInfo, emojiContent, emojiCategory)

        /** An emoji given by its type and skin tone. */
        fun sendEmojiReactionByType(confInstInfo: ConfInstInfo, emojiType: Int, skinTone: Int): Boolean =
            confInst.sendEmojiReactionType(confInstInfo, emojiType, skinTone)

        /** A webinar reaction given by its unicode text. */
        fun sendWebinarEmojiReaction(confInstInfo: ConfInstInfo, unicode: String): Boolean =
            confInst.sendEmojiReactionUnicodeInWebinar(confInstInfo, unicode)

        /** A webinar reaction given by its type and skin tone. */
        fun sendWebinarEmojiReactionByType(confInstInfo: ConfInstInfo, emojiType: Int, skinTone: Int): Boolean =
            confInst.sendEmojiReactionInWebinar(confInstInfo, emojiType, skinTone)
    }
}
