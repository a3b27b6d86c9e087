/*
 * Drives the content fragment's view. onCreateView asks MultiTaskHelper for the frame, picks out
 * its web view and tells the callback the content is ready. updateContainerState shows, hides and
 * resizes that frame, and onResume and onPause are forwarded to the web view. onDestroyView
 * releases the web view, and onDestroy drops the callback and resets the state. The state is
 * remembered even when no view exists, but it is applied only by a later updateContainerState
 * call, not by onCreateView.
 */
package us.zoom.proguard;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import us.zoom.hybrid.safeweb.core.ZmSafeWebView;
import us.zoom.uicommon.model.ZmMultitaskingContainerStateEnum;

/**
 * The logic of content shown in the multitasking container: builds the web content, follows the
 * container's state (its height, or hidden) and the host fragment's lifecycle.
 */
public class MultiTaskLogic {
    private static final String TAG = "MultiTaskLogic";

    private final MultiTaskView view;
    private final MultiTaskHelper helper;
    /**
     * Used here only in the onCreate log line.
     */
    private final boolean inMeeting;
    private MultiTaskCallback callback;
    private FrameLayout root;
    private ZmSafeWebView webView;
    /**
     * NONE until the first updateContainerState, and again after onDestroy.
     */
    private ZmMultitaskingContainerStateEnum containerState = ZmMultitaskingContainerStateEnum.NONE;

    public MultiTaskLogic(MultiTaskView view, MultiTaskHelper helper, boolean inMeeting) {
        this.view = view;
        this.helper = helper;
        this.inMeeting = inMeeting;
    }

    public MultiTaskCallback getCallback() {
        return callback;
    }

    public void setCallback(MultiTaskCallback callback) {
        this.callback = callback;
    }

    public ZmMultitaskingContainerStateEnum getContainerState() {
        return containerState;
    }

    /** Shows the content at height pixels for a shown state, hides it otherwise. */
    public void updateContainerState(ZmMultitaskingContainerStateEnum state, int height) {
        // Stored before the null check, so the state is kept even before onCreateView or after
        // onDestroyView.
        containerState = state;
        if (root == null) {
            return;
        }
        boolean shown = state == ZmMultitaskingContainerStateEnum.HALF_SCREEN
                || state == ZmMultitaskingContainerStateEnum.FULL_SCREEN;
        root.setVisibility(shown ? View.VISIBLE : View.GONE);
        // A height of 0 or less keeps the current height. For example,
        // updateContainerState(HALF_SCREEN, 0) only makes the frame visible.
        if (shown && height > 0) {
            ViewGroup.LayoutParams params = root.getLayoutParams();
            // Params are null until the frame has been added to a parent, so a resize before that
            // is skipped.
            if (params != null) {
                params.height = height;
                root.setLayoutParams(params);
            }
        }
    }

    public void onCreate(Bundle savedInstanceState) {
        Logger2.log(TAG, "onCreate, inMeeting = " + inMeeting);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        root = helper.createContent(inflater, container);
        // Scans direct children only. If several are web views the last one wins, and webView
        // stays null when there is none.
        for (int i = 0; i < root.getChildCount(); i++) {
            if (root.getChildAt(i) instanceof ZmSafeWebView) {
                webView = (ZmSafeWebView) root.getChildAt(i);
            }
        }
        // The callback must be set before onCreateView to be told; one set later misses this call.
        if (callback != null) {
            callback.onContentReady();
        }
        return root;
    }

    /** The sheet resizes with the soft keyboard instead of being covered by it. */
    public void attachWindow(Window window) {
        if (window != null) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
    }

    public void onResume() {
        if (webView != null) {
            webView.onResume();
        }
    }

    public void onPause() {
        if (webView != null) {
            webView.onPause();
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Logger2.log(TAG, "onActivityResult, requestCode = " + requestCode + ", resultCode = " + resultCode);
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Logger2.log(TAG, "onRequestPermissionsResult, requestCode = " + requestCode);
    }

    public void onDestroyView() {
        if (webView != null) {
            // Stops loading before destroying. The reference is then cleared so that later
            // onResume and onPause calls do nothing.
            webView.stopLoading();
            webView.destroy();
            webView = null;
        }
        root = null;
    }

    public void onDestroy() {
        // After this, getCallback returns null and getContainerState returns NONE until new calls
        // set them again.
        callback = null;
        containerState = ZmMultitaskingContainerStateEnum.NONE;
    }
}
