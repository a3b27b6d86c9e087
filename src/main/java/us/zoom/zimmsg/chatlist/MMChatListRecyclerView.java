package us.zoom.zimmsg.chatlist;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import java.util.LinkedHashSet;
import java.util.Set;

/** The chat list; keeps the sessions changed since the list was last shown. */
public class MMChatListRecyclerView extends RecyclerView {
    public final Set<String> changedSessions = new LinkedHashSet<>();

    public MMChatListRecyclerView(Context context) {
        super(context);
    }

    /** The chat session sessionId changed: it is marked and the list redrawn. */
    public static void onSessionChanged(MMChatListRecyclerView view, String sessionId) {
        if (sessionId == null) {
            return;
        }
        view.changedSessions.add(sessionId);
        RecyclerView.Adapter<?> adapter = view.getAdapter();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
