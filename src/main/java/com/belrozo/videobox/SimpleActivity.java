package com.belrozo.videobox;

import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;
import android.app.Activity;

/** Hosts one fragment, named by class, full size in its own activity. */
public class SimpleActivity extends us.zoom.uicommon.activity.ZMActivity {
    public static final String EXTRA_FRAGMENT_CLASS = "fragmentClass";
    public static final String EXTRA_FRAGMENT_ARGS = "fragmentArgs";
    public static final String EXTRA_FULL_SCREEN = "fullScreen";

    /**
     * Opens the fragment from another fragment; the result comes back to it under requestCode. slideUp makes
     * the screen slide in from the bottom; fullScreen hides the status bar. A fragment not attached opens nothing.
     */
    public static void show(Fragment fragment, String fragmentClass, Bundle args, int requestCode, boolean slideUp,
                            boolean fullScreen) {
        if (fragment == null || fragment.getActivity() == null) {
            return;
        }
        Intent intent = new Intent(fragment.getActivity(), SimpleActivity.class);
        intent.putExtra(EXTRA_FRAGMENT_CLASS, fragmentClass);
        intent.putExtra(EXTRA_FRAGMENT_ARGS, args);
        intent.putExtra(EXTRA_FULL_SCREEN, fullScreen);
        fragment.startActivityForResult(intent, requestCode);
        if (slideUp) {
            fragment.getActivity().overridePendingTransition(us.zoom.videomeetings.R.anim.zm_slide_in_bottom,
                    us.zoom.videomeetings.R.anim.zm_fade_out);
        }
    }

    /**
     * Opens the fragment from another fragment with an animation type: 0 slides the screen in, any other value
     * keeps the default animation. The result comes back to the fragment under requestCode.
     */
    public static void show(Fragment fragment, String fragmentClass, Bundle args, int requestCode, int animType) {
        if (fragment == null || fragment.getActivity() == null) {
            return;
        }
        Intent intent = new Intent(fragment.getActivity(), SimpleActivity.class);
        intent.putExtra(EXTRA_FRAGMENT_CLASS, fragmentClass);
        intent.putExtra(EXTRA_FRAGMENT_ARGS, args);
        fragment.startActivityForResult(intent, requestCode);
        if (animType == 0) {
            fragment.getActivity().overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.fade_out);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (intent.getBooleanExtra(EXTRA_FULL_SCREEN, false)) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        String fragmentClass = intent.getStringExtra(EXTRA_FRAGMENT_CLASS);
        if (savedInstanceState != null || fragmentClass == null) {
            return;
        }
        Fragment fragment = getSupportFragmentManager().getFragmentFactory()
                .instantiate(getClassLoader(), fragmentClass);
        fragment.setArguments(intent.getBundleExtra(EXTRA_FRAGMENT_ARGS));
        getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment, fragmentClass).commit();
    }

    public static final String EXTRA_SESSION_TYPE = "sessionType";

    /**
     * Opens the fragment from an activity for the given conference session type; the result comes
     * back under requestCode. animType 0 slides the screen in, -1 keeps the default animation;
     * fullScreen hides the status bar; launchMode 2 brings an open SimpleActivity to front.
     */
    public static void show(Activity activity, int sessionType, String fragmentClass, Bundle args, int requestCode,
                            int animType, boolean fullScreen, int launchMode) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, SimpleActivity.class);
        intent.putExtra(EXTRA_FRAGMENT_CLASS, fragmentClass);
        intent.putExtra(EXTRA_FRAGMENT_ARGS, args);
        intent.putExtra(EXTRA_FULL_SCREEN, fullScreen);
        intent.putExtra(EXTRA_SESSION_TYPE, sessionType);
        if (launchMode == 2) {
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        }
        activity.startActivityForResult(intent, requestCode);
        if (animType == 0) {
            activity.overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.fade_out);
        }
    }

    /** Opens the fragment from an activity with the default animation, not full screen. */
    public static void show(Activity activity, String fragmentClass, Bundle args, int requestCode) {
        show(activity, 0, fragmentClass, args, requestCode, -1, false, 0);
    }

    /** As show(activity, sessionType, ...) for a fragment outside any conference session (type 0). */
    public static void show(Activity activity, String fragmentClass, Bundle args, int requestCode, int animType,
                            boolean fullScreen, int launchMode) {
        show(activity, 0, fragmentClass, args, requestCode, animType, fullScreen, launchMode);
    }

    /**
     * Opens the fragment from another fragment; the result comes back to it under requestCode. animType 0
     * slides the screen in, 3 slides it up from the bottom, others keep the default; fullScreen hides the
     * status bar; launchMode 2 brings an open SimpleActivity to front.
     */
    public static void show(Fragment fragment, String fragmentClass, Bundle args, int requestCode, int animType,
                            boolean fullScreen, int launchMode) {
        if (fragment == null || fragment.getActivity() == null) {
            return;
        }
        Intent intent = new Intent(fragment.getActivity(), SimpleActivity.class);
        intent.putExtra(EXTRA_FRAGMENT_CLASS, fragmentClass);
        intent.putExtra(EXTRA_FRAGMENT_ARGS, args);
        intent.putExtra(EXTRA_FULL_SCREEN, fullScreen);
        if (launchMode == 2) {
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        }
        fragment.startActivityForResult(intent, requestCode);
        if (animType == 0) {
            fragment.getActivity().overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.fade_out);
        } else if (animType == 3) {
            fragment.getActivity().overridePendingTransition(us.zoom.videomeetings.R.anim.zm_slide_in_bottom,
                    us.zoom.videomeetings.R.anim.zm_fade_out);
        }
    }

    /** Opens the fragment from another fragment, not full screen; slideUp as in the six-argument show. */
    public static void show(Fragment fragment, String fragmentClass, Bundle args, int requestCode, boolean slideUp) {
        show(fragment, fragmentClass, args, requestCode, slideUp, false);
    }

    /** Opens the fragment from an activity, not full screen; slideUp slides the screen in, else the default animation. */
    public static void show(Activity activity, String fragmentClass, Bundle args, int requestCode, boolean slideUp) {
        show(activity, 0, fragmentClass, args, requestCode, slideUp ? 0 : -1, false, 0);
    }
}
