/*
 * Provides contact presence, starring, profile lookup and meeting invitations by forwarding
 * requests to the ZoomMeetingSDKBridgeHelper singleton and turning its callbacks into events for
 * one IPresenceHelperEvent listener. The constructor registers a sink listener with
 * PTAppAPI4SDKSinkUI and a status listener with the meeting service. Most sink callbacks first
 * check isBridgeReady and update the invitations map on the calling thread, then post the listener
 * call to the main-thread handler. Star and unstar share a throttle flag that is cleared by the
 * bridge's reply or after 300 ms. A contact given to setPendingContact is invited once the meeting
 * status becomes in-meeting, and incoming jids lose their domain before reaching the listener.
 */
package us.zoom.internal.impl;

import android.os.Handler;
import android.text.TextUtils;

import com.belrozo.videobox.confapp.CmmConfContext;
import com.belrozo.videobox.ptapp.PTAppAPI4SDKSinkUI;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import us.zoom.internal.jni.bean.NativeDeclineMeetingParam;
import us.zoom.internal.jni.bean.NativeMeetingSDKInvitationInfo;
import us.zoom.internal.jni.bean.NativePresenceInfoItem;
import us.zoom.internal.jni.bean.NativeProfileInfoItem;
import us.zoom.internal.jni.helper.ZoomMeetingSDKBridgeHelper;
import us.zoom.proguard.StringIntConcatUtil;
import us.zoom.proguard.SdkErrorMapper;
import us.zoom.proguard.StringFormatUtil2;
import us.zoom.proguard.Logger2;
import us.zoom.proguard.MainThreadHandler;
import us.zoom.proguard.MeetingState2;
import us.zoom.proguard.ContactProfileInfo;
import us.zoom.proguard.StringBuilderUtil;
import us.zoom.sdk.IPresenceHelper;
import us.zoom.sdk.IPresenceHelperEvent;
import us.zoom.sdk.MeetingParameter;
import us.zoom.sdk.MeetingServiceListener;
import us.zoom.sdk.MeetingStatus;
import us.zoom.sdk.MobileRTCSDKError;
import us.zoom.sdk.SDKPresenceStatus;
import us.zoom.sdk.ZoomSDK;

public class ContactPresenceHelper implements IPresenceHelper {

