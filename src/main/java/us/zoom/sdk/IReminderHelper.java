package us.zoom.sdk;

/** Reminders shown before the meeting (disclaimers and notices). */
public interface IReminderHelper {
}
