package com.belrozo.videobox.view.schedule;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.belrozo.videobox.confapp.meeting.CompanionPrivilegeItem;

import java.util.ArrayList;
import java.util.List;

/** State shared by the option rows of the schedule screen. */
public class ZmScheduleViewModel extends ViewModel {

    public enum ScheduleOptionType {
        summaryPrivilege,
        queryPrivilege
    }

    private final MutableLiveData<Boolean> autoPrivilegeData = new MutableLiveData<>();
    private final MutableLiveData<Boolean> summaryPrivilegeData = new MutableLiveData<>();
    private final MutableLiveData<Boolean> queryPrivilegeData = new MutableLiveData<>();
    private final MutableLiveData<List<CompanionPrivilegeItem>> companionPrivileges = new MutableLiveData<>();
    private final MutableLiveData<Integer> changeCount = new MutableLiveData<>(0);

    /** Whether the companion turns on by itself in the meeting (both privileges follow it). */
    public MutableLiveData<Boolean> getAutoPrivilegeData() {
        return autoPrivilegeData;
    }

    /** Whether the meeting summary is turned on. */
    public MutableLiveData<Boolean> getSummaryPrivilegeData() {
        return summaryPrivilegeData;
    }

    /** Whether companion questions are turned on. */
    public MutableLiveData<Boolean> getQueryPrivilegeData() {
        return queryPrivilegeData;
    }

    /** A row asks the screen to offer these choices in the companion privilege picker. */
    public void setCompanionPrivileges(List<CompanionPrivilegeItem> items) {
        companionPrivileges.setValue(new ArrayList<>(items));
    }

    public LiveData<List<CompanionPrivilegeItem>> getCompanionPrivileges() {
        return companionPrivileges;
    }

    /** An option changed: the screen re-checks whether the meeting can be saved. */
    public void notifyChanged() {
        Integer count = changeCount.getValue();
        changeCount.setValue(count == null ? 1 : count + 1);
    }

    public LiveData<Integer> getChangeCount() {
        return changeCount;
    }
}
