package us.zoom.proguard;

import android.view.View;

/** Layout state of the meeting screen: the main video's lock, the video layout and the bottom margin. */
public class ConfFlowState {
    private boolean mainViewLocked;
    private View videoLayout;
    private int bottomMargin;

    public ConfFlowState(View videoLayout) {
        this.videoLayout = videoLayout;
    }

    public boolean isMainViewLocked() {
        return mainViewLocked;
    }

    public void setMainViewLocked(boolean locked) {
        mainViewLocked = locked;
    }

    public View getVideoLayout() {
        return videoLayout;
    }

    public int getBottomMargin() {
        return bottomMargin;
    }

    public void setBottomMargin(int bottomMargin) {
        this.bottomMargin = bottomMargin;
    }
}
