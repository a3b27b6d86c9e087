package com.rsdeveloper.johntv;

import android.Manifest;
import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.webkit.MimeTypeMap;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.core.view.WindowCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.belrozo.videobox.ptapp.SystemInfoHelper;
import com.belrozo.videobox.ptapp.ZmPTApp;

import java.io.File;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import us.zoom.libtools.ZmBaseApplication;
import us.zoom.module.api.IMainService;
import us.zoom.module.data.model.ZmLoginCustomiedModel;
import us.zoom.proguard.ActivityLauncher;
import us.zoom.proguard.ActivityTracker;
import us.zoom.proguard.AicManager;
import us.zoom.proguard.ExternalLinkUtils;
import us.zoom.proguard.FileUtils;
import us.zoom.proguard.FragmentPage;
import us.zoom.proguard.InAppSubscriptionListener;
import us.zoom.proguard.Logger2;
import us.zoom.proguard.OnZoomLogicManager;
import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.zapp.onzoom.OnZoomLogic;
import us.zoom.zimmsg.module.ZoomServiceHolder;
import us.zoom.zmsg.ptapp.jnibean.ZoomChatSession;
import us.zoom.zmsg.ptapp.trigger.ZoomMessenger;

/**
 * The app's main module as the other modules see it (found through ServiceFactory): sign-in state, the ids sent to
 * web pages, the pages shown over the main screen, chat notifications and the in-app subscription listeners.
 */
public class MainServiceImpl implements IMainService {
    private static final String TAG = "MainServiceImpl";
    private static final String CHAT_CHANNEL_ID = "chat_messages";
    private static final int CHAT_NOTIFICATION_ID = 11;

    private final List<InAppSubscriptionListener> subscriptionListeners = new CopyOnWriteArrayList<>();
    private volatile String joinMeetingSessionId;
    private volatile boolean statusBarRendered = true;

    /** The telemetry session of the meeting being joined; null until one was reported. */
    public String getJoinMeetingSessionId() {
        return joinMeetingSessionId;
    }

    @Override
    public void setJoinMeetingSessionId(String sessionId) {
        joinMeetingSessionId = sessionId;
    }

    @Override
    public boolean isUserLogin() {
        return ZmPTApp.getInstance().getLoginApp().isWebSignedOn();
    }

    /** The activity in front: the one last resumed, else the SDK screen last resumed. */
    private static Activity frontActivity() {
        Activity front = ActivityTracker.getInstance().getFrontActivity();
        return front != null && !front.isFinishing() ? front : ZMActivity.getFrontActivity();
    }

    private static Context context() {
        Activity front = frontActivity();
        return front != null ? front : ZmBaseApplication.getAppContext();
    }

    /** The app's sign-in screen; it takes no parameters from pages. */
    @Override
    public void sinkJumpToClientSignInPage(ZmLoginCustomiedModel.SignInParams params) {
        Context context = context();
        if (context != null) {
            ActivityLauncher.startActivity(context, new Intent(context, LoginActivity.class));
        }
    }

    /** The app has no one-time-password guest sign-in, so there is never a guest token. */
    @Override
    public String sinkZEGetOtpGuestAccessToken() {
        return "";
    }

    /** The app has no guest sign-in page of its own. */
    @Override
    public String sinkZEGetZEGuestLoginUrl(boolean loginEnabled) {
        return "";
    }

    @Override
    public String getCid() {
        return ZmPTApp.getInstance().getSdkApp().getClientGUID();
    }

    @Override
    public String getDid() {
        return SystemInfoHelper.getDeviceId();
    }

