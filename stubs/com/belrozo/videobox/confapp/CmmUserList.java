// Stand-in for the native meeting engine's user list of the conference in progress.
package com.belrozo.videobox.confapp;

import com.belrozo.videobox.ptapp.ZmPTApp;

import java.util.ArrayList;
import java.util.List;

import us.zoom.internal.jni.helper.ZoomMeetingSDKParticipantHelper;

public class CmmUserList {
    private List<Long> nodeIds() {
        return new ArrayList<>(ZmPTApp.getInstance().getConfApp().getUserList());
    }

    public int getUserCount() {
        return nodeIds().size();
    }

    /** The user at index in join order, null out of range. */
    public CmmUser getUserAt(int index) {
        List<Long> ids = nodeIds();
        return index >= 0 && index < ids.size() ? ZoomMeetingSDKParticipantHelper.getInstance().getUserById(ids.get(index)) : null;
    }

    /** How many users wait in silent mode (the waiting room). */
    public int getSilentModeUserCount() {
        int count = 0;
        for (Long id : nodeIds()) {
            ZmPTApp.ConfUser user = ZmPTApp.getInstance().getConfApp().getUser(id);
            if (user != null && user.inSilentMode) {
                count++;
            }
        }
        return count;
    }
}
