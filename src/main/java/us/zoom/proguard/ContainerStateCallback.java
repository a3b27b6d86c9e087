package us.zoom.proguard;

import us.zoom.uicommon.model.ZmMultitaskingContainerStateEnum;

/** Hears the state of the multitasking container (full screen, half screen, hidden). */
public interface ContainerStateCallback {
    void notifyContainerStateChanged(ZmMultitaskingContainerStateEnum state);
}
