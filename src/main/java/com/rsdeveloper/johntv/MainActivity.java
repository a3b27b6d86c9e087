/*
 * Meeting list screen for a signed-in user. After the session base class has set up, it shows a
 * RecyclerView whose MeetingAdapter reads meetingList directly, wires logout and pull-to-refresh,
 * and, when authManager exists, loads the meetings and checks the app version. Every server call
 * is a JSON POST through authManager with a handler object that receives the answer; loadMeetings
 * also passes along the time the request started. Each row's buttons call joinMeeting, which asks
 * the server for join details, or startMeeting, which hands the meeting id to StartMeetingActivity
 * through a static field. onCoinsExpired empties the list and leaves only a logout dialog.
 */
package com.rsdeveloper.johntv;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import app.client.ClientWrapper;
import app.core.ActionClickListener;
import app.core.AppUtils;
import app.core.DialogActionListener;
import app.core.DialogClickListener;
import app.core.SessionActivity;
import models.MeetingItem;

/**
 * authManager is inherited, not declared here; it may be null, and onCreate checks it before any
 * request.
 */
public class MainActivity extends SessionActivity {
    public static int STATE_CODE;
    public static int stateCode;
    public static String sessionId;

    public Context context;
    public SwipeRefreshLayout swipeRefreshLayout;
    public List<MeetingItem> meetingList = new ArrayList<>();
    public RecyclerView.Adapter meetingAdapter;
    private View loadingView;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // When the base class has already finished the activity, no layout is set and nothing is
        // loaded, so the view fields stay null.
        if (isFinishing()) {
            return;
        }
        setContentView(R.layout.activity_main);
        context = this;
        loadingView = findViewById(R.id.loadingView);
        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
        RecyclerView recyclerView = findViewById(R.id.meetingRecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        meetingAdapter = new MeetingAdapter(this);
        recyclerView.setAdapter(meetingAdapter);
        findViewById(R.id.logoutButton).setOnClickListener(new ActionClickListener(this, 1));
        // A pull reruns loadMeetings, which shows the loading view again.
        swipeRefreshLayout.setOnRefreshListener(this::loadMeetings);
        // Without authManager no request is made and the list stays empty.
        if (authManager != null) {
            loadMeetings();
            checkAppVersion();
        }
    }

    // Fetches the user's meetings; TaskRunnable 1 (answer) or 2 (failure) fills the list.
    public void loadMeetings() {
        // Stays visible until hideLoading is called.
        loadingView.setVisibility(View.VISIBLE);
        SharedPreferences prefs = getSharedPreferences("videomeeting", 0);
        JSONObject body = new JSONObject();
        try {
            // With no stored id, 0 is sent as the user id.
            body.put("user_id", prefs.getInt("user_id", 0));
            body.put("action", "getMeetings");
        } catch (JSONException e) {
            AppUtils.writeLog(this, "MainActivity:loadMeetings " + e);
            return;
        }
        // The start time goes to the handler together with the activity.
        String start = AppUtils.currentTimeStamp();
        authManager.postJson(AppUtils.BASE_URL + "/meetings", body, new E5.MainHolder(this, this, start, 0, false));
    }

    // The server's version reaches ActionRunnable 10 through ClientWrapper; a newer one prompts the update.
    private void checkAppVersion() {
        JSONObject body = new JSONObject();
        try {
            body.put("action", "checkVersion");
        } catch (JSONException e) {
            return;
        }
        // Unlike the login screen, this check does not first test the network.
        authManager.postJson(AppUtils.BASE_URL + "/version", body, new ClientWrapper(this));
    }

    // Asks the server for the meeting's number and password; TaskRunnable 3 joins with them.
    public void joinMeeting(MeetingItem item) {
        SharedPreferences prefs = getSharedPreferences("videomeeting", 0);
        JSONObject body = new JSONObject();
        try {
            body.put("user_id", prefs.getInt("user_id", 0));
            body.put("meeting_id", item.meetingId);
            body.put("action", "joinMeeting");
        } catch (JSONException e) {
            AppUtils.writeLog(this, "MainActivity:joinMeeting " + e);
            return;
        }
        // Falls back to "User" when no name is stored.
        String displayName = prefs.getString("name", "User");
        authManager.postJson(AppUtils.BASE_URL + "/join-meeting", body, new E5.MainHolder(this, displayName, this, 1, false));
    }

    public void startMeeting(MeetingItem item) {
        // Set before startActivity, since StartMeetingActivity reads it in its onCreate.
        StartMeetingActivity.meetingId = item.meetingId;
        startActivity(new Intent(this, StartMeetingActivity.class));
    }

    public void hideLoading() {
        loadingView.setVisibility(View.GONE);
    }

    public void onCoinsExpired() {
        // After the clear the adapter must be notified, as it reads the list size directly.
        meetingList.clear();
        meetingAdapter.notifyDataSetChanged();
        TextView days = findViewById(R.id.tvCoinBalance);
        days.setText("0 Days left");
        days.setVisibility(View.VISIBLE);
        // Not cancelable, so Logout is the only way out of the dialog.
        new AlertDialog.Builder(this)
                .setTitle("Subscription Expired")
                .setMessage("Your days have run out. Please renew to join meetings.")
                .setCancelable(false)
                .setPositiveButton("Logout", new DialogClickListener(this, 0))
                .show();
    }

    /**
     * Same dialog as on the login screen, with listener codes 1 and 2 instead of 0 and 1.
     */
    public static void promptUpdate(MainActivity activity) {
        new AlertDialog.Builder(activity)
                .setTitle("Update Available")
                .setMessage("A new version of the app is available. Please update to continue.")
                .setCancelable(false)
                .setPositiveButton("Update", new DialogActionListener(activity, 1))
                .setNegativeButton("Exit", new DialogClickListener(activity, 2))
                .show();
    }

    /**
     * Holds no copy of the data: the count and the rows come from activity.meetingList at call
     * time.
     */
    static final class MeetingAdapter extends RecyclerView.Adapter<MeetingAdapter.Holder> {
        private final MainActivity activity;

        MeetingAdapter(MainActivity activity) {
            this.activity = activity;
        }

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.meeting_item, parent, false));
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            MeetingItem item = activity.meetingList.get(position);
            holder.name.setText(item.meetingName);
            holder.date.setText(item.createdAt);
            // Listeners are set on every bind, so a recycled row acts on the item it now shows.
            holder.join.setOnClickListener(v -> activity.joinMeeting(item));
            holder.start.setOnClickListener(v -> activity.startMeeting(item));
        }

        @Override
        public int getItemCount() {
            return activity.meetingList.size();
        }

        static final class Holder extends RecyclerView.ViewHolder {
            final TextView name;
            final TextView date;
            final View join;
            final View start;

            Holder(View view) {
                super(view);
                // Views are looked up once per holder and reused across binds.
                name = view.findViewById(R.id.meetingName);
                date = view.findViewById(R.id.meetingDate);
                join = view.findViewById(R.id.joinButton);
                start = view.findViewById(R.id.startButton);
            }
        }
    }
}
