/*
 * Base activity for signed-in screens that gates entry on the network and a stored login flag,
 * then watches the user's deviceId node through a registered listener. onCreate registers a
 * connectivity callback, sends unauthenticated users to the login screen and attaches the
 * listener, and onDestroy unregisters both. setUserStatus removes the device listener, writes an
 * offline status, wipes stored session data except the username, and restarts at login.
 */
package app.core;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkRequest;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.rsdeveloper.johntv.ChangePasswordActivity;
import com.rsdeveloper.johntv.LoginActivity;
import com.rsdeveloper.johntv.MainActivity;

import app.auth.AuthManager;
import app.callback.NetworkStateCallback;
import app.connectivity.ConnectivityCallback;
import app.dispatch.MeetingFeatureHandler;
import app.prefs.PrefsEditorHolder;
import app.wrapper.Delegate;

import i6.F_2;
import i6.J_2;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public abstract class SessionActivity extends AppCompatActivity {

    /**
     * Listener attached to the deviceId node; it is set to null once removed, so removal runs at
     * most once.
     */
    public Delegate listener;

    public SessionActivity currentActivity;
    /**
     * primary is read as SharedPreferences and secondary used as its Editor; the field stays null
     * when onCreate returns early for lack of network.
     */
    public PrefsEditorHolder prefs;
    public d6.c_2 userRef;
    public SessionStore sessionStore;
    public AuthManager authManager;
    /**
     * Same holder type as prefs, but here primary is the ConnectivityManager and secondary the
     * ConnectivityCallback.
     */
    public PrefsEditorHolder networkHolder;
    public boolean offline = false;

    public SessionActivity() {
        new Handler();
    }

    public void changePassword(View view) {
        startActivity(new Intent(this, ChangePasswordActivity.class));
        finish();
    }

    public final void setUserStatus() {
        removeDeviceListener();
        Log.d("Marlo", "AuthActivity:setUserStatus::Called");
        d6.c_2 rootRef = d6.e_2.b().c();
        SharedPreferences sharedPreferences = getSharedPreferences("videomeeting", 0);
        sharedPreferences.edit();
        // Without a stored id this reads 0, so the status writes target the node named "0".
        int id = sharedPreferences.getInt("user_id", 0);
        d6.c_2 userNode = rootRef.a(String.valueOf(id));
        userNode.a("status").b("Offline").addOnCompleteListener(new StatusLogListener());
        userNode.a("lastSeen").b(d6.j.a).addOnCompleteListener(new MeetingFeatureHandler(19));
        // Keep the stored username while clearing the rest of the session
        String username = ((SharedPreferences) prefs.primary).getString("username", "User");
        SharedPreferences.Editor clearEditor = (SharedPreferences.Editor) prefs.secondary;
        clearEditor.clear();
        clearEditor.apply();
        SharedPreferences.Editor authEditor = (SharedPreferences.Editor) prefs.secondary;
        // is_auth is stored as false explicitly, so the next onCreate sends the user to login.
        authEditor.putBoolean("is_auth", false);
        authEditor.apply();
        prefs.putString("username", username);
        Toast.makeText(currentActivity, "You have been logged out", Toast.LENGTH_LONG).show();
        Intent intent = new Intent(this, LoginActivity.class);
        // 268468224 combines FLAG_ACTIVITY_NEW_TASK and FLAG_ACTIVITY_CLEAR_TASK, so login starts
        // a fresh task with no earlier screens behind it.
        intent.setFlags(268468224);
        startActivity(intent);
        finish();
    }

    public void home(View view) {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Replaces the process-wide uncaught exception handler each time any subclass is created.
        Thread.setDefaultUncaughtExceptionHandler(new CrashReporter(this));
        this.networkHolder = new PrefsEditorHolder(this, new NetworkStateCallback(this, 2));
        // Capability 12 is NET_CAPABILITY_INTERNET; the callback is registered before any early
        // return, so onDestroy always has one to unregister.
        NetworkRequest networkRequestBuild = new NetworkRequest.Builder().addCapability(12).build();
        ConnectivityCallback callback = (ConnectivityCallback) this.networkHolder.secondary;
        ((ConnectivityManager) this.networkHolder.primary).registerNetworkCallback(networkRequestBuild, callback);
        // When offline, only a toast is posted to the main looper and setup stops, leaving prefs,
        // sessionStore, authManager, userRef and listener null.
        if (!AppUtils.isNetworkAvailable(this)) {
            new Handler(Looper.getMainLooper()).post(new ToastRunnable(this));
            return;
        }
        currentActivity = this;
        this.prefs = new PrefsEditorHolder(this);
        sessionStore = new SessionStore();
        if (!((SharedPreferences) this.prefs.primary).getBoolean("is_auth", false)) {
            startActivity(new Intent(this, LoginActivity.class));
            finish();
            return;
        }
        this.authManager = new AuthManager(this);
        d6.e_2 manager = d6.e_2.b();
        manager.a();
        i6.l_2 connection = manager.c;
        i6.n_2 sharedInstance = i6.n_2.b;
        connection.m(new i6.i(connection, 1));
        int id = ((SharedPreferences) this.prefs.primary).getInt("user_id", 0);
        this.userRef = d6.e_2.b().c().a(String.valueOf(id));
        this.listener = new Delegate(this, 8);
        // Listen on the user's deviceId node
        d6.c_2 deviceRef = this.userRef.a("deviceId");
        Delegate event = this.listener;
        F_2 key = new F_2(deviceRef.a, event, new n6.g_2(deviceRef.b, deviceRef.c));
        J_2 registry = J_2.b;
        // Under the shared map's lock, the key is appended to the list stored for itself and, when
        // key.f.b() is false, also to the list for a second key built from n6.g_2.a(key.f.a).
        synchronized (registry.a) {
            List list = (List) registry.a.get(key);
            if (list == null) {
                list = new ArrayList();
                registry.a.put(key, list);
            }
            list.add(key);
            if (!key.f.b()) {
                n6.g_2 defaultSpec = n6.g_2.a(key.f.a);
                F_2 key2 = new F_2(key.d, key.e, defaultSpec);
                List list2 = (List) registry.a.get(key2);
                if (list2 == null) {
                    list2 = new ArrayList();
                    registry.a.put(key2, list2);
                }
                list2.add(key);
            }
            // key.c is set and key.b is bound to the registry only after both lists are updated;
            // the two checks run on the state before binding.
            key.c = true;
            l6.k_2.c(!key.a.get());
            l6.k_2.c(key.b == null);
            key.b = registry;

        }
        deviceRef.a.m(new d6.i(deviceRef, key, 1));
    }

    @Override
    public void onDestroy() {
        PrefsEditorHolder holder = this.networkHolder;
        ConnectivityCallback callback = (ConnectivityCallback) holder.secondary;
        ((ConnectivityManager) holder.primary).unregisterNetworkCallback(callback);
        removeDeviceListener();
        super.onDestroy();
    }

    private void removeDeviceListener() {
        // Does nothing if onCreate never attached a listener or it was already removed.
        if (userRef != null && listener != null) {
            // Stop listening on the user's deviceId node
            d6.c_2 deviceRef = userRef.a("deviceId");
            Delegate event = listener;
            if (event == null) {
                throw new NullPointerException("listener must not be null");
            }
            F_2 key = new F_2(deviceRef.a, event, new n6.g_2(deviceRef.b, deviceRef.c));
            J_2 registry = J_2.b;
            synchronized (registry.a) {
                List list = (List) registry.a.get(key);
                if (list != null && !list.isEmpty()) {
                    // When key.f.b() holds, the list is walked from the end and a() runs once per
                    // distinct f value, tracked in a HashSet; otherwise only the first entry's a()
                    // runs.
                    if (key.f.b()) {
                        HashSet set = new HashSet();
                        for (int size = list.size() - 1; size >= 0; size--) {
                            F_2 key2 = (F_2) list.get(size);
                            if (!set.contains(key2.f)) {
                                set.add(key2.f);
                                key2.a();
                            }
                        }
                    } else {
                        ((F_2) list.get(0)).a();
                    }
                }
            }
            deviceRef.a.m(new d6.i(deviceRef, key, 0));
            // Clearing the listener makes a later call from onDestroy or setUserStatus a no-op.
            listener = null;
        }
    }
}
