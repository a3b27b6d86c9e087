/*
 * Decides whether a tile has an emoji to show and gives it a fixed square size. There must be a
 * subscribed user, and the querier must report video emoji enabled. When shownOnRemote is off, the
 * user's id must also match this client's node id.
 */
package us.zoom.proguard;

/** The emoji reaction over a video tile; shown on other users' tiles only when shownOnRemote. */
public abstract class BaseEmojiRenderUnitExtension extends BaseRenderUnitExtension {
    /**
     * Used for both width and height, so the emoji does not follow the host tile's width the way
     * the base extension does.
     */
    public static final int EMOJI_SIZE_PX = 64;

    private final boolean shownOnRemote;

    public BaseEmojiRenderUnitExtension(boolean shownOnRemote, RenderUnitConfig.Options options) {
        super(options);
        this.shownOnRemote = shownOnRemote;
    }

    public abstract EmojiTypes.Querier getEmojiQuerier();

    @Override
    protected boolean hasContent() {
        UserInfo user = getSubscribedUser();
        if (user == null || !getEmojiQuerier().isVideoEmojiEnabled()) {
            return false;
        }
        return shownOnRemote || user.getUserID() == com.belrozo.videobox.ptapp.ZmPTApp.getInstance().getConfApp().getMyNodeId();
    }

    @Override
    protected int measureWidth() {
        return EMOJI_SIZE_PX;
    }

    @Override
    protected int measureHeight() {
        return EMOJI_SIZE_PX;
    }
}
