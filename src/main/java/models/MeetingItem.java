/*
 * Mutable holder of three strings, each null until a caller sets it.
 */
package models;

public class MeetingItem {
    public String meetingId;
    public String meetingName;
    public String createdAt;
}
