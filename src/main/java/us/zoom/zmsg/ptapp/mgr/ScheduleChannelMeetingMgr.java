package us.zoom.zmsg.ptapp.mgr;

import com.belrozo.videobox.ptapp.ZMsgProtos;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import us.zoom.zmsg.ptapp.callback.ScheduleChannelMeetingUICallback;

/**
 * Channel meeting cards (stand-in for the messaging engine): keeps the asset types shared per
 * meeting and answers each share request through {@link ScheduleChannelMeetingUICallback}.
 */
public class ScheduleChannelMeetingMgr {
    private final Map<String, Integer> sharedTypes = new ConcurrentHashMap<>();

    /**
     * Asks to share the meeting's assets of authorizeType to the message; false (and no answer)
     * without a meeting id or asset type.
     */
    public boolean requestShareMeetingAssetsSimple(int authorizeType, String sessionId, String meetingId, String messageId) {
        if (authorizeType == 0 || meetingId == null || meetingId.isEmpty()) {
            return false;
        }
        sharedTypes.merge(meetingId, authorizeType, (a, b) -> a | b);
        ScheduleChannelMeetingUICallback.getInstance().OnRequestShareMeetingAssets(
                new ZMsgProtos.ShareMeetingAssetsSimpleInfo(sessionId, messageId, authorizeType), meetingId, false);
        return true;
    }

    /** The asset types shared so far for the meeting, 0 when none. */
    public int getSharedAssetTypes(String meetingId) {
        Integer types = meetingId == null ? null : sharedTypes.get(meetingId);
        return types == null ? 0 : types;
    }
}