	public static final boolean ENABLED = true;
	/**
	 * Checked before duplicates are removed, so 21 entries that collapse to one id are still
	 * rejected.
	 */
	private static final int MAX_INVITE_COUNT = 20;
	private static final String TAG = "IContactsHelper";
	IPresenceHelperEvent eventListener;
	private Handler handler = MainThreadHandler.get();
	/**
	 * Invitations keyed by meeting number as a string. Entries are added only while a listener is
	 * set, and are released on accept, cancel, decline or clearInvitations.
	 */
	private Map<String, MeetingInvitation> invitations = new HashMap<>();
	/**
	 * Cleared after it has been invited, or when the video conference instance is destroyed.
	 */
	private String pendingContact;
	/**
	 * True from a successful star or unstar request until onStarContact, onUnstarContact or the
	 * 300 ms reset task. While true, those two methods return SDKERR_TOO_FREQUENT_CALL.
	 */
	private boolean requestThrottled = false;
	/**
	 * Set after a successful inviteContactList. A nonzero value makes the conference-destroyed
	 * callback cancel that meeting's invitation.
	 */
	private long currentMeetingNumber = 0;
	PTAppAPI4SDKSinkUI.IPTAppAPI4SDKSinkUIListener presenceSinkListener = new PTAppAPI4SDKSinkUI.SimplePTAppAPI4SDKSinkUIListener() {
		@Override
		public void Notify_VideoConfInstanceDestroyed() {
			// Dropped so a later in-meeting status does not send this old invite.
			pendingContact = null;
			if (currentMeetingNumber != 0 && isBridgeReady()) {
				// The number is reset only when this branch runs, so with the bridge not ready it
				// stays for a later destroy callback.
				ZoomMeetingSDKBridgeHelper.getInstance().cancelMeetingInvitation(currentMeetingNumber);
				currentMeetingNumber = 0;
			}
		}

		@Override
		public void onAcceptMeetingInvitation(final long meetingNumber) {
			if (!isBridgeReady()) return;
			// Removal and release happen on the callback thread; only the listener call is posted
			// to the main thread.
			removeInvitationByNumber(meetingNumber);
			handler.post(new Runnable() {
				@Override
				public void run() {
					if (eventListener != null) {
						eventListener.onMeetingAcceptedByOtherDevice(meetingNumber);
					}
				}
			});
		}

		@Override
		public void onCancelMeetingInvitation(final long meetingNumber) {
			if (!isBridgeReady()) return;
			removeInvitationByNumber(meetingNumber);
			handler.post(new Runnable() {
				@Override
				public void run() {
					if (eventListener != null) {
						eventListener.onMeetingInvitationCanceled(meetingNumber);
					}
				}
			});
		}

		@Override
		public void onContactPresenceUpdate(final NativePresenceInfoItem presenceItem, String requestId) {
			if (!isBridgeReady()) return;
			handler.post(new Runnable() {
				@Override
				public void run() {
					if (eventListener != null) {
						SDKPresenceStatus status = convertPresence(presenceItem._presence);
						eventListener.onContactPresenceChanged(toBareJid(presenceItem._jid), status);
					}
				}
			});
		}

		@Override
		public void onDeclineMeetingInvitation(final NativeDeclineMeetingParam declineParam) {
			if (!isBridgeReady()) return;
			removeInvitationByNumber(declineParam._meetingNo);
			handler.post(new Runnable() {
				@Override
				public void run() {
					if (eventListener != null) {
						// A decline from another of the user's own devices is reported by meeting
						// number. A decline by the invitee is reported by the invitee's bare jid.
						if (declineParam._isDeclinedByMyOtherDevice) {
							eventListener.onMeetingDeclinedByOtherDevice(declineParam._meetingNo);
						} else {
							eventListener.onMeetingInvitationDeclined(toBareJid(declineParam._jid));
						}
					}
				}
			});
		}

		@Override
		public void onGetContactPresence(List<NativePresenceInfoItem> list, String requestId) {
		}

		@Override
		public void onGetContactProfiles(List<NativeProfileInfoItem> items, String requestId) {
			if (!isBridgeReady()) return;
			// Built before posting. Each profile pairs the native item with its converted presence
			// status.
			final List profiles = new ArrayList<>();
			for (NativeProfileInfoItem item : items) {
				SDKPresenceStatus status = convertPresence(item.m_presence);
				profiles.add(new ContactProfileInfo(item, status));
			}

			handler.post(new Runnable() {
				@Override
				public void run() {
					if (eventListener != null) {
						eventListener.onRequestContactDetailInfo(profiles);
					}
				}
			});
		}

		@Override
		public void onGetStarContactList(final List<String> list, String requestId) {
			if (!isBridgeReady()) return;
			handler.post(new Runnable() {
				@Override
				public void run() {
					if (eventListener != null) {
						eventListener.onRequestStarContact(toBareJids(list));
					}
				}
			});
		}

		@Override
		public void onInviteBuddyToMeeting(final NativeMeetingSDKInvitationInfo nativeinvitationInfo) {
			if (!isBridgeReady()) return;

			//Filter inviter from current conf
			//如果是在会议中，则不处理同会议的消息
			if (MeetingState2.isInMeeting(false, true) || (MeetingState2.hasConfProcess() && MeetingState2.isConfConnected())) {
				CmmConfContext confContext = ZoomMeetingSDKBridgeHelper.getInstance().getConfContext();
				// This local hides the field of the same name. It stays -1 when there is no
				// conference context, which fails the positive check below and lets the invitation
				// through.
				long currentMeetingNumber = -1;
				if (confContext != null) {
					currentMeetingNumber = confContext.getConfNumber();
				}

				// Dropped only when the invitation is for the very meeting this client is in. An
				// invitation to another meeting continues.
				if (currentMeetingNumber > 0 && currentMeetingNumber == nativeinvitationInfo._meetingNo) {
					Logger2.e(TAG, "onInviteBuddyToMeeting  _meetingNo:" + nativeinvitationInfo._meetingNo);
					return;
				}
			}

			final String meetingNumberStr = StringBuilderUtil.appendToString(new StringBuilder(), nativeinvitationInfo._meetingNo, "");
			// A cached entry for the same meeting from the same inviter, compared
			// case-insensitively, means a repeat. A different inviter for that meeting passes and
			// replaces the cached entry.
			MeetingInvitation invitationCache = invitations.get(meetingNumberStr);
			if (invitationCache != null && nativeinvitationInfo._fromJid.equalsIgnoreCase(invitationCache.getFromJid())) {
				// repeat invitation
				Logger2.e(TAG, StringFormatUtil2.concat("onInviteBuddyToMeeting  repeat :", meetingNumberStr));
				return;
			}

			// A null _fromJid throws inside this try. It is logged and the invitation is still
			// delivered.
			try {
				if (nativeinvitationInfo._fromJid.equalsIgnoreCase(nativeinvitationInfo._toJid)) {
					//Filter inviter self
					Logger2.e(TAG, "onInviteBuddyToMeeting  from self :" + nativeinvitationInfo._fromJid);
					return;
				}
			} catch (Exception e) {
				Logger2.e(TAG, "onInviteBuddyToMeeting error:" + e.toString());
			}

			// The invitation holds this helper so it can reach back to it.
			final MeetingInvitation invitation = new MeetingInvitation(nativeinvitationInfo, ContactPresenceHelper.this);
			// Cached only when a listener exists. The post below still runs and checks the
			// listener again on the main thread.
			if (eventListener != null) {
				invitations.put(meetingNumberStr, invitation);
			}

			handler.post(new Runnable() {
				@Override
				public void run() {
					if (eventListener != null) {
						eventListener.onReceiveInvitationToMeeting(invitation);
					}
				}
			});

		}

		@Override
		public void onStarContact(final List<String> list, String requestId) {
			// The throttle is lifted before the readiness check, so star requests are re-enabled
			// even when the bridge is no longer ready.
			cancelThrottle();
			if (!isBridgeReady()) return;
			handler.post(new Runnable() {
				@Override
				public void run() {
					if (eventListener != null) {
						eventListener.onStarContactListChanged(toBareJids(list), true);
					}
				}
			});
		}

		@Override
		public void onUnstarContact(final List<String> list, String requestId) {
			cancelThrottle();
			if (!isBridgeReady()) return;
			handler.post(new Runnable() {
				@Override
				public void run() {
					if (eventListener != null) {
						eventListener.onStarContactListChanged(toBareJids(list), false);
					}
				}
			});
		}
	};
	private MeetingServiceListener meetingListener = new MeetingServiceListener() {
		@Override
		public void onMeetingParameterNotification(MeetingParameter meetingParam) {
		}

		@Override
		public void onMeetingStatusChanged(MeetingStatus meetingStatus, int errorCode, int internalErrorCode) {
			// Sends the pending contact an invitation once the meeting status becomes in-meeting,
			// then forgets it so it is sent only once.
			if (meetingStatus == MeetingStatus.MEETING_STATUS_INMEETING && !TextUtils.isEmpty(pendingContact)) {
				inviteContact(pendingContact);
				pendingContact = null;
			}
		}
	};
	/**
	 * Posted 300 ms after a throttled request. It clears the flag if no star or unstar reply
	 * arrived first.
	 */
	Runnable throttleResetTask = new Runnable() {
		@Override
		public void run() {
			requestThrottled = false;
		}
	};

