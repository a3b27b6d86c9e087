/*
 * Breakout-room events. Rights arrive in pairs: each onHas... callback hands over a helper object
 * (creator, admin, assistant, attendee or data), and the matching onLost... callback carries
 * nothing, so a listener that kept that helper has to stop using it then.
 */
package us.zoom.sdk;

import us.zoom.proguard.ListenerCallback;

/** Breakout-room events: rights given and taken, state, requests and shares from the main session. */
public interface InMeetingBOControllerListener extends ListenerCallback {
    void onHasCreatorRightsNotification(IBOCreator creator);

    void onHasAdminRightsNotification(IBOAdmin admin);

    void onHasAssistantRightsNotification(IBOAssistant assistant);

    void onHasAttendeeRightsNotification(IBOAttendee attendee);

    void onHasDataHelperRightsNotification(IBOData data);

    void onLostCreatorRightsNotification();

    void onLostAdminRightsNotification();

    void onLostAssistantRightsNotification();

    void onLostAttendeeRightsNotification();

    void onLostDataHelperRightsNotification();

    void onBOStatusChanged(BOStatus status);

    /**
     * Gives both the new room's id and its name.
     */
    void onBOSwitchRequestReceived(String newBoId, String newBoName);

    void onHostInviteReturnToMainSession(String name, ReturnToMainSessionHandler handler);

    void onNewBroadcastMessageReceived(String senderName, long timeStamp, String message);

    void onBOOptionChanged(BOOption option);

    void onBOStopCountDown(int seconds);

    void onBroadcastBOVoiceStatus(boolean start);

    /**
     * shareAction can be shown in a view through IShareAction.subscribe.
     */
    void onShareFromMainSession(long userId, SharingStatus status, IShareAction shareAction);
}
