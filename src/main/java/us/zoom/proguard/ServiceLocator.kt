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

    /**
     * The engine's idle-message queue: the engine posts work (its events to the sinks) and the
     * meeting's 300 ms message loop runs what is queued on each idle dispatch.
     */
    class IdleDispatcher {
        private val queue = java.util.concurrent.ConcurrentLinkedQueue<(ConfInstInfo) -> Unit>()

        fun post(task: (ConfInstInfo) -> Unit) {
            queue.add(task)
        }

        /** Runs the work queued before this call, in order, for the instance [instInfo]. */
        fun dispatchIdleMsg(instInfo: ConfInstInfo) {
            repeat(queue.size) { queue.poll()?.invoke(instInfo) }
        }
    }

    private val idleDispatcher = IdleDispatcher()

    /** The idle-message queue of the engine behind the app context. */
    @JvmStatic
    fun dispatcherOf(context: AppContext2): IdleDispatcher = idleDispatcher

    /** Answers the engine's requests for the user's input about the meeting being joined. */
    class MeetingInputService(private val confApi: SdkApi.ConfApi, private val confInst: ConfInstNativeApi) {
        /** The passcode and screen name the user typed (or [cancelled] the prompt). */
        fun submitNameAndPasscode(context: android.content.Context, passcode: String, name: String, cancelled: Boolean) {
            confInst.onUserInputPassword(confApi.currentInstInfo(), passcode, name, cancelled)
        }
    }

    @JvmStatic
    fun getMeetingService(context: AppContext2): MeetingInputService =
        MeetingInputService(context.getMeetingApi().getConfApi(), context.confInstApi())
}
