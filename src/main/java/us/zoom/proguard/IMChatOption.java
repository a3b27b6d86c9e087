package us.zoom.proguard;

/** The chat options of team chat (IM). */
public final class IMChatOption extends ChatOption {
    private static final IMChatOption INSTANCE = new IMChatOption();

    private IMChatOption() {
    }

    public static IMChatOption getInstance() {
        return INSTANCE;
    }
}
