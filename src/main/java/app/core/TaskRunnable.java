/*
 * Runnable that carries four untyped arguments and a kind code, and on run dispatches to one job
 * chosen by that code. Kinds 0 to 3 handle app server responses: applying a login result to
 * LoginActivity and preferences, filling MainActivity's meeting list, reporting a failed meeting
 * fetch, and joining a Zoom meeting from a fetched id and password. Kind 4 and above forward the
 * arguments to Zoom SDK static methods. Each job casts the slots to the types it expects, so
 * whoever creates the task must pack them in that job's order.
 */
package app.core;

import E5.MainHolder;
import models.MeetingItem;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.rsdeveloper.johntv.LoginActivity;
import com.rsdeveloper.johntv.MainActivity;
import com.rsdeveloper.johntv.R;

import java.lang.ref.WeakReference;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import us.zoom.bridge.core.Fiche;
import us.zoom.bridge.core.InterceptorServiceImpl;
import us.zoom.proguard.dr4;
import us.zoom.proguard.h21;
import us.zoom.proguard.zb;
import us.zoom.sdk.JoinMeetingParams;
import us.zoom.sdk.MeetingService;
import us.zoom.sdk.ZoomSDK;
import us.zoom.zmsg.deeplink.ChatInfoRepositoryImpl;
import us.zoom.zmsg.ptapp.mgr.DeepLinkV2Manager;
import us.zoom.zmsg.ptapp.mgr.DraftMessageMgr;

public final class TaskRunnable implements Runnable {
    /**
     * Argument slots read only through the casts of the job selected by kind; a slot of the wrong
     * type throws ClassCastException when the task runs.
     */
    public final Object argA;
    public final Object argB;
    public final Object argC;
    public final Object argD;
    public final int kind;

    public TaskRunnable(Object a, Object b, Object c, Object d, int k) {
        kind = k;
        argA = a;
        argB = b;
        argC = c;
        argD = d;
    }

    @Override
    public final void run() {
        // Codes 0 to 7 map to fixed jobs; any other value, including negatives, falls through to
        // the draft-message forward.
        switch (kind) {
            case 0: runLogin(); break;
            case 1: runService(); break;
            case 2: runMain(); break;
            case 3: runZoomInfo(); break;
            case 4: runInterceptor(); break;
            case 5: runStringCallback(); break;
            case 6: runChatInfo(); break;
            case 7: runDeepLink(); break;
            default: runDraftMessage(); break;
        }
    }

    private void runDraftMessage() {
        DraftMessageMgr.b((DraftMessageMgr) argA, (String) argB, (String) argC, (String) argD);
    }

    private void runDeepLink() {
        DeepLinkV2Manager.i((DeepLinkV2Manager) argA, (String) argB, (String) argC, (String) argD);
    }

    private void runChatInfo() {
        // Slot D is passed before slot B here, so callers put the String in D, the WeakReference
        // in B and the remaining argument in C.
        ChatInfoRepositoryImpl.c((ChatInfoRepositoryImpl) argA, (String) argD, (WeakReference) argB, (zb) argC);
    }

    private void runStringCallback() {
        dr4.W6((dr4) argA, (String) argB, (String) argC, argD);
    }

    private void runInterceptor() {
        InterceptorServiceImpl.a((InterceptorServiceImpl) argA, (List) argB, (Fiche) argC, (h21) argD);
    }

