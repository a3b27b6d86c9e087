package us.zoom.proguard;

/** The chat options of meeting chat screens. */
public final class MeetChatOptionProvider {
    private static final ChatOption CHAT_OPTION = new ChatOption();

    private MeetChatOptionProvider() {
    }

    public static ChatOption getChatOption() {
        return CHAT_OPTION;
    }
}
