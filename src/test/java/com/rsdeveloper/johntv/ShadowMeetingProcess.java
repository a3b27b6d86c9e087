package com.rsdeveloper.johntv;

import android.app.ActivityManager;
import android.content.Context;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowProcess;

import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * Test host's processes: the meeting process is an entry of the activity manager's process list,
 * and killing a pid removes its entry, so the wait for the process's end ends.
 */
@Implements(android.os.Process.class)
public class ShadowMeetingProcess extends ShadowProcess {

    private static ActivityManager am() {
        return (ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE);
    }

    /** Starts a process named [name] with [pid] (as the system does for the meeting service's process). */
    static void start(String name, int pid) {
        List<ActivityManager.RunningAppProcessInfo> list = new ArrayList<>(am().getRunningAppProcesses());
        ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo(name, pid, new String[0]);
        list.add(info);
        shadowOf(am()).setProcesses(list);
    }

    static boolean isRunning(int pid) {
        for (ActivityManager.RunningAppProcessInfo p : am().getRunningAppProcesses()) {
            if (p.pid == pid) return true;
        }
        return false;
    }

    @Implementation
    protected static void killProcess(int pid) {
        List<ActivityManager.RunningAppProcessInfo> list = new ArrayList<>();
        for (ActivityManager.RunningAppProcessInfo p : am().getRunningAppProcesses()) {
            if (p.pid != pid) list.add(p);
        }
        shadowOf(am()).setProcesses(list);
    }
}
