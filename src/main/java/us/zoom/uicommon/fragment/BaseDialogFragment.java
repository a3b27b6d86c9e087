package us.zoom.uicommon.fragment;

import android.app.Activity;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

import us.zoom.proguard.EventTask;
import us.zoom.proguard.UIElement;

/** Base of the app's fragments that may be shown as a dialog or hosted full screen. */
public class BaseDialogFragment extends DialogFragment implements UIElement {
    private final EventTaskManager eventTaskManager = new EventTaskManager(this);

    /** Closes the fragment: dismisses it when shown as a dialog, otherwise finishes the host activity. */
    public void finishFragment(boolean allowStateLoss) {
        if (getShowsDialog()) {
            if (allowStateLoss) {
                dismissAllowingStateLoss();
            } else {
                dismiss();
            }
            return;
        }
        Activity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    /** 1: the manager holding this fragment; 2: its child manager; otherwise the activity's. */
    public FragmentManager getFragmentManagerByType(int type) {
        if (!isAdded()) {
            return null;
        }
        if (type == 1) {
            return getParentFragmentManager();
        }
        if (type == 2) {
            return getChildFragmentManager();
        }
        FragmentActivity activity = getActivity();
        return activity == null ? null : activity.getSupportFragmentManager();
    }

    public EventTaskManager getEventTaskManager() {
        return eventTaskManager;
    }

    @Override
    public void onResume() {
        super.onResume();
        eventTaskManager.runPending();
    }

    /** Runs tasks against the fragment while it is resumed, and holds them until it resumes otherwise. */
    public static final class EventTaskManager extends us.zoom.proguard.EventTaskManager {
        private final BaseDialogFragment owner;
        private final List<EventTask> pending = new ArrayList<>();

        EventTaskManager(BaseDialogFragment owner) {
            this.owner = owner;
        }

        /** As push(task); name labels the task in the queue. */
        public void push(String name, EventTask task) {
            push(task);
        }

        public void push(EventTask task) {
            if (task == null) {
                return;
            }
            if (owner.isResumed()) {
                task.run(owner);
            } else {
                pending.add(task);
            }
        }

        void runPending() {
            List<EventTask> tasks = new ArrayList<>(pending);
            pending.clear();
            for (EventTask task : tasks) {
                task.run(owner);
            }
        }
    }
}