    /**
     * Slots: A is the server response text, B the display name, C the MeetingService, and D the
     * Context used for joining and for alerts. A response with success true must carry
     * data.zoom_meeting_id and data.meeting_password. A missing key or unparsable text ends in the
     * catch, which shows the exception text in an alert.
     */
    private void runZoomInfo() {
        String displayName = (String) argB;
        MeetingService meetingService = (MeetingService) argC;
        Context context = (Context) argD;
        try {
            JSONObject json = new JSONObject((String) argA);
            if (json.getBoolean("success")) {
                JSONObject data = json.getJSONObject("data");
                String zmeet = data.getString("zoom_meeting_id");
                String pass  = data.getString("meeting_password");

                // Both settings are applied on the shared ZoomSDK instance before the join request
                // is made.
                ZoomSDK.getInstance().getMeetingSettingsHelper().setCustomizedMeetingUIEnabled(true);
                ZoomSDK.getInstance().getSmsService().enableZoomAuthRealNameMeetingUIShown(false);

                JoinMeetingParams p = new JoinMeetingParams();
                p.displayName = displayName;
                p.meetingNo   = zmeet;
                p.password    = pass;
                // A non-zero return from joinMeetingWithParams counts as a failure. The alert then
                // appends the server's message field, which must exist, or the catch shows the
                // parse error instead.
                if (meetingService.joinMeetingWithParams(context, p, meeting.MeetingOptionsFactory.create()) != 0) {
                    AppUtils.showAlert(context, "Join Meeting Failed", "Error joining meeting & Server Response: " + json.getString("message"));
                }
            } else {
                AppUtils.showAlert(context, "Join Meeting Failed", json.getString("message"));
            }
        } catch (JSONException e) {
            AppUtils.showAlert(context, "Join Meeting Failed", e.toString());
        }
    }

    /**
     * Failure handler for a meeting fetch. Slots: A is the MainHolder, B the Context, C extra text
     * for the log, and D the fetch start timestamp. When offline, it hides the loader and stops
     * the spinner at once. When online, it shows a generic toast, stops the spinner after two
     * seconds and writes the detail, start and end times to the log.
     */
    private void runMain() {
        MainHolder holder = (MainHolder) argA;
        if (!AppUtils.isNetworkAvailable((Context) argB)) {
            Toast.makeText((Context) argB, "Please check out your internet", Toast.LENGTH_SHORT).show();
            ((MainActivity) holder.activity).hideLoading();
            ((MainActivity) holder.activity).swipeRefreshLayout.setRefreshing(false);
            return;
        }
        MainActivity activity = (MainActivity) holder.activity;
        activity.hideLoading();
        activity.swipeRefreshLayout.postDelayed(new RefreshStopTask(2, holder), 2000);
        AppUtils.showToastSafely((Context) argB, "Something is wrong, Please try again");
        // No separator is added, so a detail of x is logged as 204-setMeetingDatax.
        AppUtils.writeLog((Context) argB, "204-setMeetingData" + (String) argC);
        AppUtils.writeLog((Context) argB, "190-Meeting Fetch Start At " + (String) argD);
        AppUtils.writeLog((Context) argB, "190-Meeting Fetch End At " + AppUtils.currentTimeStamp());
    }

