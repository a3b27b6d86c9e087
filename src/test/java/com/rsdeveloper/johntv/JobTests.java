package com.rsdeveloper.johntv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;

import com.belrozo.videobox.JoinByURLActivity;

import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import us.zoom.sdk.JoinMeetingOptions;
import us.zoom.sdk.JoinMeetingParams;
import us.zoom.sdk.MeetingService;
import us.zoom.sdk.MeetingStatus;
import us.zoom.sdk.ZoomSDK;


/** Waiting, joining a meeting and reading Compose texts, shared by the job tests. */
final class JobTests {
    private JobTests() {
    }

    /** Runs the main looper until condition holds (about 4 s at most), then asserts it. */
    static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("condition not reached", condition.getAsBoolean());
    }

    /**
     * Joins meeting meetingNo through the SDK as "Tester" and waits until it is in the meeting.
     * Robolectric only records the SDK's JoinByURLActivity: it is launched to let the meeting open.
     */
    static MeetingService joinMeeting(Application app, String meetingNo) throws InterruptedException {
        MeetingService service = ZoomSDK.getInstance().getMeetingService();
        JoinMeetingParams params = new JoinMeetingParams();
        params.meetingNo = meetingNo;
        params.password = "pw";
        params.displayName = "Tester";
        assertEquals(0, service.joinMeetingWithParams(app, params, new JoinMeetingOptions()));
        await(() -> {
            Intent next;
            while ((next = shadowOf(app).getNextStartedActivity()) != null) {
                if (JoinByURLActivity.class.getName().equals(next.getComponent().getClassName())) {
                    Robolectric.buildActivity(JoinByURLActivity.class, next).setup();
                }
            }
            return service.getMeetingStatus() == MeetingStatus.MEETING_STATUS_INMEETING;
        });
        return service;
    }

    /** The texts a Compose screen shows, read from its semantics tree. */
    static List<String> composeTexts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof RootForTest) {
            collect(((RootForTest) view).getSemanticsOwner().getUnmergedRootSemanticsNode(), out);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                out.addAll(composeTexts(group.getChildAt(i)));
            }
        }
        return out;
    }

    /** Adds the texts of node and its descendants to out. */
    static void collect(SemanticsNode node, List<String> out) {
        if (node.getConfig().contains(SemanticsProperties.INSTANCE.getText())) {
            for (AnnotatedString s : node.getConfig().get(SemanticsProperties.INSTANCE.getText())) {
                out.add(s.getText());
            }
        }
        for (SemanticsNode child : node.getChildren()) {
            collect(child, out);
        }
    }
}
