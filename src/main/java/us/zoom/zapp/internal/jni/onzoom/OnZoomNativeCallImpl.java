/*
 * Does the real work for the lobby callbacks. File checks and download paths are answered from the
 * filesystem. The common notification is parsed as JSON to decide whether to open a lobby error
 * page. The remaining events become PageItem or PageInfo objects, or plain strings, and go to
 * OnZoomViewModel. The only mutable state is the ViewModelProvider in mVMP: while it is null,
 * view-model events are logged and dropped and the error notification returns false.
 */
package us.zoom.zapp.internal.jni.onzoom;

import android.text.TextUtils;

import androidx.lifecycle.ViewModelProvider;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

import us.zoom.libtools.ZmBaseApplication;
import us.zoom.module.api.IMainService;
import us.zoom.proguard.StringUtils;
import us.zoom.proguard.StringFormatUtil2;
import us.zoom.proguard.Logger2;
import us.zoom.proguard.ModuleServiceLoader;
import us.zoom.proguard.StringConcatUtils;
import us.zoom.proguard.StringBuilderUtils;
import us.zoom.proguard.FileUtils;
import us.zoom.proguard.ZappOpenAppCallback;
import us.zoom.proguard.ZappCommonHolder;
import us.zoom.proguard.FileStatusUtils;
import us.zoom.proguard.OpenAppViewModel;
import us.zoom.zapp.onzoom.OnZoomModels;
import us.zoom.zapp.onzoom.OnZoomViewModel;

/** 用于承接lobbysdk的所有c++层回调 */
public final class OnZoomNativeCallImpl extends AbsOnZoomNativeCall {
    private static final String TAG = "OnZoomNativeCallImpl";
    private static final String ZE_DOWNLOAD_PATH_DIR = "ze_downloads";
    /**
     * Set by bindViewModelProvider and cleared by unbindViewModelProvider; every view-model
     * dispatch below checks it for null first.
     */
    private ViewModelProvider mVMP;

    @Override
    public void bindViewModelProvider(ViewModelProvider viewModelProvider) {
        mVMP = viewModelProvider;
    }

    @Override
    public void unbindViewModelProvider() {
        mVMP = null;
    }

    @Override
    public boolean sinkCheckFileStatus(String filePath) {
        // Rejects null, empty, and any path containing "../" anywhere (for example "a/../b")
        // before the filesystem is consulted; sinkOpenFile depends on this gate.
        if (StringUtils.isEmptyOrNull(filePath) || filePath.startsWith("../") || filePath.contains("../")) {
            return false;
        }
        return FileStatusUtils.checkFileStatus(filePath);
    }

    @Override
    public String sinkGetDownloadFilePath(String filename) {
        // An invalid or empty name yields an empty string rather than a path.
        if (StringUtils.isEmptyOrNull(filename) || !FileUtils.isValidFileName(filename)) {
            return "";
        }
        // With a data path of "/data/app", the directory is "/data/app/ze_downloads" and "a.pdf"
        // becomes "/data/app/ze_downloads/a.pdf".
        String zeDownloadPathDir = getZEDownloadPathDir();
        File fileUpload = new File(zeDownloadPathDir);
        if (!fileUpload.exists()) {
            // The directory is created on demand so the returned path can be written to; the
            // mkdirs result is not checked.
            fileUpload.mkdirs();
        }
        return StringConcatUtils.appendAndBuild(StringBuilderUtils.newBuilder(zeDownloadPathDir), File.separator, filename);
    }

    @Override
    public boolean sinkOnCommonNotificationToLobby(String eventJson) {
        Logger2.info(TAG, StringFormatUtil2.concat("sinkOnCommonNotificationToLobby = > eventJson: ",eventJson));
        // Returns true only when an error page was actually handed to OnZoomViewModel; every other
        // outcome, including malformed JSON caught below, returns false.
        if(StringUtils.isEmptyOrNull(eventJson)){
            return false;
        }
        try {
            JSONObject jsonObject = new JSONObject(eventJson);
            String error = jsonObject.optString("error");
            JSONObject extension = jsonObject.optJSONObject("extension");
            String lobbyErrorUrl = null;
            if (extension != null) {
                lobbyErrorUrl = extension.optString("lobbyErrorUrl");
            }
            if (extension != null && extension.has("routeToNewLobbyError")) {
                Object value = extension.opt("routeToNewLobbyError");
                Boolean routeToNewLobbyError = null;
                if (value instanceof Boolean) {
                    routeToNewLobbyError = (boolean) value;
                }else if (value instanceof Integer) {
                    routeToNewLobbyError = (int) value != 0;
                }
                if (routeToNewLobbyError != null && routeToNewLobbyError) {
                    return false;
                }
            }
            if (!StringUtils.isEmptyOrNull(error) && !StringUtils.isEmptyOrNull(lobbyErrorUrl) && lobbyErrorUrl.startsWith("https")) {
                if (mVMP != null) {
                    mVMP.get(OnZoomViewModel.class).onLobbyError(lobbyErrorUrl);
                    return true;
                }
            }
        } catch (JSONException e) {
            Logger2.error(TAG, "sinkOnCommonNotificationToLobby error:"+e);
        }
        return false;
    }

    @Override
    public void sinkOnGetAppContextDoneCall(String reqId) {
        Logger2.info(TAG, "onGetAppContextDoneCall => reqId:", reqId);
        // With no provider bound, nothing happens, including the pending-callback registration.
        if (mVMP != null) {
            // The OpenAppViewModel is registered under reqId before OnZoomViewModel is told the
            // context is done, so the callback is already in place when that notification runs.
            if (!StringUtils.isEmptyOrNull(reqId)) {
                //特别处理appcontext有reqID的时候注册一个UI回调
                ZappOpenAppCallback cb = mVMP.get(OpenAppViewModel.class);
                ZappCommonHolder.getInstance().addPendingCallbackUI(reqId, cb);
            }
            //这个reqId可能为空
            mVMP.get(OnZoomViewModel.class).onGetAppContextDone(reqId != null ? reqId: "");
        }
    }

