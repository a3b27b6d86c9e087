package us.zoom.uicommon.fragment;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

/** Base of the meeting's panel fragments. */
public class BaseFragment extends ZMFragment implements us.zoom.proguard.UIElement {

    /** A panel tagged [tag] is to be shown: none with that tag is in [fm] yet; [args] are the new panel's arguments. */
    public static boolean shouldShow(FragmentManager fm, String tag, Bundle args) {
        return fm != null && !fm.isDestroyed() && fm.findFragmentByTag(tag) == null;
    }

    private final EventTaskManager eventTaskManager = new EventTaskManager(this);

    /** Closes the screen: pops this fragment when it sits in a back stack, otherwise finishes the host activity. */
    public void finishFragment(boolean allowStateLoss) {
        FragmentManager fm = isAdded() ? getParentFragmentManager() : null;
        if (fm != null && fm.getBackStackEntryCount() > 0) {
            fm.popBackStack();
            return;
        }
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    /** Asks the user for [permissions]; the answer comes back to onRequestPermissionsResult. */
    public void zm_requestPermissions(String[] permissions, int requestCode) {
        requestPermissions(permissions, requestCode);
    }

    /** On tablets, hands [result] to the screen that opened this one, under the target id it passed in the arguments. */
    public void setTabletFragmentResult(Bundle result) {
        us.zoom.proguard.FragmentResultHelper.setResult(this, result);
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
    public static final class EventTaskManager {
        private final BaseFragment owner;
        private final java.util.List<us.zoom.proguard.EventTask> pending = new java.util.ArrayList<>();

        EventTaskManager(BaseFragment owner) {
            this.owner = owner;
        }

        /** As push(task); name labels the task in the queue. */
        public void push(String name, us.zoom.proguard.EventTask task) {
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
            java.util.List<us.zoom.proguard.EventTask> tasks = new java.util.ArrayList<>(pending);
            pending.clear();
            for (us.zoom.proguard.EventTask task : tasks) {
                task.run(owner);
            }
        }
    }
}
