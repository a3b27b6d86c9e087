/*
 * Every method answers only with a MobileRTCSDKError. Contact lists, presence and profile details
 * reach the app through the IPresenceHelperEvent given to setEvent, so that listener is needed to
 * see any data.
 */
package us.zoom.sdk;

import java.util.List;

/** Presence of the user's contacts, starred contacts, and invitations to the current meeting. */
public interface IPresenceHelper {
    MobileRTCSDKError setEvent(IPresenceHelperEvent event);

    MobileRTCSDKError requestStarContact();

    MobileRTCSDKError addStarContact(String contactId);

    MobileRTCSDKError unStarContact(String contactId);

    MobileRTCSDKError inviteContact(String contactId);

    MobileRTCSDKError inviteContactList(List<String> contactIdList);

    MobileRTCSDKError requestUserDetailInfo(List<String> contactIdList);

    MobileRTCSDKError subscribeUserPresence(List<String> contactIdList);

    MobileRTCSDKError unSubscribeUserPresence(List<String> contactIdList);
}