    @Override
    public void sinkOnJ2cCloseLobby(String url,String data) {
        Logger2.info(TAG, "sinkOnJ2cCloseLobby => appId:", data);
        // Unlike the page-load and join callbacks, close, minimize and screenshot drop events with
        // an empty url or data before building a PageItem.
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(data)) {
            Logger2.info(TAG, "sinkOnJ2cCloseLobby=> data is null");
            return;
        }
        OnZoomModels.PageItem pageItem = new OnZoomModels.PageItem();
        pageItem.setUrl(url);
        pageItem.setTitle(data);
        if (mVMP != null) {
            mVMP.get(OnZoomViewModel.class).closeLobby(pageItem);
        }
    }

    @Override
    public void sinkOnJ2cLobbyPageLoad(String url,String data) {
        Logger2.info(TAG, "sinkOnJ2cMinimizeLobby => appId:", data);
        // No empty check here: a null url or data is placed into the PageItem as is.
        OnZoomModels.PageItem pageItem = new OnZoomModels.PageItem();
        pageItem.setUrl(url);
        pageItem.setTitle(data);
        if (mVMP != null) {
            mVMP.get(OnZoomViewModel.class).onLobbyPageLoad(pageItem);
        }
    }

    @Override
    public void sinkOnJ2cMinimizeLobby(String url,String data) {
        Logger2.info(TAG, "sinkOnJ2cMinimizeLobby => appId:", data);
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(data)) {
            Logger2.error(TAG, "sinkOnJ2cMinimizeLobby=> data is null");
            return;
        }
        OnZoomModels.PageItem pageItem = new OnZoomModels.PageItem();
        pageItem.setUrl(url);
        pageItem.setTitle(data);
        if (mVMP != null) {
            mVMP.get(OnZoomViewModel.class).minimizeLobby(pageItem);
        }
    }

    @Override
    public void sinkOnJ2cScreenShot(String url, String data) {
        Logger2.info(TAG, "sinkOnJ2cScreenShot => appId:", data);
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(data)) {
            Logger2.error(TAG, "sinkOnJ2cScreenShot=> data is null");
            return;
        }
        OnZoomModels.PageItem pageItem = new OnZoomModels.PageItem();
        pageItem.setUrl(url);
        pageItem.setTitle(data);
        if (mVMP != null) {
            mVMP.get(OnZoomViewModel.class).takeScreenShot(pageItem);
        }
    }

    @Override
    public void sinkOnJoinNewLobby(String url, String data) {
        Logger2.info(TAG, "sinkOnJ2cMinimizeLobby => appId:", data);
        OnZoomModels.PageItem pageItem = new OnZoomModels.PageItem();
        pageItem.setUrl(url);
        pageItem.setTitle(data);
        if (mVMP != null) {
            mVMP.get(OnZoomViewModel.class).joinNewLobby(pageItem);
        }
    }

    @Override
    public boolean sinkOpenFile(String filePath) {
        // Reuses the path check, so null, empty and "../" paths return false before the service is
        // looked up.
        boolean canPreview = sinkCheckFileStatus(filePath);
        if (!canPreview) {
            return false;
        }
        IMainService service = (IMainService)
                ModuleServiceLoader.getService(IMainService.class);
        if (service == null || filePath == null) {
            return false;
        }
        // Returns true once the preview is requested; it does not report whether the preview
        // succeeded.
        service.execPreviewFile(filePath);
        return true;
    }

    @Override
    public void sinkScanHybridQRCode(String url,String eventJson) {
        Logger2.info(TAG, "sinkScanHybridQRCode => eventJson:", eventJson);
        if (mVMP != null) {
            // The url goes into a PageItem nested inside a PageInfo, and the raw eventJson is
            // carried as the PageInfo title.
            OnZoomModels.PageItem pageItem = new OnZoomModels.PageItem();
            pageItem.setUrl(url);
            OnZoomModels.PageInfo pageInfo = new OnZoomModels.PageInfo();
            pageInfo.setTitle(eventJson);
            pageInfo.setPage(pageItem);
            mVMP.get(OnZoomViewModel.class).scanHybridQRCode(pageInfo);
        }
    }

    @Override
    public void sinkSetHybridHeader(String eventJson) {
        Logger2.info(TAG, "sinkSetHybridHeader => eventJson:", eventJson);
        if (mVMP != null) {
            // Null becomes an empty string so the view model always receives a non-null string;
            // sinkSwitchZELobbyMode below does the same.
            mVMP.get(OnZoomViewModel.class).setHybridHeader(eventJson != null ? eventJson : "");
        }
    }

    @Override
    public void sinkSwitchZELobbyMode(String eventJson) {
        Logger2.info(TAG, "sinkSwitchZELobbyMode => eventJson:", eventJson);
        if (mVMP != null) {
            mVMP.get(OnZoomViewModel.class).switchLobbyMode(eventJson != null ? eventJson : "");
        }
    }

    private String getZEDownloadPathDir() {
        // Returns an empty string when there is no application context or no data path, and
        // sinkGetDownloadFilePath builds on that value.
        if (ZmBaseApplication.getContext() == null) {
            return "";
        }
        String privatePath = FileUtils.getDataPath(ZmBaseApplication.getContext(), false, true);
        if (privatePath == null) {
            return "";
        }
        return StringConcatUtils.appendAndBuild(StringBuilderUtils.newBuilder(privatePath), File.separator, ZE_DOWNLOAD_PATH_DIR);
    }
}