	/**
	 * Both listeners are registered here, so bridge callbacks and meeting-status changes reach
	 * this instance from construction on.
	 */
	public ContactPresenceHelper() {
		PTAppAPI4SDKSinkUI.getInstance().addListener(presenceSinkListener);
		ZoomSDK.getInstance().getMeetingService().addListener(meetingListener);
	}

	@Override
	public MobileRTCSDKError addStarContact(String userId) {
		Logger2.e(TAG, StringFormatUtil2.concat("addStarUser ", userId));

		if (!isBridgeReady()) return MobileRTCSDKError.SDKERR_MEETING_DONT_SUPPORT_FEATURE;

		if (TextUtils.isEmpty(userId)) return MobileRTCSDKError.SDKERR_INVALID_PARAMETER;

		if (requestThrottled) {
			return MobileRTCSDKError.SDKERR_TOO_FREQUENT_CALL;
		}

		// Only bare user ids are accepted; any id containing @ is rejected. Incoming jids are
		// stripped to this same form.
		if (userId.indexOf("@") >= 0) {
			return MobileRTCSDKError.SDKERR_INVALID_PARAMETER;
		}

		// A null or empty reply from the bridge counts as failure. On success the throttle starts,
		// and the result arrives later through onStarContact.
		String contact = ZoomMeetingSDKBridgeHelper.getInstance().addStarContact(userId);
		if (TextUtils.isEmpty(contact)) {
			return MobileRTCSDKError.SDKERR_OTHER_ERROR;
		}

		setRequestThrottled(true);
		return MobileRTCSDKError.SDKERR_SUCCESS;
	}

