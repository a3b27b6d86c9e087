package us.zoom.proguard;

import com.belrozo.videobox.ptapp.ZmPTApp;

/** The label over a video tile with the user's name. */
public class LabelRenderUnit extends BaseRenderUnitExtension {
    /** Space kept between the label and the name tag. */
    public static final int LABEL_MARGIN_PX = 8;
    /** Height of the label while shown. */
    public static final int LABEL_HEIGHT_PX = 48;

    public LabelRenderUnit(boolean shownOnRemote, boolean resizable, boolean allowToRenameForSelf,
                           boolean allowToRenameForOthers, boolean allowToRenameOverride) {
        this(shownOnRemote, resizable, allowToRenameForSelf, allowToRenameForOthers, allowToRenameOverride, null);
    }

    public LabelRenderUnit(boolean shownOnRemote, boolean resizable, boolean allowToRenameForSelf,
                           boolean allowToRenameForOthers, boolean allowToRenameOverride,
                           RenderUnitConfig.Options options) {
        super(options);
    }

    /** The name the label shows, null when the tile shows no user. */
    public String getText() {
        UserInfo user = getSubscribedUser();
        if (user == null) {
            return null;
        }
        ZmPTApp.ConfUser confUser = ZmPTApp.getInstance().getConfApp().getUser(user.getUserID());
        if (confUser == null) {
            return null;
        }
        return confUser.renamedTo != null && !confUser.renamedTo.isEmpty() ? confUser.renamedTo : confUser.name;
    }

    @Override
    protected boolean hasContent() {
        String text = getText();
        return text != null && !text.isEmpty();
    }

    @Override
    protected int measureHeight() {
        return LABEL_HEIGHT_PX;
    }
}
