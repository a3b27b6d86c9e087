package com.belrozo.videobox.view;

/** Height modes of the draggable chat input: one line, half of the available height, or all of it. */
public enum ZmChatInputDraggableMode {
    COMPACT,
    HALF,
    FULL
}