	private String buildContactRequest(List<String> contactList) {
		// Returns "" for null or empty input, which requestUserDetailInfo reports as
		// SDKERR_OTHER_ERROR.
		if (contactList == null || contactList.isEmpty()) return "";
		return ZoomMeetingSDKBridgeHelper.getInstance().requestContactProfiles(contactList);
	}

	@Override
	public MobileRTCSDKError setEvent(IPresenceHelperEvent event) {
		this.eventListener = event;
		return MobileRTCSDKError.SDKERR_SUCCESS;
	}

	@Override
	public MobileRTCSDKError inviteContact(String userId) {
		Logger2.e(TAG, "inviteUserToMeeting ");

		if (TextUtils.isEmpty(userId)) return MobileRTCSDKError.SDKERR_INVALID_PARAMETER;

		// Wraps the single id in a list, so all of inviteContactList's checks, including the @
		// check, apply to it.
		ArrayList<String> users = new ArrayList(1);
		users.add(userId);

		return inviteContactList(users);
	}

	@Override
	public MobileRTCSDKError inviteContactList(List<String> contactList) {
		Logger2.e(TAG, "inviteContactList ");

		// This method has no isBridgeReady check. Invitations go out through
		// NotificationServiceHelper rather than the bridge.
		if (contactList == null || contactList.isEmpty()) return MobileRTCSDKError.SDKERR_INVALID_PARAMETER;

		if (contactList.size() > MAX_INVITE_COUNT) return MobileRTCSDKError.SDKERR_INVALID_PARAMETER;

		// This works on a copy; the caller's list is left untouched.
		contactList = dedupeContacts(contactList);

		for (String u : contactList) {
			// A null entry or one containing @ rejects the whole list before anything is sent.
			if (u == null || u.contains("@")) return MobileRTCSDKError.SDKERR_INVALID_PARAMETER;
		}

		// On success the current meeting number is recorded when the in-meeting service exists. It
		// is used to cancel the invitation when the conference instance is destroyed.
		MobileRTCSDKError apiError = NotificationServiceHelper.getInstance().inviteContacts(contactList);
		if (MobileRTCSDKError.SDKERR_SUCCESS == apiError) {
			if (ZoomSDK.getInstance().getInMeetingService() != null) {
				this.currentMeetingNumber = ZoomSDK.getInstance().getInMeetingService().getCurrentMeetingNumber();
			}
		}

		return apiError;
	}

	/**
	 * Builds a new list from HashMap keys. ["b","a","b"] becomes two entries in hash
	 * order, not input order.
	 */
	private List<String> dedupeContacts(List<String> contactList) {
		if (contactList != null && !contactList.isEmpty()) {
			//remove duplicates; the original order is not kept
			Map uniqueMap = new HashMap<String, String>();
			for (String u : contactList) {
				uniqueMap.put(u,  u);
			}

			return new ArrayList<String>(uniqueMap.keySet());
		}

		// Null or empty input is returned as-is.
		return contactList;
	}

	@Override
	public MobileRTCSDKError requestStarContact() {
		Logger2.e(TAG, "requestStarContacts ");

		if (!isBridgeReady()) return MobileRTCSDKError.SDKERR_MEETING_DONT_SUPPORT_FEATURE;

		StringBuilder outParam = new StringBuilder();
		// outParam is filled by the bridge but not read here. A nonzero code is logged, and every
		// code is converted through SdkErrorMapper.
		int apiError = ZoomMeetingSDKBridgeHelper.getInstance().requestStarContacts(outParam);
		if (apiError != 0) {
			Logger2.e(TAG, StringIntConcatUtil.concat("requestStarContacts  bridgeError:", apiError, " pageIndex:"));
		}

		return SdkErrorMapper.toSdkError(apiError);
	}

