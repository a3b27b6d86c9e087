/*
 * Holds what is known about one room found by detection. The constructor copies the name, JID,
 * sharing code, domain, extension, resource ID and capability flags from a DetectZoomRoomResponse,
 * and keeps the sharing key and JID the caller started from. Callers later attach a PZRItem,
 * meeting info and presence. updatePresence refreshes mPresence and mPresenceStatus from the
 * messenger buddy for mRoomJid. isRoomInMeeting reads the attached item first and otherwise these
 * fields, and isNeedShowInProgressDialog builds on it.
 */
package com.belrozo.videobox.ptapp.zr;

import com.belrozo.videobox.ptapp.MeetingInfoProtos;
import com.belrozo.videobox.ptapp.PTAppProtos;
import com.belrozo.videobox.ptapp.ZmPTApp;
import com.belrozo.videobox.ptapp.ZmZRMgr;

import java.io.Serializable;

import us.zoom.proguard.CompanionModeManager;
import us.zoom.proguard.Logger2;
import us.zoom.proguard.StringUtils;
import us.zoom.zimmsg.module.ZoomServiceHolder;
import us.zoom.zmsg.ptapp.jnibean.ZoomBuddy;
import us.zoom.zmsg.ptapp.trigger.ZoomMessenger;

public class PairedRoomInfo implements Serializable {
	private static final String TAG = "PairedRoomInfo";
	/**
	 * Original sharing key and room JID passed to the constructor, kept apart from the values the
	 * response returned.
	 */
	public String mOrgSharingKey = "";
	public String mOrgPairingKey = "";
	public String mOrgRoomJid = "";

	public String mSharingKey = "";
	public String mRoomJid = "";
	public String mName = "";
	public String mDomain = "";
	public String mRoomExtensionNumber = "";
	private String mResId = "";
	/**
	 * When this is set, it decides isRoomInMeeting, and mPresence, mPresenceStatus and inMeeting
	 * are not consulted.
	 */
	public PZRItem mPZRItem;
	public int mPresence;
	public int mPresenceStatus;

	public boolean mNeedShowInProgressDialog = true;

	public boolean isPZR;

	private String mRoomAcc = "";

	private String mHandOffRoomJid = "";

	private String mRoomUserId = "";

	private String mRoomPhoneNumbers = "";

	private String mRoomLogicEmail = "";

	public boolean inMeeting;
	PTAppProtos.ZmCMeetingInfo mMeetingInfo;

	public boolean isSupportPairedWhiteboard;
	public boolean isZRSupportConnectchannel;

	/**
	 * Resource-type values. 2, the SZR value, is the one ZmTransferZRMeetingItem.doSwitch checks
	 * for its direct join path.
	 */
	public static final int ResourceTypeEx_Paired_NONE = -1;
	public static final int ResourceTypeEx_Paired_PZR = 1;//pzr
	public static final int ResourceTypeEx_Paired_SZR = 2;

	public String targetUrl;
	public String zAppId;
	/**软件名称*/
	public String zAppName;

	/**
	 * Each string goes through StringUtils.safeString before it is stored. The resource ID goes
	 * through setResId instead, so an empty or null value keeps mResId at its empty default.
	 */
	public PairedRoomInfo(PTAppProtos.DetectZoomRoomResponse mDetectZoomRoomResponse, String originSharingKey, String originJid) {
		mName = StringUtils.safeString(mDetectZoomRoomResponse.getRoomName());
		mRoomJid = StringUtils.safeString(mDetectZoomRoomResponse.getRoomJid());
		mSharingKey = StringUtils.safeString(mDetectZoomRoomResponse.getSharingCode());
		mDomain = StringUtils.safeString(mDetectZoomRoomResponse.getDomain());
		mRoomExtensionNumber = StringUtils.safeString(mDetectZoomRoomResponse.getRoomExtensionNumber());
		setResId(mDetectZoomRoomResponse.getResourceId());
		this.mOrgSharingKey = StringUtils.safeString(originSharingKey);
		this.mOrgRoomJid = StringUtils.safeString(originJid);
		isPZR = mDetectZoomRoomResponse.getIsPzr();
		isSupportPairedWhiteboard = mDetectZoomRoomResponse.getIsSupportPairedWhiteboard();
		isZRSupportConnectchannel = mDetectZoomRoomResponse.getIsZrSupportConnectchannel();
	}

	public String getDomain() {
		return mDomain;
	}

	public PTAppProtos.ZmCMeetingInfo getMeetingInfo() {
		return mMeetingInfo;
	}

	public String getName() {
		return mName;
	}

	public String getOrgRoomJid() {
		return mOrgRoomJid;
	}

	public String getOrgSharingKey() {
		return mOrgSharingKey;
	}

	public PZRItem getPZRItem() {
		return mPZRItem;
	}

	/**
	 * Returns an empty string until setMeetingInfo has been called with non-null info.
	 */
	public String getPsw() {
		if(mMeetingInfo == null){
			return "";
		}
		return mMeetingInfo.getMeetingPsw();
	}

	public String getResId() {
		return mResId;
	}

	public String getRoomExtensionNumber() {
		return mRoomExtensionNumber;
	}

	public String getRoomJid() {
		return mRoomJid;
	}

	public String getSharingKey() {
		return mSharingKey;
	}

	/**
	 * True only when the active meeting number matches the ZR meeting number, that number is
	 * positive, and companion mode is on. The positive check stops the case where both numbers are
	 * 0 from passing.
	 */
	public boolean inZRMeetingCompaionMode() {
		if (!isSameWithActiveNumber() || ZmZRMgr.getInstance().getZRMeetingNumber() <= 0L) {
			return false;
		}
		return CompanionModeManager.getInstance().isInCompanionMode();
	}

