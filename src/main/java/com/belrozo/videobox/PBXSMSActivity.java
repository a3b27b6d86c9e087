package com.belrozo.videobox;

import android.content.Intent;
import android.util.Pair;

import java.util.ArrayList;

import us.zoom.uicommon.activity.ZMActivity;

/** The SMS conversation screen: opened on a session, or on recipients and a sender number for a new one. */
public class PBXSMSActivity extends ZMActivity {
    public static final String EXTRA_SESSION_ID = "sessionId";
    public static final String EXTRA_TO_NUMBERS = "toNumbers";
    public static final String EXTRA_FROM_NUMBER = "fromNumber";
    public static final String EXTRA_IS_GROUP = "isGroup";
    /** Scheduled message to edit in the input box. */
    public static final String EXTRA_SCHEDULE_ID = "scheduleId";
    /** Whether the edit came from the all-conversations list. */
    public static final String EXTRA_SCHEDULE_FROM_ALL = "scheduleFromAll";

    /** Opens the session with the scheduled message (schedule id, from-all-list flag) in the input box. */
    public static void showAsSessionWithScheduleMsg(ZMActivity activity, String sessionId, Pair<String, Boolean> scheduleMsg) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, PBXSMSActivity.class);
        intent.putExtra(EXTRA_SESSION_ID, sessionId);
        putScheduleMsg(intent, scheduleMsg);
        activity.startActivity(intent);
    }

    /** Opens a conversation with the recipients from the sender number, with the scheduled message in the input box. */
    public static void showAsToNumbersAndFromNumber(ZMActivity activity, ArrayList<String> toNumbers, String fromNumber,
                                                    boolean isGroup, Pair<String, Boolean> scheduleMsg) {
        if (activity == null || toNumbers == null || toNumbers.isEmpty()) {
            return;
        }
        Intent intent = new Intent(activity, PBXSMSActivity.class);
        intent.putStringArrayListExtra(EXTRA_TO_NUMBERS, toNumbers);
        intent.putExtra(EXTRA_FROM_NUMBER, fromNumber);
        intent.putExtra(EXTRA_IS_GROUP, isGroup);
        putScheduleMsg(intent, scheduleMsg);
        activity.startActivity(intent);
    }

    private static void putScheduleMsg(Intent intent, Pair<String, Boolean> scheduleMsg) {
        if (scheduleMsg != null) {
            intent.putExtra(EXTRA_SCHEDULE_ID, scheduleMsg.first);
            intent.putExtra(EXTRA_SCHEDULE_FROM_ALL, Boolean.TRUE.equals(scheduleMsg.second));
        }
    }
}
