package us.zoom.zimmsg.fragment;

import java.util.LinkedHashSet;
import java.util.Set;

/** Comments of a chat thread; keeps the comments changed since they were last shown. */
public class IMCommentsFragment extends androidx.fragment.app.Fragment {
    public final Set<String> changedComments = new LinkedHashSet<>();

    /** The comment commentId changed. */
    public static void onCommentChanged(IMCommentsFragment fragment, String commentId) {
        if (commentId != null) {
            fragment.changedComments.add(commentId);
        }
    }
}
