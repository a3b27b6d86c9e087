// Stand-in for the native meeting engine's webinar Q&A component: the chat ids (JIDs) of the users.
package com.belrozo.videobox.confapp.qa;

import com.belrozo.videobox.confapp.CmmUser;

import us.zoom.internal.jni.helper.ZoomMeetingSDKParticipantHelper;

public class ZoomQAComponent {
    /** The JID of the user on the node, null when the meeting has no such user. */
    public String getUserJIDByNodeID(long nodeId) {
        CmmUser user = ZoomMeetingSDKParticipantHelper.getInstance().getUserById(nodeId);
        return user == null ? null : user.getUserGUID() + "@qa.conference";
    }
}
