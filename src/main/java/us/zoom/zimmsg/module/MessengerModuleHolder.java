package us.zoom.zimmsg.module;

/** Holds the messenger module of the process; menus and lists that render chat text are given it. */
public final class MessengerModuleHolder {
    private static final MessengerModuleHolder messengerInst = new MessengerModuleHolder();

    private MessengerModuleHolder() {
    }

    public static MessengerModuleHolder getMessengerInst() {
        return messengerInst;
    }
}
