package us.zoom.proguard;

import com.belrozo.videobox.confapp.meeting.CompanionPrivilegeItem;

import java.util.ArrayList;
import java.util.List;

/** A companion privilege row's state: the choices offered besides the checked flag and description. */
public class CompanionPrivilegeOptionData extends ScheduleSelectOptionData {
    private List<CompanionPrivilegeItem> companionItems = new ArrayList<>();

    public List<CompanionPrivilegeItem> getCompanionItems() {
        return companionItems;
    }

    public void setCompanionItems(List<CompanionPrivilegeItem> companionItems) {
        this.companionItems = companionItems == null ? new ArrayList<>() : companionItems;
    }
}
