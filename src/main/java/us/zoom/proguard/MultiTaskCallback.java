package us.zoom.proguard;

import us.zoom.uicommon.model.ZmMultitaskingContainerStateEnum;

/** The multitasking container, as its content sees it. */
public interface MultiTaskCallback {
    int getStatusBarHeight();

    ZmMultitaskingContainerStateEnum getContainerState();

    /** The content height, in pixels, for the container state. */
    int getContentContainerHeight(ZmMultitaskingContainerStateEnum state);

    /** Asks the container to change state; false when the state cannot be shown. */
    boolean setContainerState(ZmMultitaskingContainerStateEnum state);

    void onContentReady();

    void closeContainer();
}
