/*
 * Turns sidecar callbacks into work on the Android side. UI callbacks become SidecarEvent actions
 * or direct calls on a SidecarViewModel taken from the bound ViewModelProvider, and they are
 * dropped while none is bound. The three document calls take a JSON request with a docs array and
 * resolve each name against the directory from SidecarFileStorage. Each returns a JSON docs array
 * with one entry per request item, and names that resolve outside the directory are reported as
 * absent or failed. The locale is mapped to a fixed set of language tags, with en as the fallback.
 */
package us.zoom.zapp.internal.jni.sidecar;

import androidx.lifecycle.ViewModelProvider;

import java.io.File;
import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import us.google.protobuf.InvalidProtocolBufferException;
import us.zoom.bridge.core.ServiceFactory;
import us.zoom.module.api.IMainService;
import us.zoom.module.api.meeting.IZmMeetingService;
import us.zoom.proguard.StringUtils;
import us.zoom.proguard.LocaleUtil;
import us.zoom.proguard.SidecarViewModel;
import us.zoom.proguard.Logger2;
import us.zoom.proguard.ModuleServiceLoader;
import us.zoom.proguard.FileUtils;
import us.zoom.proguard.SidecarEvent;
import us.zoom.proguard.SidecarFileStorage;
import us.zoom.zapp.protos.ZappProtos;

public class ZappSidecarNativeCallImpl extends AbsZappSidecarNativeCall {
    private static final String TAG = "ZappSidecarNativeCallImpl";

    /**
     * Held between bindViewModelProvider and unbindViewModelProvider. The document calls return an
     * empty string while it is null, even though they never read it otherwise.
     */
    private ViewModelProvider mVMP;

