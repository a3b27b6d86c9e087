package us.zoom.proguard;

import us.zoom.sdk.IReminderHelper;

/** Reminders shown before the meeting. */
public class ReminderHelperImpl implements IReminderHelper {
}
