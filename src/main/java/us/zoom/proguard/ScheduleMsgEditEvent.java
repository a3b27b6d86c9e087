package us.zoom.proguard;

/** Posted on the app event bus when a scheduled message is opened for editing. */
public class ScheduleMsgEditEvent {
    private String scheduleId;

    public String getScheduleId() {
        return scheduleId;
    }

    public void setScheduleId(String scheduleId) {
        this.scheduleId = scheduleId;
    }
}
