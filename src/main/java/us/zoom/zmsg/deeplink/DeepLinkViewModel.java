package us.zoom.zmsg.deeplink;

/** State of a chat deep link. */
public class DeepLinkViewModel {

    public static final class a_2 {
    }
}
