/*
 * Serializable snapshot of one room entry, copied from a PTAppProtos.PZRInfo. It also holds
 * presence fields that the constructor leaves at 0 and false for callers to fill in.
 * isRoomInMeeting combines the inMeeting flag with the static presence rule, and PairedRoomInfo
 * uses that method whenever it holds an item.
 */
package com.belrozo.videobox.ptapp.zr;

import com.belrozo.videobox.ptapp.PTAppProtos;

import java.io.Serializable;

import us.zoom.proguard.Logger2;

public class PZRItem implements Serializable {
	private static final String TAG = "PZRItem";
	private int type;
    public String name;
	public String email;
	public String displayName;
	public String deviceId;
	public String jid = "";
    private String resourceId;
	public int presence;
	public int presenceStatus;
	public boolean inMeeting;
	public PZRItem(PTAppProtos.PZRInfo zrInfo) {
        type = zrInfo.getType();
        name = zrInfo.getName();
        email = zrInfo.getEmail();
        displayName = zrInfo.getDisplayName();
        deviceId = zrInfo.getDeviceId();
        jid = zrInfo.getJid();
        resourceId = zrInfo.getResourceId();
	}

	public String getDeviceId() {
		return deviceId;
	}

	public String getDisplayName() {
		return displayName;
	}

	public String getEmail() {
		return email;
	}

	public String getJid() {
		return jid;
	}

	public String getName() {
		return name;
	}

	public int getPresence() {
		return presence;
	}

	public String getResourceId() {
		return resourceId;
	}

	public int getType() {
		return type;
	}

	/**
	 * Logs both presence values, then returns true if inMeeting was set directly or if the
	 * presence pair passes isInMeeting.
	 */
	public boolean isRoomInMeeting() {
		Logger2.e(TAG, "isRoomInMeeting, [PZRItem]mPresence=" + presence + ";mPresenceStatus=" + presenceStatus);
		return this.inMeeting || (isInMeeting(presence, presenceStatus));
	}

	public void setResourceId(String str) {
		resourceId = str;
	}

	/**
	 * True only when p is 2 and ps is 1, 0 or 4. For example (2, 4) gives true, while (2, 3) and
	 * (1, 1) give false.
	 */
	public static boolean isInMeeting(int p, int ps) {
		if (p != 2) {
			return false;
		}
		return ps == 1 || ps == 0 || ps == 4;
	}

	@Override
	public String toString() {
		return "ZRItem{" +
				"type=" + type +
				", name='" + name + '\'' +
				", email='" + email + '\'' +
				", displayName='" + displayName + '\'' +
				", deviceId='" + deviceId + '\'' +
				", jid='" + jid + '\'' +
				", resourceId='" + resourceId + '\'' +
				", presence=" + presence +
				'}';
	}
}
