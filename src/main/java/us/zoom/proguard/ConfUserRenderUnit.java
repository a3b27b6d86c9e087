package us.zoom.proguard;

/** A video tile showing one user of a conference instance. */
public class ConfUserRenderUnit extends RenderUnit {
    private final int confInstType;
    private long userId;

    public ConfUserRenderUnit(int confInstType, long userId) {
        this.confInstType = confInstType;
        this.userId = userId;
    }

    public int getConfInstType() {
        return confInstType;
    }

    public long getUserId() {
        return userId;
    }

    /** The tile shows another user now; the extensions update. */
    public void setUserId(long userId) {
        this.userId = userId;
        for (BaseRenderUnitExtension extension : getExtensions()) {
            extension.checkUpdateExtension();
        }
    }
}
