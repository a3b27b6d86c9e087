package com.belrozo.videobox.confapp;

import java.io.Serializable;

/** Why the local user left or was removed: the engine's error code and the text to show for it. */
public class LeaveReasonErrorDesc implements Serializable {
    public int errorCode;
    public String errorDesc;
}
