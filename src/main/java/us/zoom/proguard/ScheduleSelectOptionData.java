package us.zoom.proguard;

import com.belrozo.videobox.view.ScheduledMeetingItem;

/** State of one option row of the schedule screen. */
public class ScheduleSelectOptionData {
    private int optionType;
    private String userId;
    private ScheduledMeetingItem meetingItem;
    private Object confContext;
    private boolean checked;
    private boolean active = true;
    private boolean locked;
    private boolean hidden;
    private String description;

    /** The option the row stands for (an ordinal of the schedule view model's option types). */
    public int getOptionType() {
        return optionType;
    }

    public void setOptionType(int optionType) {
        this.optionType = optionType;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /** The meeting being edited; null when a new one is scheduled. */
    public ScheduledMeetingItem getMeetingItem() {
        return meetingItem;
    }

    public void setMeetingItem(ScheduledMeetingItem meetingItem) {
        this.meetingItem = meetingItem;
    }

    public Object getConfContext() {
        return confContext;
    }

    public void setConfContext(Object confContext) {
        this.confContext = confContext;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    /** Locked by an account policy: shown but not changeable. */
    public boolean isLocked() {
        return locked;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public boolean isHidden() {
        return hidden;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