    /**
     * Canonicalizes both paths, which resolves ".." segments and symbolic links, and accepts only
     * a target strictly below the directory. For example, base /d with name a.pdf gives /d/a.pdf
     * and is accepted, while name ../x gives /x and is rejected. An IOException during
     * canonicalization counts as outside.
     */
    private static boolean isPathInsideDir(String base, String name) {
        try {
            File dir = new File(base).getCanonicalFile();
            File target = new File(dir, name).getCanonicalFile();
            return target.getPath().startsWith(dir.getPath() + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    @Override
    public void sinkCloseSidecar(String reason) {
        // A null reason is only logged, and the close event is still posted with null data.
        if (reason == null) {
            Logger2.log(TAG, "sinkCloseSidecar=> reason is null");
        }
        if (mVMP != null) {
            SidecarEvent<String> str = new SidecarEvent<>();
            str.setText("closeSidecar");
            str.setData(reason);
            SidecarViewModel vm = (SidecarViewModel) mVMP.get(SidecarViewModel.class);
            vm.postAction(str);
        }
    }

    @Override
    public String sinkGetDocumentsStatus(String reqId, String text) {
        // The request looks like {"docs":[{"id":..,"name":..}]}. Unlike download, docs, name and
        // id are required here, so a missing one throws JSONException, which discards the whole
        // response and returns an empty string.
        if (mVMP == null || StringUtils.isEmptyOrNull(text)) {
            return "";
        }
        String base = SidecarFileStorage.Companion.getDocumentDir();
        if (StringUtils.isEmptyOrNull(base)) {
            return "";
        }
        try {
            JSONObject req = new JSONObject(text);
            JSONArray docs = req.getJSONArray("docs");

            JSONObject resp = new JSONObject();
            JSONArray list = new JSONArray();
            for (int i = 0; i < docs.length(); i++) {
                JSONObject doc = docs.getJSONObject(i);
                String name = doc.getString("name");
                // The reported path is plain concatenation, while the check below resolves it
                // canonically; the path is reported even when status is none.
                String path = base + File.separator + name;

                JSONObject obj = new JSONObject();
                obj.put("id", doc.get("id"));
                obj.put("path", path);
                // Containment is tested first, so a name that escapes the directory is never
                // looked up on disk; for example, ../secret yields status none.
                if (!isPathInsideDir(base, name) || !FileUtils.isFileExists(path)) {
                    obj.put("status", "none");
                } else {
                    obj.put("status", "downloaded");
                }
                list.put(obj);
            }
            resp.put("docs", list);
            return resp.toString();
        } catch (JSONException e) {
            Logger2.error(TAG, "sinkGetDocumentsStatus = > error:", e.toString());
        }
        return "";
    }

    @Override
    public String sinkDownloadDocuments(String reqId, String text) {
        if (mVMP == null || StringUtils.isEmptyOrNull(text)) {
            return "";
        }
        try {
            JSONObject req = new JSONObject(text);
            // The opt* getters are used here, so a missing docs array returns an empty string, and
            // a missing id, url or name becomes an empty string instead of an error.
            JSONArray docs = req.optJSONArray("docs");
            if (null == docs) {
                return "";
            }
            JSONObject resp = new JSONObject();
            JSONArray list = new JSONArray();
            IZmMeetingService service = ServiceFactory.getService(IZmMeetingService.class);
            String base = SidecarFileStorage.Companion.getDocumentDir();
            if (StringUtils.isEmptyOrNull(base)) {
                return "";
            }
            File baseDir = new File(base);
            if (!baseDir.exists()) {
                baseDir.mkdirs();
            }
            // The single zmk value from the top of the request goes with every document's
            // download.
            String zmk = req.optString("zmk");
            for (int i = 0; i < docs.length(); i++) {
                JSONObject doc = docs.getJSONObject(i);
                String id = doc.optString("id");
                String url = doc.optString("url");
                String name = doc.optString("name");

                JSONObject obj = new JSONObject();
                obj.put("id", id);
                String requestId = "";
                // A download starts only when the meeting service exists and the name is either
                // empty or stays inside the directory. Otherwise request_id stays empty and the
                // item is marked failed.
                if (service != null && (StringUtils.isEmptyOrNull(name) || isPathInsideDir(base, name))) {
                    requestId = service.doDownloadDocumentByUrl(url, base, name, zmk);
                }
                obj.put("request_id", requestId);
                // An empty id returned by the service also counts as failed, and on success reason
                // is empty, e.g. {"id":"7","request_id":"r1","reason":""}.
                if (StringUtils.isEmptyOrNull(requestId)) {
                    obj.put("reason", "failed");
                } else {
                    obj.put("reason", "");
                }
                list.put(obj);
            }
            resp.put("docs", list);
            return resp.toString();
        } catch (JSONException e) {
            Logger2.error(TAG, "sinkGetDocumentsStatus = > error:", e.toString());
        }
        return "";
    }

    @Override
    public String sinkOpenDocuments(String reqId, String text) {
        if (mVMP == null || StringUtils.isEmptyOrNull(text)) {
            return "";
        }
        String base = SidecarFileStorage.Companion.getDocumentDir();
        if (StringUtils.isEmptyOrNull(base)) {
            return "";
        }
        // Looked up once per call; if it is missing, every document that exists is reported failed
        // instead of being previewed.
        IMainService service = (IMainService) ModuleServiceLoader.getService(IMainService.class);
        try {
            JSONObject req = new JSONObject(text);
            JSONArray docs = req.getJSONArray("docs");

            JSONObject resp = new JSONObject();
            JSONArray list = new JSONArray();
            for (int i = 0; i < docs.length(); i++) {
                JSONObject doc = docs.getJSONObject(i);
                String name = doc.getString("name");
                String path = base + File.separator + name;

                JSONObject obj = new JSONObject();
                obj.put("id", doc.get("id"));

                // A document is previewed only when it resolves inside the directory, exists and
                // IMainService is available, and reason is empty only in that case.
                if (!isPathInsideDir(base, name) || !FileUtils.isFileExists(path)) {
                    obj.put("reason", "failed");
                } else {
                    if (service != null) {
                        obj.put("reason", "");
                        service.execPreviewFile(path);
                    } else {
                        obj.put("reason", "failed");
                    }
                }
                list.put(obj);
            }
            resp.put("docs", list);
            return resp.toString();
        } catch (JSONException e) {
            Logger2.error(TAG, "sinkGetDocumentsStatus = > error:", e.toString());
        }
        return "";
    }

    @Override
    public void sinkShowUserConfirmDialog(byte[] data) {
        // Null bytes are logged and ignored. Parsing happens before the provider check, so a
        // malformed payload is logged even when nothing is bound.
        if (data == null) {
            Logger2.log(TAG, "sinkShowUserConfirmDialog=> data is null");
            return;
        }

        try {
            ZappProtos.ZappSidecarConfirmInfo info = ZappProtos.ZappSidecarConfirmInfo.parseFrom(data);
            if (mVMP != null) {
                SidecarViewModel vm = (SidecarViewModel) mVMP.get(SidecarViewModel.class);
                vm.showUserConfirmDialog(info);
            }
        } catch (InvalidProtocolBufferException e) {
            Logger2.log(TAG, "sinkShowUserConfirmDialog=> error:" + e.getMessage());
        }
    }

    @Override
    public void sinkUpdateCTAStatus(byte[] data, String jsonData) {
        if (data == null) {
            Logger2.log(TAG, "sinkUpdateCTAStatus=> data is null");
            return;
        }

        try {
            // The parsed list travels as the event data and the JSON string as its text, unlike
            // the other events, whose text names the action.
            ZappProtos.CTAStatusList info = ZappProtos.CTAStatusList.parseFrom(data);
            SidecarEvent<ZappProtos.CTAStatusList> str = new SidecarEvent<>();
            str.setData(info);
            str.setText(jsonData);
            if (mVMP != null) {
                SidecarViewModel vm = (SidecarViewModel) mVMP.get(SidecarViewModel.class);
                vm.updateCTAStatus(str);
            }
        } catch (InvalidProtocolBufferException e) {
            Logger2.log(TAG, "sinkUpdateCTAStatus=> error:" + e.getMessage());
        }
    }

    /**
     * Wraps the payload in a SidecarEvent whose text is the action name and posts it. None of the
     * four callers below forward reqId.
     */
    private void doFuncWithOneParam(String data, String text) {
        if (mVMP == null) {
            return;
        }
        SidecarEvent<String> str = new SidecarEvent<>();
        str.setData(data);
        str.setText(text);
        SidecarViewModel vm = (SidecarViewModel) mVMP.get(SidecarViewModel.class);
        vm.postAction(str);
    }

    @Override
    public void sinkUpdateSpeakersStatus(String reqId, String text) {
        doFuncWithOneParam(text, "showSpeaker");
    }

    @Override
    public void sinkUpdateSpeakersChange(String reqId, String text) {
        doFuncWithOneParam(text, "updateSpeaker");
    }

    @Override
    public void sinkUpdateDocumentsStatus(String reqId, String text) {
        doFuncWithOneParam(text, "updateDocumentsStatus");
    }

    @Override
    public void sinkUpdateDocumentsChange(String reqId, String text) {
        doFuncWithOneParam(text, "updateDocumentsChange");
    }

    @Override
    public String sinkGetSidecarActionStatus() {
        // Posts a status request to the view model without waiting for an answer, so the result is
        // "none" in every case.
        if (mVMP != null) {
            SidecarEvent<String> str = new SidecarEvent<>();
            str.setText("getSidecarActionStatus");
            SidecarViewModel vm = (SidecarViewModel) mVMP.get(SidecarViewModel.class);
            vm.postAction(str);
        }
        return "none";
    }

    /**
     * Maps the running locale to a tag. zh gives zh-CN when the country is CN and zh-TW otherwise,
     * and pt gives pt-pt. The other listed languages pass through trimmed and lowercased, and any
     * other or empty language falls back to en. For example, ja_JP gives ja and nl_NL gives en.
     */
    private String getLanguageByLocaleLanguageId() {
        String lang = "en";
        String language = LocaleUtil.getCurrentLocale().getLanguage(); // get running locale language
        if (!StringUtils.isEmptyOrNull(language)) {
            language = language.trim().toLowerCase();
            switch (language) {
                case "zh":
                    lang = "zh-TW";
                    if ("cn".equals(LocaleUtil.getCurrentLocale().getCountry().toLowerCase()))
                        lang = "zh-CN";
                    break;

                case "de":
                case "en":
                case "es":
                case "fr":
                case "it":
                case "ja":
                case "ko":
                case "pl":
                case "pt":
                case "ru":
                case "tr":
                case "vi":
                    lang = language;
                    if ("pt".equals(language))
                        lang = "pt-pt";
                    break;
            }
        }
        return lang;
    }

    @Override
    public String sinkGetCurrentLocale() {
        return getLanguageByLocaleLanguageId();
    }

    @Override
    public void bindViewModelProvider(ViewModelProvider viewModelProvider) {
        this.mVMP = viewModelProvider;
    }

    @Override
    public void unbindViewModelProvider() {
        this.mVMP = null;
    }
}
