/*
 * Carries out the phone app callbacks on the Android side. Closing a modal posts an event to a
 * PbxDataViewModel taken from the ViewModelProvider in mVMP, so it has an effect only between
 * bindViewModelProvider and unbindViewModelProvider. Copying parses a JSON payload, writes the
 * text to the clipboard and shows a toast. Push-to-talk calls look up IPBXService on every call
 * and return false, or do nothing, when the service is absent. The active channel id is read from
 * the same service and wrapped in a JsPttGetConnectedChannelProto.
 */
package us.zoom.zapp.internal.jni.phoneapp;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import org.json.JSONException;
import org.json.JSONObject;

import us.zoom.bridge.core.ServiceFactory;
import us.zoom.libtools.ZmBaseApplication;
import us.zoom.module.api.pbx.IPBXService;
import us.zoom.proguard.ToastUtils;
import us.zoom.proguard.PbxDataViewModel;
import us.zoom.proguard.ServiceLookupHelper;
import us.zoom.proguard.StringUtils;
import us.zoom.proguard.Logger2;
import us.zoom.proguard.ZmEvent;
import us.zoom.proguard.MessageFormatHelper;
import us.zoom.videomeetings.R;
import us.zoom.zapp.protos.ZappProtos;

public class ZappPhoneAppNativeCallImpl extends AbsZappPhoneAppNativeCall {
    private static final String TAG = "ZappPhoneAppNativeCallImpl";

    /**
     * Set by bindViewModelProvider and cleared by unbindViewModelProvider; sinkCloseModal drops
     * the request without notice while it is null.
     */
    private ViewModelProvider mVMP;

    @Override
    public void sinkCloseModal() {
        Logger2.log(TAG, "java sinkCloseModal called");
        if (mVMP != null) {
            ZmEvent<String> str = new ZmEvent<>();
            str.a("closeModal");
            // mVMP.get returns the view model already held in the bound provider's store and
            // creates one on first use.
            PbxDataViewModel viewModel = (PbxDataViewModel) mVMP.get(PbxDataViewModel.class);
            viewModel.postEvent(str);
        }

    }

    @Override
    public void sinkCopyText(String text) {
        // Expects JSON such as {"text":"abc"}. Null or empty input, a missing or empty text field,
        // or a null app context each return without copying, and malformed JSON is only logged.
        if (StringUtils.isEmptyOrNull(text)) {
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(text);
            String textValue = jsonObject.optString("text");
            if (StringUtils.isEmptyOrNull(textValue)) {
                return;
            }
            Context context = ZmBaseApplication.getAppContext();
            if (context != null) {
                ClipboardManager clipboard = (ClipboardManager)context.getSystemService(Context.CLIPBOARD_SERVICE);
                // The clip label is fixed, only textValue is copied, and a short toast then
                // confirms the copy.
                ClipData clip = ClipData.newPlainText("zmWriteTextToClipboard", textValue);
                clipboard.setPrimaryClip(clip);
                ToastUtils.showShort(R.string.zm_lbl_copy_to_clipboard);
            }
        } catch (JSONException e) {
            Logger2.error(TAG, "WriteTextToClipboard failed");
        }
    }

    @Override
    public void PttOpenChannel(String requestId, String channelId) {
        IPBXService pbxService = (IPBXService) ServiceLookupHelper.getService(TAG, "PttConnectChannel", new Object[]{}, IPBXService.class);
        // When the service is missing, the open request is dropped and no result is reported back.
        if (pbxService != null) {
            pbxService.openChannel(requestId, channelId);
        }
    }

    @Override
    public boolean PttConnectChannel(String requestId, String channelId) {
        // A missing service also yields false, which ZappPhoneAppNativeCall treats like a failed
        // connect, so it stores the ids.
        IPBXService pbxService = (IPBXService) ServiceLookupHelper.getService(TAG, "PttConnectChannel", new Object[]{}, IPBXService.class);
        if (pbxService != null) {
            return pbxService.startPttChannel(requestId, channelId);
        }
        return false;
    }

    @Override
    public boolean PttDisconnectChannel(String requestId, String channelId) {
        IPBXService pbxService = (IPBXService) ServiceLookupHelper.getService(TAG, "PttDisconnectChannel", new Object[]{}, IPBXService.class);
        if (pbxService != null) {
            return pbxService.stopPttChannel(requestId, channelId);
        }
        return false;
    }

    @Override
    public boolean PttRequestTalk(String requestId, String channelId) {
        // Talk requests map to the service's mic request and mic release, and each of them returns
        // false when IPBXService cannot be found.
        IPBXService pbxService = (IPBXService) ServiceLookupHelper.getService(TAG, "PttRequestTalk", new Object[]{}, IPBXService.class);
        if (pbxService != null) {
            return pbxService.pttRequestMic(requestId, channelId);
        }
        return false;
    }

    @Override
    public boolean PttReleaseTalk(String requestId, String channelId) {
        IPBXService pbxService = (IPBXService) ServiceLookupHelper.getService(TAG, "PttReleaseTalk", new Object[]{}, IPBXService.class);
        if (pbxService != null) {
            return pbxService.pttReleaseMic(requestId, channelId);
        }
        return false;
    }

    @Override
    public byte[] PttGetActiveChannel() {
        try {
            Logger2.log(TAG, "PttGetActiveChannel");

            ZappProtos.JsPttGetConnectedChannelProto.Builder builder = ZappProtos.JsPttGetConnectedChannelProto.newBuilder();
            // The service comes from ServiceFactory instead of ServiceLookupHelper; when it is
            // absent, the channel id is set to an empty string so the proto still builds.
            IPBXService pbxService = ServiceFactory.getService(IPBXService.class);
            builder.setChannelId(pbxService != null ? pbxService.getActiveChannel() : "");

            ZappProtos.JsPttGetConnectedChannelProto proto = builder.build();
            return proto.toByteArray();
        } catch (Exception e) {
            Logger2.log(TAG, MessageFormatHelper.append("PttGetActiveChannel, Exception e:", e));
            return null;
        }

    }

    @Override
    public void bindViewModelProvider(ViewModelProvider viewModelProvider) {
        Logger2.log(TAG, "java bindViewModelProvider called");
        this.mVMP = viewModelProvider;
    }

    @Override
    public void unbindViewModelProvider() {
        Logger2.log(TAG, "java unbindViewModelProvider called");
        this.mVMP = null;
    }
}
