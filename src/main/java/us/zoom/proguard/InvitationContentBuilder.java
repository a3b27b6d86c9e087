package us.zoom.proguard;

import android.content.Context;

import com.belrozo.videobox.view.ScheduledMeetingItem;

import us.zoom.videomeetings.R;

/** The text of a meeting invitation: topic, join link and meeting ID. */
public final class InvitationContentBuilder {
    private InvitationContentBuilder() {
    }

    /** withMeetingId false leaves the meeting ID line out (the link alone joins). */
    public static String build(Context context, ScheduledMeetingItem item, boolean withMeetingId) {
        String text = context.getString(R.string.zm_msg_meeting_invitation_content, item.getTopic(),
                item.getJoinMeetingUrl());
        if (withMeetingId) {
            text = text + "\n" + context.getString(R.string.zm_msg_meeting_invitation_meeting_id,
                    StringUtils.formatConfNumber(item.getMeetingNo(), 0));
        }
        return text;
    }
}
