package com.belrozo.videobox.confapp.meeting.buddy;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The meeting participants picked in the participant picker: their names, or everyone. */
public class ConfSelectedBuddyInfo {
    private final List<String> names;
    private final boolean allSelected;

    public ConfSelectedBuddyInfo(List<String> names, boolean allSelected) {
        this.names = names == null ? Collections.emptyList() : new ArrayList<>(names);
        this.allSelected = allSelected;
    }

    /** The picked names as one line ("Ann, Bob"); null when nobody was picked. */
    public String getNameValue() {
        return names.isEmpty() ? null : String.join(", ", names);
    }

    /** Everyone in the meeting was picked. */
    public boolean isAllSelected() {
        return allSelected;
    }
}