    /**
     * Applies a meeting-list response. Slots: A is the MainHolder, B the parsed JSONObject, C the
     * Context, and D the fetch start timestamp used in the logs.
     */
    private void runService() {
        JSONObject response = (JSONObject) argB;
        Context ctx        = (Context) argC;
        String start       = (String) argD;
        MainHolder holder  = (MainHolder) argA;
        MainActivity activity = (MainActivity) holder.activity;

        try {
            // Posted before parsing, so the spinner stops two seconds later on both the success
            // and server-error paths. The JSON error path posts a second stop; both only set
            // refreshing to false.
            activity.swipeRefreshLayout.postDelayed(new RefreshStopTask(0, holder), 2000);

            if (response.getBoolean("success")) {
                JSONArray data = response.getJSONArray("data");
                TextView days  = activity.findViewById(R.id.tvCoinBalance);
                // The balance is shown as text, so a balance_coins of 12 becomes 12 Days left.
                days.setText(response.getString("balance_coins") + " Days left");
                days.setVisibility(View.VISIBLE);

                // Clearing first makes each refresh replace the list instead of appending to it.
                // If an element lacks a key, the catch runs with only the earlier items added and
                // the adapter not yet notified.
                activity.meetingList.clear();
                for (int i = 0; i < data.length(); i++) {
                    JSONObject o = data.getJSONObject(i);
                    String meetingId = o.getString("zoom_meeting_id");
                    String meetingName = o.getString("meeting_name");
                    String createdAt = o.getString("created_at");
                    MeetingItem item = new MeetingItem();
                    item.meetingId = meetingId;
                    item.meetingName = meetingName;
                    item.createdAt = createdAt;
                    activity.meetingList.add(item);
                }
                activity.hideLoading();
                activity.meetingAdapter.notifyDataSetChanged();
            } else {
                activity.hideLoading();
                String error = response.getString("error_code");
                // Only the coins_expired code hands control to the activity; any other code
                // empties the list, shows the server message and logs it with start and end times.
                if (error.equals("coins_expired")) {
                    activity.onCoinsExpired();
                } else {
                    activity.meetingList.clear();
                    activity.meetingAdapter.notifyDataSetChanged();
                    AppUtils.showToastSafely(ctx, response.getString("message"));
                    AppUtils.writeLog(ctx, "182-setMeetingData" + response.getString("message"));
                    AppUtils.writeLog(ctx, "190-Meeting Fetch Start At " + start);
                    AppUtils.writeLog(ctx, "190-Meeting Fetch End At " + AppUtils.currentTimeStamp());
                }
            }
        } catch (JSONException e) {
            activity.hideLoading();
            activity.swipeRefreshLayout.postDelayed(new RefreshStopTask(1, holder), 2000);
            AppUtils.showToastSafely(ctx, "Something is wrong, Please try again");
            AppUtils.writeLog(ctx, "190-setMeetingData" + response.toString());
            AppUtils.writeLog(ctx, "190-Meeting Fetch Start At " + start);
            AppUtils.writeLog(ctx, "190-Meeting Fetch End At " + AppUtils.currentTimeStamp());
        } catch (Exception e) {
            // Exceptions other than JSON errors, such as a failed cast, are rethrown unchecked on
            // the thread running this task.
            throw new RuntimeException(e);
        }
    }

    /**
     * Applies a login response to LoginActivity. Slots: A is a MainHolder whose activity is the
     * LoginActivity, B the parsed response, C the preferences holder, and D an EditText.
     */
    private void runLogin() {
        JSONObject r = (JSONObject) argB;
        app.prefs.PrefsEditorHolder prefs = (app.prefs.PrefsEditorHolder) argC;
        EditText pass = (EditText) argD;
        LoginActivity activity = (LoginActivity) ((MainHolder) argA).activity;
        try {
            if (r.getBoolean("success")) {
                JSONObject user = r.getJSONObject("user");

                activity.statusText.setVisibility(View.VISIBLE);
                activity.signIn(user.getString("username") + "@gmail.com", user.getString("codeFb"));

                activity.statusText.setText("Login Success..");
                // is_auth is applied before the user id is read, so a response missing user.id
                // leaves is_auth true without a user_id, and the catch then shows the generic
                // error.
                SharedPreferences.Editor editor = (SharedPreferences.Editor) prefs.editor;
                editor.putBoolean("is_auth", true);
                editor.apply();
                int userId = user.getInt("id");
                // Reads the same editor field again; apply on a SharedPreferences editor commits
                // to memory at once and writes to disk asynchronously.
                SharedPreferences.Editor idEditor = (SharedPreferences.Editor) prefs.editor;
                idEditor.putInt("user_id", userId);
                idEditor.apply();
                prefs.putString("username", user.getString("username"));
                prefs.putString("name", user.getString("name"));
                prefs.putString("image", user.getString("image"));
                prefs.putString("created_at", user.getString("created_at"));

                activity.loginButton.setText("Login");
            } else {
                activity.statusText.setVisibility(View.VISIBLE);
                activity.statusText.setText(r.getString("message"));
                activity.loginButton.setText("Login");
            }
            // Logged only when the response is handled without a JSONException; on a JSONException
            // the catch writes its own error entry instead.
            AppUtils.writeLog(activity.context, "Login End");
        } catch (JSONException e) {
            activity.loginButton.setText("Login");
            activity.statusText.setVisibility(View.VISIBLE);
            activity.statusText.setText("Something is wrong, Please try again!");
            AppUtils.writeLog(activity.context, "155 -LoginError" + e.toString());
        }
    }
}
