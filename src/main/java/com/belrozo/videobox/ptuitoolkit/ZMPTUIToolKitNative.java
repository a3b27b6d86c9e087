/*
 * Bridges calls from the native toolkit layer to Android UI actions through one lazily created
 * singleton that keeps the handle returned by nativeInit. getInstance retries native
 * initialization whenever that handle is still zero. The sink methods log each call. Tab selection
 * dispatches to per-tab handlers: the whiteboard handler works on the top visible fragment of the
 * front activity, and the apps handler routes to the APPS page with launcher arguments from the
 * zapp service. The share methods check ZmPTApp's conference app and open the share-screen dialog
 * through ShareScreenDialogHelper on the front activity.
 */
package com.belrozo.videobox.ptuitoolkit;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.belrozo.videobox.ptapp.ShareScreenDialogHelper;
import com.belrozo.videobox.ptapp.ZmPTApp;

import java.util.List;

import us.zoom.module.api.navigation.ExportablePageEnum;
import us.zoom.module.api.zapp.IZmPTZappService;
import us.zoom.proguard.NavigationParams;
import us.zoom.proguard.PageRouter;
import us.zoom.proguard.ZappUtils;
import us.zoom.proguard.StringUtils;
import us.zoom.proguard.ErrorLogger;
import us.zoom.proguard.Logger2;
import us.zoom.proguard.ModuleServiceLoader;
import us.zoom.proguard.ZMPtWbFragment;
import us.zoom.proguard.WhiteboardHelper;
import us.zoom.uicommon.activity.ZMActivity;

public final class ZMPTUIToolKitNative {

    private static final String TAG = "ZMPTUIToolKitNative";

    /**
     * Shared instance, created on the first getInstance call and only assigned inside that
     * synchronized method.
     */
    private static ZMPTUIToolKitNative instance;

    /**
     * Handle from nativeInit. Zero means native setup has not yet succeeded, either because it
     * never ran or because nativeInit threw and left the field unchanged.
     */
    private long mNativeHandle = 0;

    private ZMPTUIToolKitNative() {
    }

    private native long nativeInit();

    /**
     * Synchronized so that concurrent first calls create a single instance. While the handle is
     * still 0 after a failed init, each call here runs nativeInit again.
     */
    public static synchronized ZMPTUIToolKitNative getInstance() {
        if (instance == null) {
            instance = new ZMPTUIToolKitNative();
        }
        if (!instance.initialized()) {
            instance.initialize();
        }
        return instance;
    }

    private boolean initialized() {
        return mNativeHandle != 0;
    }

    /**
     * Any Throwable from nativeInit, such as UnsatisfiedLinkError when the native library is not
     * loaded, is logged and swallowed. mNativeHandle then keeps its previous value, so
     * initialized() stays false after a first failure.
     */
    public void initialize() {
        try {
            mNativeHandle = nativeInit();
        } catch (Throwable e) {
            Logger2.error(TAG, e, "init ZMPTUIToolKitNative failed");
        }
    }

    public boolean sinkGetZappTabCurrentAppInfo(byte[] zappInfo) {
        Logger2.info(TAG, "sinkGetZappTabCurrentAppInfo");

        return true;
    }

    public boolean sinkGetWBTabCurrentWBInfo(byte[] wBInfo) {
        Logger2.info(TAG, "sinkGetWBTabCurrentWBInfo");

        return true;
    }

    public boolean sinkShowScheduleMeetingWindow(String options, List<String> invitees) {
        Logger2.info(TAG, "sinkShowScheduleMeetingWindow");
        return true;
    }


    public boolean sinkCreateDraftDoc(String docType) {
        Logger2.info(TAG, "sinkCreateDraftDoc");
        return true;
    }