	@Override
	public MobileRTCSDKError requestUserDetailInfo(List<String> contactIdList) {
		Logger2.e(TAG, "requestUserDetailInfo ");

		if (!isBridgeReady()) return MobileRTCSDKError.SDKERR_MEETING_DONT_SUPPORT_FEATURE;

		if (contactIdList == null || contactIdList.isEmpty()) return MobileRTCSDKError.SDKERR_INVALID_PARAMETER;

		List<String> contactList = dedupeContacts(contactIdList);
		for (String u : contactList) {
			if (u.indexOf("@") >= 0) return MobileRTCSDKError.SDKERR_INVALID_PARAMETER;
		}

		// The returned string is only tested for emptiness. The profiles themselves arrive later
		// in onGetContactProfiles.
		String res = buildContactRequest(contactList);
		if (TextUtils.isEmpty(res)) {
			return MobileRTCSDKError.SDKERR_OTHER_ERROR;
		}

		return MobileRTCSDKError.SDKERR_SUCCESS;
	}

	@Override
	public MobileRTCSDKError subscribeUserPresence(List<String> contactList) {
		Logger2.e(TAG, "subscribeUserPresence ");

		if (!isBridgeReady()) return MobileRTCSDKError.SDKERR_MEETING_DONT_SUPPORT_FEATURE;

		if (contactList == null || contactList.isEmpty()) return MobileRTCSDKError.SDKERR_INVALID_PARAMETER;

		contactList = dedupeContacts(contactList);
		for (String u : contactList) {
			if (u.indexOf("@") >= 0) return MobileRTCSDKError.SDKERR_INVALID_PARAMETER;
		}

		// An empty reply means failure. Presence changes arrive later through
		// onContactPresenceUpdate.
		String res = ZoomMeetingSDKBridgeHelper.getInstance().subscribePresence(contactList);
		if (TextUtils.isEmpty(res)) {
			return MobileRTCSDKError.SDKERR_OTHER_ERROR;
		}

		return MobileRTCSDKError.SDKERR_SUCCESS;
	}

	@Override
	public MobileRTCSDKError unStarContact(String userId) {
		Logger2.e(TAG, StringFormatUtil2.concat("removeStarUser ", userId));

		if (!isBridgeReady()) return MobileRTCSDKError.SDKERR_MEETING_DONT_SUPPORT_FEATURE;

		if (TextUtils.isEmpty(userId)) return MobileRTCSDKError.SDKERR_INVALID_PARAMETER;

		if (requestThrottled) {
			return MobileRTCSDKError.SDKERR_TOO_FREQUENT_CALL;
		}

		if (userId.indexOf("@") >= 0) {
			return MobileRTCSDKError.SDKERR_INVALID_PARAMETER;
		}

		// Mirrors addStarContact. The result arrives through onUnstarContact, which lifts the
		// throttle.
		String contact = ZoomMeetingSDKBridgeHelper.getInstance().removeStarContact(userId);
		if (TextUtils.isEmpty( contact)) {
			return MobileRTCSDKError.SDKERR_OTHER_ERROR;
		}

		setRequestThrottled(true);
		return MobileRTCSDKError.SDKERR_SUCCESS;
	}

	@Override
	public MobileRTCSDKError unSubscribeUserPresence(List<String> contactList) {
		Logger2.e(TAG, "unSubscribeUserPresence ");

		if (!isBridgeReady()) return MobileRTCSDKError.SDKERR_MEETING_DONT_SUPPORT_FEATURE;

		if (contactList == null || contactList.isEmpty()) return MobileRTCSDKError.SDKERR_INVALID_PARAMETER;

		contactList = dedupeContacts(contactList);
		for (String u : contactList) {
			if (u.indexOf("@") >= 0) return MobileRTCSDKError.SDKERR_INVALID_PARAMETER;
		}

		String res = ZoomMeetingSDKBridgeHelper.getInstance().unsubscribePresence(contactList);
		if (TextUtils.isEmpty(res)) {
			return MobileRTCSDKError.SDKERR_OTHER_ERROR;
		}

		return MobileRTCSDKError.SDKERR_SUCCESS;
	}

	private SDKPresenceStatus convertPresence(int status) {
		return toPresenceStatus(status);
	}

