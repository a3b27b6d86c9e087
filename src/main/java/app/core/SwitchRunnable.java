/*
 * Runs one of several actions that take a boolean, chosen by type and applied to the stored
 * target. Types 0 and 1 carry the same connectivity logic for a SessionActivity or a
 * LoginActivity: a false flag marks it offline and warns, and a true flag after an offline spell
 * restarts the app through its launch intent. Other types hand the flag to a fragment's static
 * method or update a player field.
 */
package app.core;

import android.content.Intent;
import android.widget.Toast;

import com.rsdeveloper.johntv.LoginActivity;

import l4.x_2;

import app.dispatch3.y_2;

import us.zoom.zmsg.view.mm.MMContentFileViewerFragment;

import w3.D_2;

public final class SwitchRunnable implements Runnable {
    public final int type;
    public final Object target;
    public final boolean flag;

    public SwitchRunnable(int type, Object target, boolean flag) {
        this.type = type;
        this.target = target;
        this.flag = flag;
    }

    @Override
    public final void run() {
        // For types 0 and 1, flag means connectivity is available.
        boolean b = flag;
        Object t = target;
        switch (type) {
            case 0: {
                SessionActivity activity = (SessionActivity) t;
                if (b) {
                    // Only a prior offline state triggers the restart, so repeated true flags
                    // while online do nothing.
                    if (activity.offline) {
                        activity.offline = false;
                        Toast.makeText(activity, "Internet connection is restored", Toast.LENGTH_SHORT).show();
                        Intent intent = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
                        if (intent != null) {
                            // 67108864 is FLAG_ACTIVITY_CLEAR_TOP and 268435456 is
                            // FLAG_ACTIVITY_NEW_TASK; the current activity then finishes. If no
                            // launch intent exists, offline is still cleared but nothing restarts.
                            intent.addFlags(67108864);
                            intent.addFlags(268435456);
                            activity.startActivity(intent);
                            activity.finish();
                        }
                    }
                } else {
                    activity.offline = true;
                    Toast.makeText(activity, "Please check your internet", Toast.LENGTH_SHORT).show();
                }
                break;
            }
            case 1: {
                LoginActivity activity = (LoginActivity) t;
                if (b) {
                    if (activity.offline) {
                        activity.offline = false;
                        Toast.makeText(activity, "Internet connection is restored", Toast.LENGTH_SHORT).show();
                        Intent intent = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
                        if (intent != null) {
                            intent.addFlags(67108864);
                            intent.addFlags(268435456);
                            activity.startActivity(intent);
                            activity.finish();
                        }
                    }
                } else {
                    activity.offline = true;
                    Toast.makeText(activity, "Please check your internet", Toast.LENGTH_SHORT).show();
                }
                break;
            }
            case 2:
                us.zoom.zmsg.fragment.a_2.M5((us.zoom.zmsg.fragment.a_2) t, b);
                break;
            case 3:
                MMContentFileViewerFragment.I5((MMContentFileViewerFragment) t, b);
                break;
            default: {
                y_2 dispatcher = (y_2) t;
                int value = x_2.a;
                D_2 player = dispatcher.b.p;
                // The field is changed and the event sent only when the flag differs, so setting
                // the same value twice sends one event.
                if (player.E0 != b) {
                    player.E0 = b;
                    w3.u_2 event = new w3.u_2(b, 1);
                    player.N.c(23, event);
                }
                break;
            }
        }
    }
}
