package us.zoom.proguard;

import com.belrozo.videobox.ptapp.ZmPTApp;

import java.util.List;

import us.zoom.common.render.ZmRenderOperationType;

/** The name tag at the bottom of a video tile, kept the given margin above the tile's bottom. */
public class NameTagRenderUnit extends BaseRenderUnitExtension {
    public static final int NAME_TAG_HEIGHT_PX = 40;

    private int bottomMargin;

    public NameTagRenderUnit() {
    }

    public NameTagRenderUnit(RenderUnitConfig.Options options) {
        super(options);
    }

    public int getBottomMargin() {
        return bottomMargin;
    }

    /** The user's name, null when the tile shows no user. */
    public String getName() {
        UserInfo user = getSubscribedUser();
        ZmPTApp.ConfUser confUser = user == null ? null : ZmPTApp.getInstance().getConfApp().getUser(user.getUserID());
        return confUser == null ? null : confUser.name;
    }

    @Override
    protected boolean hasContent() {
        return getName() != null;
    }

    @Override
    protected int measureHeight() {
        return NAME_TAG_HEIGHT_PX;
    }

    @Override
    public void doRenderOperations(List<RenderOperation> operations) {
        super.doRenderOperations(operations);
        for (RenderOperation operation : operations) {
            if (operation.getType() == ZmRenderOperationType.SET_NAME_TAG_BOTTOM_MARGIN) {
                bottomMargin = operation.getValue();
            }
        }
    }
}