	public boolean isNeedShowInProgressDialog() {
		return this.mNeedShowInProgressDialog && isRoomInMeeting();
	}

	public boolean isPZR() {
		return isPZR;
	}

	/**
	 * With no item, a non-PZR room counts as in a meeting only through the inMeeting flag. For a
	 * PZR, presence (2, 1) also counts, using the values updatePresence last copied.
	 */
	public boolean isRoomInMeeting() {
		if (this.mPZRItem != null) {
			return this.mPZRItem.isRoomInMeeting();
		} else {
			Logger2.e(TAG, "isRoomInMeeting, mPresence=" + this.mPresence + ";mPresenceStatus=" + this.mPresenceStatus);
			return this.inMeeting || (this.isPZR && PZRItem.isInMeeting(this.mPresence, this.mPresenceStatus));
		}
	}


	/**
	 * With no active meeting item the local number stays 0, so this returns true whenever the ZR
	 * meeting number is also 0. For example, active 123 against ZR 123 gives true.
	 */
	public boolean isSameWithActiveNumber() {
		long i = 0L;
		MeetingInfoProtos.MeetingInfoProto meetingItem = ZmPTApp.getInstance().getConfApp().getActiveMeetingItem();
		if (meetingItem != null) {
			i = meetingItem.getMeetingNumber();
		}
		return (i == ZmZRMgr.getInstance().getZRMeetingNumber());
	}

	public boolean isZRSupportConnectchannel() {
		return isZRSupportConnectchannel;
	}


	public void setDomain(String domain) {
		this.mDomain = domain;
	}

	/**
	 * Null arguments are ignored here and in the other guarded setters, so those fields keep their
	 * empty-string defaults.
	 */
	public void setHandOffRoomJid(String roomJid) {
		if (roomJid != null) {
			this.mHandOffRoomJid = roomJid;
		}
	}

	public void setMeetingInfo(PTAppProtos.ZmCMeetingInfo meetingInfo) {
		this.mMeetingInfo = meetingInfo;
	}

	public void setNeedShowInProgressDialog(boolean b) {
		this.mNeedShowInProgressDialog = b;
	}

	public void setPZRItem(PZRItem pzrItem) {
		this.mPZRItem = pzrItem;
	}

	/**
	 * Empty or null values are dropped, so a resource ID, once set, can be replaced but not
	 * cleared.
	 */
	public void setResId(String resId) {
		if (StringUtils.isEmptyOrNull(resId)) {
			return;
		}
		this.mResId = resId;
	}

	public void setRoomAcc(String acc) {
		if (acc != null) {
			this.mRoomAcc = acc;
		}
	}

	public void setRoomExtensionNumber(String number) {
		if (number != null) {
			this.mRoomExtensionNumber = number;
		}
	}

	/**
	 * Unlike the guarded setters, this one, setDomain and setmSharingKey store null as given.
	 */
	public void setRoomLogicEmail(String roomLogicEmail) {
		this.mRoomLogicEmail = roomLogicEmail;
	}

	public void setRoomPhoneNumbers(String roomPhoneNumbers) {
		if (roomPhoneNumbers != null) {
			this.mRoomPhoneNumbers = roomPhoneNumbers;
		}
	}

	public void setRoomUserId(String roomUserId) {
		if (roomUserId != null) {
			this.mRoomUserId = roomUserId;
		}
	}

	public void setmSharingKey(String mSharingKey) {
		this.mSharingKey = mSharingKey;
	}

	@Override
	public String toString() {
		return "PairedRoomInfo{" +
				"mOrgSharingKey='" + mOrgSharingKey + '\'' +
				", mOrgRoomJid='" + mOrgRoomJid + '\'' +
				", mSharingKey='" + mSharingKey + '\'' +
				", mRoomJid='" + mRoomJid + '\'' +
				", mName='" + mName + '\'' +
				", mDomain='" + mDomain + '\'' +
				", mRoomExtensionNumber='" + mRoomExtensionNumber + '\'' +
				", mPZRItem=" + mPZRItem +
				", mPresence=" + mPresence +
				", mPresenceStatus=" + mPresenceStatus +
				", mNeedShowInProgressDialog=" + mNeedShowInProgressDialog +
				", isPZR=" + isPZR +
				'}';
	}

	/**
	 * Leaves both presence fields unchanged when the messenger or the buddy for mRoomJid is
	 * missing. Call it before isRoomInMeeting when no PZRItem is attached, since that path reads
	 * these fields.
	 */
	public void updatePresence() {
		ZoomMessenger zoomMessenger = ZoomServiceHolder.getInstance().getZoomMessenger();
		if (zoomMessenger == null) {
			Logger2.e(TAG, "BuddyPresenceChanged, zoomMessenger = null");
			return;
		}
		ZoomBuddy zoomBuddy = zoomMessenger.getBuddyWithJID(this.mRoomJid);
		if (zoomBuddy == null) {
			Logger2.e(TAG, " BuddyPresenceChanged, zoomBuddy = null");
			return;
		}else {
			Logger2.e(TAG, "BuddyPresenceChanged, presence=" + zoomBuddy.getPresence() + ";presenceStatus=" +zoomBuddy.getPresenceStatus());
			this.mPresence = zoomBuddy.getPresence();
			this.mPresenceStatus = zoomBuddy.getPresenceStatus();
		}
	}
}
