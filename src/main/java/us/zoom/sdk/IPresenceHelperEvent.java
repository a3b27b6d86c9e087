/*
 * Callbacks registered through IPresenceHelper.setEvent. Starred contacts and presence are keyed
 * by contact id, while a meeting invitation's later cancellation, or its answer on another device,
 * is keyed by meeting number.
 */
package us.zoom.sdk;

import java.util.List;

import us.zoom.proguard.ContactProfileInfo;

/** Presence, starred contacts and meeting invitations, as they change. */
public interface IPresenceHelperEvent {
    void onRequestStarContact(List<String> contactIdList);

    void onStarContactListChanged(List<String> contactIdList, boolean isAdd);

    void onContactPresenceChanged(String contactId, SDKPresenceStatus status);

    void onRequestContactDetailInfo(List<ContactProfileInfo> contactList);

    void onReceiveInvitationToMeeting(InvitationItem invitation);

    void onMeetingInvitationCanceled(long meetingNumber);

    void onMeetingAcceptedByOtherDevice(long meetingNumber);

    void onMeetingDeclinedByOtherDevice(long meetingNumber);

    /**
     * Keyed by the id of the contact who declined instead.
     */
    void onMeetingInvitationDeclined(String contactId);
}
