/*
 * Shows the meeting's chat as plain text: onCreateView puts a single TextView in a ScrollView and
 * fills it from buildTranscript, which reads the chat helper's messages once, so later messages
 * appear only when the view is created again.
 */
package us.zoom.proguard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import us.zoom.internal.jni.helper.ZoomMeetingSDKChatHelper;

/**
 * The legacy in-meeting chat: the meeting's messages, one line each ("sender: text").
 */
public class ChatFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ScrollView scroll = new ScrollView(inflater.getContext());
        TextView text = new TextView(inflater.getContext());
        text.setText(buildTranscript());
        scroll.addView(text);
        return scroll;
    }

    protected String buildTranscript() {
        StringBuilder sb = new StringBuilder();
        for (ZoomMeetingSDKChatHelper.ChatMessage msg : ZoomMeetingSDKChatHelper.getInstance().getMessages()) {
            // For sender Ann and content hi this appends "Ann: hi\n"; every line, the last
            // included, ends with a newline, and no messages give an empty string.
            sb.append(msg.senderName).append(": ").append(msg.content).append('\n');
        }
        return sb.toString();
    }
}
