/*
 * Hosts a screen for picking one companion privilege item. A fragment launches it for a result
 * with a list of items, `onCreate` hands that list to `CompanionPrivilegeFragment`, and `onOkDone`
 * sends the chosen item back as `RESULT_OK`. Opening slides the screen in from the bottom, and
 * `finish` plays the reverse animation. Back presses go to the fragment while it is attached. If
 * the mainboard is not initialized, the screen closes at once without showing anything.
 */
package com.belrozo.videobox;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.belrozo.videobox.confapp.meeting.CompanionPrivilegeItem;
import com.belrozo.videobox.mainboard.Mainboard;
import com.belrozo.videobox.mainboard.ZmMainBoardMgr;

import java.util.ArrayList;
import java.util.List;

import us.zoom.proguard.ActivityLauncher;
import us.zoom.proguard.CompanionPrivilegeFragment;
import us.zoom.proguard.ExternalLinkUtils;
import us.zoom.proguard.StatusBarUtils;
import us.zoom.proguard.ThemeUtils;
import us.zoom.proguard.TransitionUtils;
import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.videomeetings.R;

public class CompanionPrivilegeOptionActivity extends ZMActivity {

    /**
     * Intent extra key for the item list; `show` writes it and `onCreate` reads it back.
     */
    public static final String ARG_COMPANION_PRIVILEGE_LIST = "ARG_COMPANION_PRIVILEGE_LIST";

    /**
     * Result extra key under which `onOkDone` stores the chosen item for the caller.
     */
    public static final String RESULT_SELECT_COMPANION_PRIVILEGE_ITEM = "RESULT_SELECT_COMPANION_PRIVILEGE_ITEM";

    /**
     * Does nothing when the fragment is null or not attached to an activity, so no screen opens
     * and no result ever arrives.
     */
    public static void show(Fragment fragment, int requestCode,
                            List<CompanionPrivilegeItem> data) {
        if (fragment == null) {
            return;
        }
        FragmentActivity activity = fragment.getActivity();
        if (activity == null) {
            return;
        }

        Intent intent = new Intent(activity, CompanionPrivilegeOptionActivity.class);
        // The list is cast straight to `ArrayList`, so callers must pass an `ArrayList` (or null)
        // of Parcelable items.
        intent.putParcelableArrayListExtra(ARG_COMPANION_PRIVILEGE_LIST, (ArrayList<? extends Parcelable>) data);

        ActivityLauncher.startForResult(fragment, intent, requestCode);
        // Applied to the calling activity right after launch; `finish` plays the matching reverse
        // pair.
        TransitionUtils.overrideTransition(activity, R.anim.zm_slide_in_bottom, R.anim.zm_fade_out);
    }

    @Override
    public void finish() {
        super.finish();
        // Set after `super.finish()` so the fade-in and slide-out-bottom pair applies to this
        // exit.
        TransitionUtils.overrideTransition(this, R.anim.zm_fade_in, R.anim.zm_slide_out_bottom);
    }

    @Override
    public void onBackPressed() {
        // The fragment is found by a tag equal to its class name; when it is absent, the default
        // back handling runs instead.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(CompanionPrivilegeFragment.class.getName());
        if (fragment instanceof CompanionPrivilegeFragment) {
            ((CompanionPrivilegeFragment) fragment).handleBackPress();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        disableFinishActivityByGesture(true);

        Mainboard mainboard = ZmMainBoardMgr.getMainboard();
        // An uninitialized or missing mainboard ends the screen before any fragment or status bar
        // setup.
        if (mainboard == null || !mainboard.isInitialized()) {
            finish();
            return;
        }

        // The status bar is tinted white only on non-tablet layouts, and the dark-theme flag is
        // passed along.
        if (!ExternalLinkUtils.isTabletMode()) {
            StatusBarUtils.setStatusBarColor(
                    this, true, ContextCompat.getColor(this, R.color.zm_white),
                    ThemeUtils.isDarkTheme(this)
            );
        }

        // Only on first creation; after recreation the fragment manager restores the fragment, so
        // adding it again would stack a duplicate.
        if (savedInstanceState == null) {
            ArrayList<CompanionPrivilegeItem> items = getIntent()
                    .getParcelableArrayListExtra(ARG_COMPANION_PRIVILEGE_LIST);
            // A missing extra becomes an empty list, so the fragment always receives a non-null
            // list.
            if (items == null) {
                items = new ArrayList<>();
            }
            CompanionPrivilegeFragment.show(this, items);
        }
    }

    /**
     * Stores the item under the result key, marks `RESULT_OK` and finishes, which also triggers
     * the exit animation.
     */
    public void onOkDone(CompanionPrivilegeItem item) {
        Intent intent = new Intent();
        intent.putExtra(RESULT_SELECT_COMPANION_PRIVILEGE_ITEM, item);
        setResult(RESULT_OK, intent);
        finish();
    }
}
