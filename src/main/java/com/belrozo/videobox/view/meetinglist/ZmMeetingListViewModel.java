package com.belrozo.videobox.view.meetinglist;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;

import com.belrozo.videobox.ptapp.MeetingInfoProtos;
import com.belrozo.videobox.ptapp.ZmPTApp;

import java.util.ArrayList;
import java.util.List;

import us.zoom.proguard.ZappLiveData;

/**
 * The user's meeting list of the meetings tab: each time the screen observing it resumes, the list is
 * read again from the engine, and a change of the meetings is announced once.
 */
public class ZmMeetingListViewModel extends ViewModel implements DefaultLifecycleObserver {
    private final ZappLiveData<Boolean> meetingListChanged = new ZappLiveData<>();
    private List<Long> meetingNumbers = new ArrayList<>();

    /** Announces true when the list's meetings changed. */
    public ZappLiveData<Boolean> getMeetingListChanged() {
        return meetingListChanged;
    }

    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
        List<Long> numbers = new ArrayList<>();
        for (MeetingInfoProtos.MeetingInfoProto m : ZmPTApp.getInstance().getConfApp().getMeetingHelper().getMeetingList()) {
            numbers.add(m.getMeetingNumber());
        }
        if (!numbers.equals(meetingNumbers)) {
            meetingNumbers = numbers;
            meetingListChanged.setValue(true);
        }
    }

    /** The screen leaves: its observers of the list go. */
    public void detach(LifecycleOwner owner) {
        meetingListChanged.removeObservers(owner);
    }
}
