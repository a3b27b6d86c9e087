/*
 * Lets a chat screen pick the chat a message or file goes to, in two steps. First,
 * showSelectContacts builds the picker's arguments and starts SelectFragment through
 * SimpleActivity. Then SelectFragment reads those arguments in onCreateView and lists the
 * messenger's chat sessions. A tap on a row makes choose() return that session's id as the hosting
 * activity's result and close it.
 */
package us.zoom.proguard;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.belrozo.videobox.SimpleActivity;

import java.util.ArrayList;

import us.zoom.module.api.contacts.IContactsService;
import us.zoom.zimmsg.module.ZoomServiceHolder;
import us.zoom.zmsg.ptapp.jnibean.ZoomChatSession;
import us.zoom.zmsg.ptapp.trigger.ZoomMessenger;

/** Opens the picker of the chats a message or file is sent to; the choice comes back to the fragment under requestCode. */
public final class ForwardSelectHelper {
    /**
     * The Intent extra that holds the chosen session id in the result.
     */
    public static final String RESULT_SELECTED_ITEM = "selectedItem";
    /**
     * Written by showSelectContacts and read by SelectFragment; when it is false or missing, the
     * picker shows an empty list.
     */
    static final String ARG_FORWARD_ENABLED = "forwardEnabled";

    private ForwardSelectHelper() {
    }

    /**
     * Shows the chats of the messenger in a picker screen; args are kept in the picker's arguments, together with
     * whether forwarding is allowed, the session and the message being sent.
     */
    public static void showSelectContacts(Fragment fragment, Bundle args, boolean multiSelect, boolean includeMe,
                                          boolean includeChannels, boolean forwardEnabled, int selectType,
                                          boolean onlyRoomContacts, int requestCode, boolean includeBots,
                                          boolean externalOnly, String sessionId, String messageId,
                                          ArrayList<String> preSelected) {
        // Works on a copy, so the puts below never change the caller's bundle; null args start
        // from an empty bundle.
        Bundle pickerArgs = args == null ? new Bundle() : new Bundle(args);
        pickerArgs.putBoolean(ARG_FORWARD_ENABLED, forwardEnabled);
        pickerArgs.putString("sessionId", sessionId);
        pickerArgs.putString("messageId", messageId);
        SimpleActivity.show(fragment, SelectFragment.class.getName(), pickerArgs, requestCode, false, false);
    }

    /** The picker: one row per chat session; a tap returns that session's id. Forwarding disabled lists none. */
    public static class SelectFragment extends Fragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            ListView list = new ListView(inflater.getContext());
            ArrayAdapter<String> names = new ArrayAdapter<>(inflater.getContext(), android.R.layout.simple_list_item_1);
            // Kept in step with the adapter: both lists are filled in the same loop, so the id at
            // index i belongs to row i, which the click listener relies on.
            ArrayList<String> ids = new ArrayList<>();
            ZoomMessenger messenger = ZoomServiceHolder.getInstance().getZoomMessenger();
            Bundle args = getArguments();
            if (messenger != null && args != null && args.getBoolean(ARG_FORWARD_ENABLED)) {
                // The session count is read again on every pass, and each index is looked up with
                // getSessionAt.
                for (int i = 0; i < messenger.getChatSessionCount(); i++) {
                    ZoomChatSession session = messenger.getSessionAt(i);
                    ids.add(session.getSessionId());
                    // A session with no name shows its id, so no row is blank.
                    names.add(session.getSessionName() == null ? session.getSessionId() : session.getSessionName());
                }
            }
            list.setAdapter(names);
            // The tapped row's position indexes ids directly.
            list.setOnItemClickListener((parent, view, position, id) -> choose(ids.get(position)));
            return list;
        }

        private void choose(String sessionId) {
            Activity activity = getActivity();
            // A tap after the fragment has left its activity does nothing, because there is no
            // activity to return a result to.
            if (activity == null) {
                return;
            }
            Intent data = new Intent();
            data.putExtra(RESULT_SELECTED_ITEM, sessionId);
            // When the contacts service can be found, the same id is also put as a one-item list
            // under that service's result key, so a caller reading either extra gets the choice.
            IContactsService contacts = ModuleServiceLoader.getService(IContactsService.class);
            if (contacts != null) {
                ArrayList<String> chosen = new ArrayList<>();
                chosen.add(sessionId);
                data.putStringArrayListExtra(contacts.getSelectedItemsResultArg(), chosen);
            }
            // The result is set before finish(), so it is delivered when the activity closes.
            activity.setResult(Activity.RESULT_OK, data);
            activity.finish();
        }
    }
}