	private String stripDomain(String jid) {
		if (TextUtils.isEmpty(jid)) {
			return jid;
		}

		int index = jid.lastIndexOf("@");
		if (index > 0) {
			return jid.substring(0, index);
		}
		return jid;
	}

	/**
	 * On any exception, such as a null list, the input list is returned unchanged.
	 */
	private List<String> stripDomains(List<String> jids) {
		try {
			List<String> names = new ArrayList<String>(jids.size());
			for (String jid : jids) {
				names.add(stripDomain(jid));
			}
			return names;
		} catch (Exception e) {
			return jids;
		}
	}

	/**
	 * Each invitation is released before the map is emptied.
	 */
	public void clearInvitations() {
		for (MeetingInvitation value : invitations.values()) {
			value.release();
		}
		invitations.clear();
	}

	private void cancelThrottle() {
		setRequestThrottled(false);
	}

	/**
	 * Finds the key by identity. If no entry matches, key stays "" and the remove targets that
	 * key. Unlike removeInvitationByNumber, this does not call release.
	 */
	public void removeInvitation(MeetingInvitation invitation) {
		String key = "";
		for (Map.Entry entry : invitations.entrySet()) {
			if (entry.getValue() == invitation) {
				key = (String) entry.getKey();
			}
		}
		invitations.remove(key);
	}

	public void removeInvitationByNumber(long meetingNumber) {
		// Builds the key as the decimal string, so 42 becomes "42".
		String key = meetingNumber + "";
		MeetingInvitation invitation = invitations.get(key);
		if (invitation != null) {
			invitation.release();
			invitations.remove(key);
		}
	}

	private boolean isBridgeReady() {
		return ZoomMeetingSDKBridgeHelper.getInstance().isPresenceSupported();
	}

	/**
	 * True schedules the reset task 300 ms later. False cancels any pending reset so it cannot
	 * fire after a reply has already cleared the flag.
	 */
	private void setRequestThrottled(boolean throttled) {
		this.requestThrottled = throttled;
		if (throttled) {
			// reset the throttle after 300 ms
			handler.postDelayed(throttleResetTask, 300);
		} else {
			handler.removeCallbacks(throttleResetTask);
		}
	}

	public void setPendingContact(String contact) {
		this.pendingContact = contact;
	}

	/**
	 *
	 * @param jid  example : user@domain.com
	 * @return     user
	 */
	private String toBareJid(String jid) {
		return stripDomain(jid);
	}

	/**
	 * @param jids example "user@domain.com", "user1@domain.com", "user2@domain.com"
	 * @return     user, user1, user2
	 */
	private List<String> toBareJids(List<String> jids) {
		return stripDomains(jids);
	}

	/**
	 * Codes without a case, such as 11 or -1, stay SDKPresenceStatus_None. Both 0 and 2 map to
	 * UnAvailable.
	 */
	private SDKPresenceStatus toPresenceStatus(int status) {

		SDKPresenceStatus presenceStatus = SDKPresenceStatus.SDKPresenceStatus_None;

		switch (status) {

			case 1:

				presenceStatus = SDKPresenceStatus.SDKPresenceStatus_Available;
				break;

			case 4:

				presenceStatus =  SDKPresenceStatus.SDKPresenceStatus_DoNotDisturb;
				break;

			case 3:

				presenceStatus = SDKPresenceStatus.SDKPresenceStatus_Away;
				break;

			case 5:

				presenceStatus = SDKPresenceStatus.SDKPresenceStatus_InMeeting;
				break;

			case 2:
			case 0:

				presenceStatus = SDKPresenceStatus.SDKPresenceStatus_UnAvailable;
				break;

			case 6:

				presenceStatus = SDKPresenceStatus.SDKPresenceStatus_PhoneCall;
				break;

			case 7:

				presenceStatus = SDKPresenceStatus.SDKPresenceStatus_Presenting;
				break;

			case 8:

				presenceStatus = SDKPresenceStatus.SDKPresenceStatus_Calendar;
				break;

			case 9:

				presenceStatus = SDKPresenceStatus.SDKPresenceStatus_Busy;
				break;

			case 10:

				presenceStatus = SDKPresenceStatus.SDKPresenceStatus_OutOfOffice;
				break;

		}
		return presenceStatus;
	}
}
