/*
 * Helpers for room pairing settings: a per-user preference key, display names for the JRMType
 * join-room methods, the signed-in user ID, and whether pairing is available.
 */
package com.belrozo.videobox.ptapp.zr;

import com.belrozo.cmmlib.AppUtil;
import com.belrozo.videobox.VideoBoxApplication;
import com.belrozo.videobox.common.user.PTUserProfile;
import com.belrozo.videobox.ptapp.ZmZRMgr;

import us.zoom.proguard.StringUtils;
import us.zoom.proguard.UserProfileProvider;
import us.zoom.videomeetings.R;

public class ZmZRUtil {
	public enum JRMType {
		ASK_EVERY_TIME,
		FROM_ROOM_AND_AS_COMPANION,
		FROM_MY_DEVICE_ONLY,
		FROM_ROOM_ONLY
	}

	public static String getJoinRoomMethodActionKey() {
		// An empty user ID, as returned when no profile exists, leaves the key as just the prefix
		// and dash.
		return "join_room_method_action-" + getMyUserId();
	}

	/**
	 * Compares i with JRMType ordinals, so reordering the enum changes which name each stored
	 * value maps to. Any unmatched value, including ASK_EVERY_TIME's 0, gets the ask-every-time
	 * string.
	 */
	public static String getJoinRoomMethodNameByType(int i) {
		if (i == JRMType.FROM_ROOM_AND_AS_COMPANION.ordinal()) {
			return VideoBoxApplication.getNonNullInstance().getString(R.string.zm_meeting_setting_join_room_method_join_from_room_and_as_companion_782444);
		}
		if (i == JRMType.FROM_ROOM_ONLY.ordinal()) {
			return VideoBoxApplication.getNonNullInstance().getString(R.string.zm_meeting_setting_join_room_method_join_from_room_782444);
		}
		if (i == JRMType.FROM_MY_DEVICE_ONLY.ordinal()) {
			return VideoBoxApplication.getNonNullInstance().getString(R.string.zm_meeting_setting_join_room_method_join_from_my_phone_782444);
		}
		return VideoBoxApplication.getNonNullInstance().getString(R.string.zm_meeting_setting_join_room_method_ask_782444);
	}

	public static String getMyUserId() {
		PTUserProfile userProfile = UserProfileProvider.getUserProfile();
		if (userProfile == null) {
			return "";
		}
		return StringUtils.safeString(userProfile.getUserID());
	}

	/**
	 * Pairing is off on tablets and TVs regardless of the web setting.
	 */
	public static boolean isPairEnabled() {
		return !AppUtil.isTabletOrTV() && ZmZRMgr.isWebAllowToShowPairZRButton();
	}
}
