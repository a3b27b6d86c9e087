package us.zoom.proguard;

import com.belrozo.videobox.ptapp.ZmPTApp;

/** The recording/streaming badge on a video tile: shown while the meeting records. */
public class RTMPRenderUnit extends BaseRenderUnitExtension {
    @Override
    protected boolean hasContent() {
        return getSubscribedUser() != null && ZmPTApp.getInstance().getConfApp().isRecording();
    }

    @Override
    protected int measureHeight() {
        return NameTagRenderUnit.NAME_TAG_HEIGHT_PX;
    }
}
