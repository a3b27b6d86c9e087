/*
 * Builds a one-row-per-person list of the meeting's participants when the activity is created. It
 * walks the user ids the SDK UI event handler reports and looks each one up through the
 * participant helper. The list is filled once here and does not refresh by itself.
 */
package us.zoom.plist.view;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.belrozo.videobox.confapp.CmmUser;

import java.util.ArrayList;
import java.util.List;

import us.zoom.internal.event.SDKConfUIEventHandler;
import us.zoom.internal.jni.helper.ZoomMeetingSDKParticipantHelper;

/**
 * The participants of the meeting in progress, one name per row (host and co-host marked).
 */
public class PListActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        List<String> names = new ArrayList<>();
        for (Long id : SDKConfUIEventHandler.getInstance().getUserList()) {
            CmmUser user = ZoomMeetingSDKParticipantHelper.getInstance().getUserById(id);
            // Ids with no matching user are skipped, so the list can be shorter than the id list.
            if (user == null) {
                continue;
            }
            // Host wins over co-host. A host named Ann shows as "Ann (Host)", and a plain attendee
            // shows just the name.
            names.add(user.getScreenName() + (user.isHost() ? " (Host)" : user.isCoHost() ? " (Co-host)" : ""));
        }
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        setContentView(list);
    }
}
