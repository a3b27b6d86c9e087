package com.belrozo.videobox.conference.model.message;

/** The meeting UI commands a screen can listen to. */
public enum ZmConfUICmdType {
    CONF_CMD_STATUS_CHANGED,
    /** A cloud document (whiteboard) shown in the meeting changed; data: Boolean. */
    CLOUD_DOCUMENT_UI_CHANGED
}
