package com.belrozo.videobox.confapp;

import java.io.Serializable;

/** A room system to call out to: its display name and its address (IP or H.323/SIP url). */
public class InviteRoomDeviceInfo implements Serializable {
    public String displayName;
    public String address;
}
