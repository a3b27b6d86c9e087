/*
 * Builds a vertical form in code with the meeting number, an editable topic and a Save button,
 * then fills it from the meeting found under the profile's PMI number. Save trims the typed topic,
 * hands it to that meeting item and finishes the fragment.
 */
package us.zoom.proguard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belrozo.videobox.common.user.PTUserProfile;
import com.belrozo.videobox.ptapp.MeetingInfoProtos;
import com.belrozo.videobox.ptapp.ZmPTApp;

import us.zoom.uicommon.fragment.ZMDialogFragment;
import us.zoom.videomeetings.R;

/** Edits the topic of the user's personal meeting (PMI); Save writes it to the engine's meeting list and closes. */
public class EditPMIFragment extends ZMDialogFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        TextView number = new TextView(inflater.getContext());
        EditText topic = new EditText(inflater.getContext());
        Button save = new Button(inflater.getContext());
        save.setText(R.string.zm_btn_save);
        root.addView(number);
        root.addView(topic);
        root.addView(save);
        // The meeting is looked up once each time the view is created. When the profile or the
        // meeting is missing, the form stays empty and Save stays disabled, with no click listener
        // set.
        MeetingInfoProtos.MeetingInfoProto meeting = pmiMeeting();
        if (meeting == null) {
            save.setEnabled(false);
            return root;
        }
        number.setText(StringUtils.formatConfNumber(meeting.getMeetingNumber(), 0));
        topic.setText(meeting.getTopic());
        save.setOnClickListener(v -> {
            meeting.setTopic(topic.getText().toString().trim());
            finishFragment(true);
        });
        return root;
    }

    /**
     * Null when no user profile is loaded; otherwise whatever the meeting helper returns for the
     * PMI number.
     */
    private static MeetingInfoProtos.MeetingInfoProto pmiMeeting() {
        PTUserProfile profile = UserProfileProvider.getUserProfile();
        return profile == null ? null
                : ZmPTApp.getInstance().getConfApp().getMeetingHelper().getMeetingItemByNumber(profile.getPMI());
    }
}
