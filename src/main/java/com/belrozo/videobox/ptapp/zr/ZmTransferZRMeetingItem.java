/*
 * Transfer item for a meeting running on a room, built from a ZmCMeetingInfo and overriding three
 * TransferMeetingItem actions. doConnectAsCompanionMode searches for a password and then joins the
 * same meeting in a special mode. doSwitch joins directly by ID when the resource type is 2 and
 * otherwise defers to the base class. doSwitchToMyDevice asks the room to leave and ends companion
 * mode. setResourceTypeEx must be called before doSwitch for the direct path to apply.
 */
package com.belrozo.videobox.ptapp.zr;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.belrozo.videobox.ZmPairRoomActivity;
import com.belrozo.videobox.confapp.meeting.premeeting.joinscene.ZMJoinById;
import com.belrozo.videobox.ptapp.MeetingHelper;
import com.belrozo.videobox.ptapp.MeetingInfoProtos;
import com.belrozo.videobox.ptapp.PTAppProtos;
import com.belrozo.videobox.ptapp.ZmPTApp;
import com.belrozo.videobox.ptapp.ZmZRMgr;

import us.zoom.component.blbase.blcore.messenger.messages.meeting.IZmMeetingAwareMessage;
import us.zoom.proguard.CompanionModeManager;
import us.zoom.proguard.ErrorLogger;
import us.zoom.proguard.LogMessageBuilder;
import us.zoom.proguard.LogMessageFormatter;
import us.zoom.proguard.Logger2;
import us.zoom.proguard.MeetingHelperProvider;
import us.zoom.proguard.MeetingNumberParser;
import us.zoom.proguard.MessageFormatter;
import us.zoom.proguard.PipHelper;
import us.zoom.proguard.StringFormatUtil2;
import us.zoom.proguard.StringUtils;
import us.zoom.proguard.TransferMeetingItem;
import us.zoom.uicommon.activity.ZMActivity;

public class ZmTransferZRMeetingItem extends TransferMeetingItem {
	private static final String TAG = "ZmTransferZRMeetingItem";

	private PTAppProtos.ZmCMeetingInfo mMeetingInfo;
	/**
	 * Stays -1 until setResourceTypeEx is called, which sends doSwitch to the base class.
	 */
	private int mResourceTypeEx = -1;

	public ZmTransferZRMeetingItem(PTAppProtos.ZmCMeetingInfo zmCMeetingInfo) {
		this.mMeetingInfo = zmCMeetingInfo;
	}

	@Override
	public void doConnectAsCompanionMode(FragmentManager fm) {
		long resolvedNumberValue;
		String meetingPsw = this.mMeetingInfo.getMeetingPsw();
		String meetingNumber = this.mMeetingInfo.getMeetingNumber();
		Logger2.e(TAG, StringFormatUtil2.concat("doConnectAsCompanionMode => meetingNumber: ", meetingNumber));
		// An empty meeting number ends the call with nothing joined.
		if (StringUtils.isEmptyOrNull(meetingNumber)) {
			return;
		}
		String originalMeetingNumber = this.mMeetingInfo.getOriginalMeetingNumber();
		// Password lookups use the original meeting number when present, else the meeting number.
		// For example, meeting "111" with original "222" joins 111 but looks up 222.
		String resolvedNumber = StringUtils.isEmptyOrNull(originalMeetingNumber) ? this.mMeetingInfo.getMeetingNumber() : this.mMeetingInfo.getOriginalMeetingNumber();
		// Long.parseLong throws NumberFormatException if either number is not numeric.
		long numberValue = Long.parseLong(meetingNumber);
		if (StringUtils.isEmptyOrNull(resolvedNumber)) {
			resolvedNumberValue = -1;
		} else {
			resolvedNumberValue = Long.parseLong(resolvedNumber);
		}
		// Password fallback tries the stored meeting item for the resolved number first, then the
		// calendar item if the password is still empty. The number must be positive, so -1 from an
		// empty resolved number skips both lookups.
		if (StringUtils.isEmptyOrNull(meetingPsw) && resolvedNumberValue > 0) {
			MeetingHelper meetingHelper = MeetingHelperProvider.getMeetingHelper();
			if (meetingHelper != null) {
				MeetingInfoProtos.MeetingInfoProto meetingItemByNumber = meetingHelper.getMeetingItemDataByNumber(resolvedNumberValue, 0L, "");
				if (meetingItemByNumber != null) {
					meetingPsw = meetingItemByNumber.getPassword();
				}
			}
		}
		if (StringUtils.isEmptyOrNull(meetingPsw) && resolvedNumberValue > 0) {
			MeetingHelper meetingHelperCalendar = MeetingHelperProvider.getMeetingHelper();
			if (meetingHelperCalendar != null) {
				meetingPsw = meetingHelperCalendar.getCalendarItemPasswordByMeetingNo(resolvedNumberValue);
			}
		}
		// Joins with whatever password was found, which may still be empty.
		ZmPTApp.getInstance().getConfApp().joinMeetingBySpecialMode(1, numberValue, "", meetingPsw, "", null, "");
	}