    /** Opens the file in the app that views its type, through the app's file provider. */
    @Override
    public void execPreviewFile(String path) {
        Context context = context();
        File file = path == null ? null : new File(path);
        if (context == null || file == null || !file.isFile()) {
            return;
        }
        Uri uri;
        try {
            uri = FileProvider.getUriForFile(context, FileUtils.getFileProviderAuthority(context), file);
        } catch (IllegalArgumentException e) {
            Logger2.e(TAG, "no provider path for " + path);
            return;
        }
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(file.getName()));
        Intent intent = new Intent(Intent.ACTION_VIEW).setDataAndType(uri, type == null ? "*/*" : type)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            ActivityLauncher.startActivity(context, intent);
        } catch (ActivityNotFoundException e) {
            Logger2.e(TAG, "no viewer for " + type);
        }
    }

    /**
     * Asks for the camera when it is not granted; the answer goes to the fragment with permissionRequestCode. The app
     * itself has no scanner screen to open once it is granted.
     */
    @Override
    public void sinkShowQRCode(Fragment fragment, int requestCode, boolean fromSettings, int permissionRequestCode) {
        Context context = fragment == null ? null : fragment.getContext();
        if (context == null) {
            return;
        }
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            fragment.requestPermissions(new String[]{Manifest.permission.CAMERA}, permissionRequestCode);
            return;
        }
        Logger2.i(TAG, "no QR scanner in the app for request " + requestCode);
    }

    @Override
    public void addInAppSubscriptionListener(InAppSubscriptionListener listener) {
        if (listener != null && !subscriptionListeners.contains(listener)) {
            subscriptionListeners.add(listener);
        }
    }

    @Override
    public void removeInAppSubscriptionListener(InAppSubscriptionListener listener) {
        subscriptionListeners.remove(listener);
    }

    /**
     * Shows (adding it, built from its class, when it is not there), hides or removes the page found by its tag in the
     * activity in front; nothing when no fragment activity is in front or its state is saved.
     */
    @Override
    public void sinkNavigateFragmentPage(FragmentPage page) {
        Activity front = frontActivity();
        if (page == null || !(front instanceof FragmentActivity)) {
            return;
        }
        FragmentManager manager = ((FragmentActivity) front).getSupportFragmentManager();
        if (manager.isStateSaved()) {
            return;
        }
        Fragment existing = manager.findFragmentByTag(page.getTag());
        FragmentTransaction transaction = manager.beginTransaction();
        switch (page.getAction()) {
            case SHOW:
                if (existing == null) {
                    Fragment created = manager.getFragmentFactory().instantiate(front.getClassLoader(),
                            page.getFragmentClass().getName());
                    transaction.add(android.R.id.content, created, page.getTag());
                } else if (existing.isHidden()) {
                    transaction.show(existing);
                } else {
                    return;
                }
                break;
            case HIDE:
                if (existing == null || existing.isHidden()) {
                    return;
                }
                transaction.hide(existing);
                break;
            default:
                if (existing == null) {
                    return;
                }
                transaction.remove(existing);
                break;
        }
        if (page.isAddToBackStack()) {
            transaction.addToBackStack(page.getTag());
        }
        transaction.commit();
    }

    /** The screen in front lays its content under the status bar while a page draws the bar itself. */
    @Override
    public void sinkRenderStatusBar(boolean rendered) {
        statusBarRendered = rendered;
        Activity front = frontActivity();
        if (front != null && front.getWindow() != null) {
            WindowCompat.setDecorFitsSystemWindows(front.getWindow(), rendered);
        }
    }

    /** A scanned web link is opened; anything else is not a link the app can follow. */
    @Override
    public void sinkHandleZoomEventQRCodeResult(Fragment fragment, Intent data) {
        Uri link = data == null ? null : data.getData();
        Context context = fragment == null ? null : fragment.getActivity();
        if (link != null && context != null && ("https".equals(link.getScheme()) || "http".equals(link.getScheme()))) {
            ExternalLinkUtils.openUrl(context, link.toString());
        }
    }

    /** The app's settings have no entries that open these pages. */
    @Override
    public boolean queryIsLaunchFromSettingsByKey(String key) {
        return false;
    }

    /** Once the lobby is hidden or removed the main screen draws its status bar again. */
    @Override
    public void sinkRefreshByLobbyContext() {
        OnZoomLogic lobby = OnZoomLogicManager.getLogic();
        if ((lobby.isHidden() || lobby.isRemoved()) && !statusBarRendered) {
            sinkRenderStatusBar(true);
        }
    }

    /** Posts (show) or clears the chat notification of the session, named after the session. */
    @Override
    public void showMessageNotificationMM(boolean show, String sessionId) {
        Context context = ZmBaseApplication.getAppContext();
        if (context == null || sessionId == null) {
            return;
        }
        NotificationManagerCompat manager = NotificationManagerCompat.from(context);
        if (!show) {
            manager.cancel(sessionId, CHAT_NOTIFICATION_ID);
            return;
        }
        CharSequence appName = context.getApplicationInfo().loadLabel(context.getPackageManager());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager system = context.getSystemService(NotificationManager.class);
            if (system != null && system.getNotificationChannel(CHAT_CHANNEL_ID) == null) {
                system.createNotificationChannel(new NotificationChannel(CHAT_CHANNEL_ID, appName,
                        NotificationManager.IMPORTANCE_DEFAULT));
            }
        }
        ZoomMessenger messenger = ZoomServiceHolder.getInstance().getZoomMessenger();
        ZoomChatSession session = messenger == null ? null : messenger.getSessionById(sessionId);
        String name = session == null || session.getSessionName() == null ? sessionId : session.getSessionName();
        try {
            manager.notify(sessionId, CHAT_NOTIFICATION_ID, new NotificationCompat.Builder(context, CHAT_CHANNEL_ID)
                    .setSmallIcon(android.R.drawable.stat_notify_chat)
                    .setContentTitle(appName)
                    .setContentText(name)
                    .setAutoCancel(true)
                    .build());
        } catch (SecurityException e) {
            Logger2.e(TAG, "notifications not allowed");
        }
    }

    /** The chat module's AI companion service says whether it is on. */
    @Override
    public boolean isAICompanionPlusEnabled() {
        return AicManager.getInstance().isAicEnabled();
    }
}
