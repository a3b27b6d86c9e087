package us.zoom.proguard;

import android.content.Context;

import us.zoom.uicommon.model.ZmMultitaskingContainerStateEnum;

/** Content shown in the multitasking container. */
public interface MultiTaskView {
    void notifyContainerStateChanged(ZmMultitaskingContainerStateEnum containerState);

    /** The content's own top bar, or null for none. */
    MultiTaskTopbarView onGetTopbarView(Context context);

    void onSofKeyboardOpen();

    void onSoftKeyboardClosed();

    void setCallback(MultiTaskCallback callback);
}
