package us.zoom.sdk;

/**
 * Chat of the current meeting.
 */
public interface InMeetingChatController {
    /**
     * The message with that id, or null when the meeting does not hold it.
     */
    InMeetingChatMessage getChatMessageById(String msgId);

    enum MobileRTCMeetingChatPrivilege {
        Everyone_Publicly_And_Privately,
        Everyone_Publicly,
        Host_Only,
        No_One
    }

    enum MobileRTCWebinarChatPrivilege {
        All_Panelists,
        All_Panelists_And_Attendees
    }

    enum MobileRTCWebinarPanelistChatPrivilege {
        Panelist_Chat_Privilege_All_Panelists,
        Panelist_Chat_Privilege_Everyone
    }
}