    /**
     * Maps a tab code to a handler: 1 docs, 2 mail, 3 calendar, 4 whiteboard, 5 apps. Any other
     * code matches no case and does nothing. True is returned for every code, including unknown
     * ones.
     */
    public boolean sinkSelectTab(int tabType) {
        Logger2.info(TAG, "sinkSelectTab");
        switch (tabType) {
            case 1:
                onClickDocs();
                break;
            case 2:
                onClickMail();
                break;
            case 3:
                onClickCalendar();
                break;
            case 4:
                onClickWhiteBoard();
                break;
            case 5:
                onClickZapp();
                break;
        }
        return true;
    }

    private void onClickWhiteBoard() {
        FragmentActivity zMActivity = ZMActivity.getFrontActivity();
        if (zMActivity == null) {
            return;
        }

        List<Fragment> fragments = zMActivity.getSupportFragmentManager()
                .getFragments();
        // The loop keeps the last visible fragment in the manager's list. With visible fragments A
        // then B, B is treated as the top fragment.
        Fragment topFragment = null;
        for (Fragment fragment : fragments) {
            if (fragment != null && fragment.isVisible()) {
                topFragment = fragment;
            }
        }
        // Without a front activity or a visible fragment there is nothing to navigate from, so the
        // click is dropped.
        if (topFragment == null) {
            return;
        }

        Logger2.info(TAG, "onClickWhiteBoard");
        String navigationTo = WhiteboardHelper.getNavigationTarget();
        // A null or empty target returns before either branch, so in that case an already open
        // whiteboard fragment is not reloaded either.
        if (StringUtils.isEmptyOrNull(navigationTo)) {
            return;
        }
        // When the whiteboard fragment is already on top, it is reloaded instead of being
        // navigated to a second time.
        if (!(topFragment instanceof ZMPtWbFragment)) {
            WhiteboardHelper.navigate(topFragment, navigationTo);
        } else {
            ((ZMPtWbFragment) topFragment).reload();
        }
    }

    private void onClickZapp() {
        // Three checks must all pass before routing: the service is found, canOpenZapp(false) is
        // true, and there is a front activity. Failing any of them ends the click with no log.
        IZmPTZappService zappService = (IZmPTZappService) ModuleServiceLoader.getService(IZmPTZappService.class);
        if (zappService != null) {
            // start zapp
            if (ZappUtils.canOpenZapp(false)) {
                ZMActivity zMActivity = ZMActivity.getFrontActivity();
                if (zMActivity != null) {
                    Logger2.info(TAG, "onClickZapp");

                    Bundle options = zappService.getZappOpenLauncherArguments();

                    // The launcher Bundle from the service becomes the navigation arguments before
                    // PageRouter routes to the APPS page's UI value.
                    NavigationParams intent = new NavigationParams(zMActivity, true, null, 4, null);
                    intent.setArguments(options);
                    PageRouter.navigate(ExportablePageEnum.APPS.getUiVal(), intent);
                }
            }
        }
    }

    private void onClickMail() {

    }

    private void onClickDocs() {

    }

    private void onClickCalendar() {

    }

    public boolean sinkCanDirectShare() {
        Logger2.info(TAG, "sinkCanDirectShare");
        // Direct share is allowed exactly when the conference app does not report that screen
        // sharing must be disabled.
        return !ZmPTApp.getInstance().getConfApp().isShareScreenNeedDisabled();
    }

    public boolean sinkStartDirectShare(String shareKey, boolean shareAudio) {
        Logger2.info(TAG, "sinkStartDirectShare");

        // The dialog needs a host activity. When there is none, the failure is reported and false
        // is returned; otherwise the dialog opens with the given share key and audio flag, and
        // true is returned.
        ZMActivity zMActivity = ZMActivity.getFrontActivity();
        if (zMActivity == null) {
            ErrorLogger.report(new ClassCastException("-> onClickBtnShareScreen: " + zMActivity));
            return false;
        }
        ShareScreenDialogHelper.getInstance().showShareScreen(zMActivity, shareKey, shareAudio);

        return true;
    }
}
