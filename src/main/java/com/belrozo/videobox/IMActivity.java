package com.belrozo.videobox;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import us.zoom.proguard.o30;
import us.zoom.proguard.wo0;

public class IMActivity extends AppCompatActivity {
    public o30 lastEvent;

    /** The posted task's body: the screen keeps event as the last one it received. */
    public static void i(IMActivity activity, o30 event) {
        activity.lastEvent = event;
    }


    /** Button handler of a dialog this screen shows: closes the dialog. */
    public static void u(android.content.DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /** Button handler of a deep-link dialog: closes the dialog. */
    public static void v(IMActivity activity, us.zoom.zmsg.deeplink.DeepLinkViewModel.a_2 link, android.content.DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /** Switches the IM screen from one fragment to another once a request's result arrives. */
    public static final class c1_2 {
        public final IMActivity activity;
        public wo0 lastResult;

        public c1_2(IMActivity activity) {
            this.activity = activity;
        }

        public static void a(c1_2 owner, String tag, Fragment from, Fragment to, wo0 result) {
            owner.lastResult = result;
            FragmentTransaction transaction = owner.activity.getSupportFragmentManager().beginTransaction();
            if (from != null && from.isAdded()) {
                transaction.hide(from);
            }
            if (to.isAdded()) {
                transaction.show(to);
            } else {
                transaction.add(android.R.id.content, to, tag);
            }
            transaction.commitAllowingStateLoss();
        }
    }

    /** Opens the chat screen from [from]; [clearTop] brings an open one forward instead of stacking another. */
    public static void show(android.app.Activity from, boolean clearTop) {
        android.content.Intent intent = new android.content.Intent(from, IMActivity.class);
        if (clearTop) {
            intent.addFlags(android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP | android.content.Intent.FLAG_ACTIVITY_SINGLE_TOP);
        }
        from.startActivity(intent);
    }
}
