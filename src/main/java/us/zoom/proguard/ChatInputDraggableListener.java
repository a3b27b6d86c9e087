package us.zoom.proguard;

import com.belrozo.videobox.view.ZmChatInputDraggableMode;

/** Follows the draggable chat input: drags that pick a new mode, resize starts and the mode finally laid out. */
public interface ChatInputDraggableListener {
    void onModeChanged(ZmChatInputDraggableMode mode);

    void onModeReset();

    void onResizeStarted(ZmChatInputDraggableMode fromMode);

    void onModeApplied(ZmChatInputDraggableMode mode);
}
