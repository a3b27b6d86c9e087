package us.zoom.zmsg.fragment;

import java.util.ArrayList;
import java.util.List;
import us.zoom.zmsg.eventbus.ZMDraftSyncEvent;
import us.zoom.zmsg.view.mm.thread.ThreadsBodyPresenter;

/** Base of the chat threads screens; keeps the draft sync events it got. */
public class BaseThreadsFragment extends androidx.fragment.app.Fragment {
    public final List<ZMDraftSyncEvent> draftSyncEvents = new ArrayList<>();

    /** Drafts were synced: the event is kept so the drafts are read again. */
    public static void onDraftSyncEvent(BaseThreadsFragment fragment, ZMDraftSyncEvent event) {
        fragment.draftSyncEvents.add(event);
    }

    /** The thread threadId changed: presenter redraws it. */
    public static void updateThreadsBody(ThreadsBodyPresenter<?> presenter, String threadId) {
        if (threadId != null) {
            presenter.threadsToUpdate.add(threadId);
        }
    }
}
