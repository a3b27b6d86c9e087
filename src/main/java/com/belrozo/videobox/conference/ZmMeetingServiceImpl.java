/*
 * Serves the meeting module's requests from the app's pages by handing each one to the meeting
 * SDK, the conference app or the room pairing manager. A document download returns a request id at
 * once and fetches the file on ZmTaskRunner. It writes the bytes to a side file and moves that
 * file into place only once the body is fully read. Opening an app in a new meeting takes two
 * calls. writeZappOpenedInfo records an app id and name in two shared fields, and the status
 * listener that startMeetingForZapp registers reads and clears them once the meeting is entered.
 */
package com.belrozo.videobox.conference;

import android.app.Activity;

import com.belrozo.videobox.ptapp.ZmPTApp;
import com.belrozo.videobox.ptapp.ZmZRMgr;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.UUID;

import us.zoom.libtools.core.ZmTaskRunner;
import us.zoom.module.api.meeting.IZmMeetingService;
import us.zoom.proguard.Logger2;
import us.zoom.proguard.StringUtils;
import us.zoom.proguard.ZappStarter;
import us.zoom.sdk.InstantMeetingOptions;
import us.zoom.sdk.MeetingParameter;
import us.zoom.sdk.MeetingService;
import us.zoom.sdk.MeetingServiceListener;
import us.zoom.sdk.MeetingStatus;
import us.zoom.sdk.ZoomSDK;
import us.zoom.zapp.data.ZappAppInst;

/**
 * The meeting module's service for the app pages: the meeting through the meeting SDK and the
 * conference app, the paired room through the room pairing manager, and document downloads.
 */
public class ZmMeetingServiceImpl implements IZmMeetingService {
    private static final String TAG = "ZmMeetingServiceImpl";

    /**
     * Set by writeZappOpenedInfo and read by the meeting status listener, which may run on another
     * thread; volatile makes each write visible there.
     */
    private volatile String openedAppId;
    private volatile String openedAppName;

    /** The file lands in dir under name (under the request id when no name is given) once fully read. */
    @Override
    public String doDownloadDocumentByUrl(String url, String dir, String name, String zmk) {
        // With no source or no directory, no download starts and the empty string tells the caller
        // so; a malformed url ends the same way below.
        if (StringUtils.isEmptyOrNull(url) || StringUtils.isEmptyOrNull(dir)) {
            return "";
        }
        final URL source;
        try {
            source = new URL(url);
        } catch (MalformedURLException e) {
            Logger2.error(TAG, "doDownloadDocumentByUrl: bad url " + url);
            return "";
        }
        // The id is returned before the download has run. When no name is given, it also names the
        // file, so the file turns up under dir by that id.
        String requestId = UUID.randomUUID().toString();
        File target = new File(dir, StringUtils.isEmptyOrNull(name) ? requestId : name);
        ZmTaskRunner.run(() -> download(source, zmk, target));
        return requestId;
    }

    private static void download(URL source, String zmk, File target) {
        // Bytes go to a sibling file first, e.g. dir/report.pdf.part for dir/report.pdf, so the
        // target path never holds a half-written file.
        File part = new File(target.getPath() + ".part");
        try {
            // A url whose scheme does not give an HTTP connection fails this cast and lands in the
            // ClassCastException branch below.
            HttpURLConnection connection = (HttpURLConnection) source.openConnection();
            try {
                if (!StringUtils.isEmptyOrNull(zmk)) {
                    connection.setRequestProperty("zmk", zmk);
                }
                // Any status but 200 writes nothing, not even the part file.
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    Logger2.error(TAG, "download " + source + " failed: " + connection.getResponseCode());
                    return;
                }
                try (InputStream in = connection.getInputStream()) {
                    Files.copy(in, part.toPath(), StandardCopyOption.REPLACE_EXISTING);
                }
                // Replaces an older file of the same name in dir.
                Files.move(part.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
            } finally {
                connection.disconnect();
            }
        } catch (IOException | ClassCastException e) {
            // Drops whatever part of the body was written before the failure.
            part.delete();
            Logger2.error(TAG, "download " + source + " failed: " + e);
        }
    }

    @Override
    public void returnToConf(Activity activity) {
        MeetingService service = ZoomSDK.getInstance().getMeetingService();
        if (activity != null && service != null) {
            service.returnToMeeting(activity);
        }
    }

    @Override
    public boolean isPairedZR() {
        return ZmZRMgr.getInstance().hasPairedZRInfo();
    }

    @Override
    public String getMeetingNo() {
        long number = ZmPTApp.getInstance().getConfApp().getActiveMeetingNo();
        // Zero or a negative number means there is no active meeting and gives the empty string;
        // 123456789 gives "123456789".
        return number <= 0 ? "" : String.valueOf(number);
    }

    @Override
    public String getZrMeetingNo() {
        long number = ZmZRMgr.getInstance().getZRMeetingNumber();
        return number <= 0 ? "" : String.valueOf(number);
    }

    @Override
    public void openZoomAppOnZR(String appId, String appName, int containerType, String extra) {
        if (!ZmZRMgr.getInstance().openZoomAppOnZR(appId, appName, containerType, extra)) {
            Logger2.error(TAG, "openZoomAppOnZR: the room did not open " + appId);
        }
    }

    @Override
    public void writeZappOpenedInfo(String appId, String appName) {
        openedAppId = appId;
        openedAppName = appName;
    }

    /**
     * Starts an instant meeting; once in it, app appId opens in the meeting's instance (under the
     * name writeZappOpenedInfo gave it). A start the SDK refuses opens nothing.
     */
    @Override
    public void startMeetingForZapp(Activity activity, String appId) {
        MeetingService service = ZoomSDK.getInstance().getMeetingService();
        if (activity == null || service == null || StringUtils.isEmptyOrNull(appId)) {
            return;
        }
        MeetingServiceListener opener = new MeetingServiceListener() {
            @Override
            public void onMeetingStatusChanged(MeetingStatus status, int errorCode, int internalErrorCode) {
                if (status == MeetingStatus.MEETING_STATUS_INMEETING) {
                    // The listener removes itself on the first in-meeting status, so the app opens
                    // once; an idle or failed status also removes it without opening anything.
                    service.removeListener(this);
                    // The recorded name is used only for the same app. After
                    // writeZappOpenedInfo("a1", "Notes"), starting "a1" opens it as "Notes", while
                    // starting "a2" passes null.
                    String name = appId.equals(openedAppId) ? openedAppName : null;
                    // Cleared so that a later start does not pick up this name.
                    writeZappOpenedInfo(null, null);
                    ZappStarter.startZapp(activity, ZappAppInst.CONF_INST, appId, name);
                } else if (status == MeetingStatus.MEETING_STATUS_IDLE || status == MeetingStatus.MEETING_STATUS_FAILED) {
                    service.removeListener(this);
                }
            }

            @Override
            public void onMeetingParameterNotification(MeetingParameter meetingParameter) {
            }
        };
        service.addListener(opener);
        int result = service.startInstantMeeting(activity, new InstantMeetingOptions());
        // A non-zero result means the SDK refused the start; the listener is removed so it cannot
        // open the app in some later meeting.
        if (result != 0) {
            Logger2.error(TAG, "startMeetingForZapp: start refused " + result);
            service.removeListener(opener);
        }
    }
}