	@Override
	public void doSwitch(FragmentManager fm) {
		Logger2.e(TAG, "doSwitch => mResourceTypeEx: " + this.mResourceTypeEx);
		// Only type 2 joins here. It needs a front activity and uses the signed-in name or, if
		// that is empty, the device user name.
		if (this.mResourceTypeEx == 2) {
			ZMActivity activity = ZMActivity.getFrontActivity();
			if (activity == null) {
				ErrorLogger.logError("doSwitch activity is null");
				return;
			}
			String userName = ZmPTApp.getInstance().getUserApp().getMyName();

			if (StringUtils.isEmptyOrNull(userName)) {
				userName = ZmPTApp.getInstance().getConfApp().getDeviceUserName();
			}

			ZMJoinById zmJoinById = new ZMJoinById(MeetingNumberParser.parse(this.mMeetingInfo.getMeetingNumber()), StringUtils.safeString(this.mMeetingInfo.getMeetingPsw()), userName);
			int joinConfRet = zmJoinById.startConfrence(activity);
			Logger2.e(TAG, MessageFormatter.concat("doSwitch => ret: ", joinConfRet));

			// A return value of 0 from startConfrence is the only case that marks the meeting as
			// being switched from ZR in ZmZRMgr.
			if (joinConfRet == 0) {
				ZmZRMgr.getInstance().setSwitchingMeetingFromZR(true);
			}
		} else {
			super.doSwitch(fm);
		}
	}

	@Override
	public void doSwitchToMyDevice(FragmentManager fm) {
		long nodeId = CompanionModeManager.getInstance().getCompanionNodeId();
		Logger2.e(TAG, LogMessageFormatter.concat("doSwitchToMyDevice => nodeId: ", nodeId));
		// With node ID 0 nothing is sent. The leave-companion message and the picture-in-picture
		// update run only if notifyZRLeaveMeeting returns true.
		if (nodeId != 0) {
			boolean success = ZmZRMgr.getInstance().notifyZRLeaveMeeting(nodeId);
			Logger2.e(TAG, LogMessageBuilder.concat("doSwitchToMyDevice => notifyZRLeaveMeeting success= ", success));
			if (success) {
				CompanionModeManager.getInstance().sendMessage(IZmMeetingAwareMessage.ACTION_LEAVE_COMPANION_MODE.ordinal(), null);
				ZMActivity activity = ZMActivity.getFrontActivity();
				if (activity == null) {
					ErrorLogger.logError("doSwitchToMyDevice activity is null");
					return;
				}
				// PipHelper.updatePip is called with false for any front activity except
				// ZmPairRoomActivity.
				if (!(activity instanceof ZmPairRoomActivity)) {
					PipHelper.updatePip((Context) activity, false);
				}
			}
		}
	}

	public void setResourceTypeEx(int resourceTypeEx) {
		this.mResourceTypeEx = resourceTypeEx;
	}
}
