/*
 * Carries out the chat-app sink calls for native code by routing them either to a chat service or
 * to a bound ZappDataViewModel. The isConf flag chooses between the meeting chat service and the
 * IM chat service for most calls. When no ViewModelProvider is bound, the paths that use the view
 * model are skipped or fall back to defaults. Clipboard copying is handled directly through the
 * Android ClipboardManager.
 */
package us.zoom.zapp.internal.jni.chatapp;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.ViewModelProvider;

import org.json.JSONException;
import org.json.JSONObject;

import us.zoom.libtools.ZmBaseApplication;
import us.zoom.module.api.chat.ICommonChatService;
import us.zoom.module.api.chat.IIMChatService;
import us.zoom.module.api.chat.IMeetingChatService;
import us.zoom.proguard.ModuleServiceLoader;
import us.zoom.proguard.StringFormatUtil2;
import us.zoom.proguard.StringUtils;
import us.zoom.proguard.ToastUtils;
import us.zoom.proguard.ZmEvent;
import us.zoom.proguard.Logger2;
import us.zoom.proguard.ZappDataViewModel;
import us.zoom.videomeetings.R;

public class ZappChatAppNativeCallImpl extends AbsZappChatAppNativeCall {

    private static final String TAG = "ZappChatAppNativeCallImpl";

    /**
     * Fixed by the constructor; true routes getService() to IMeetingChatService, false to
     * IIMChatService.
     */
    private boolean isConf = false;

    /**
     * Set by bindViewModelProvider() and cleared by unbindViewModelProvider(); null means no view
     * model can be reached.
     */
    private ViewModelProvider mVMP;

    public ZappChatAppNativeCallImpl(boolean isConf) {
        this.isConf = isConf;
    }

    /**
     * Looks the service up on each call instead of caching it, and may return null when the loader
     * has none.
     */
    private ICommonChatService getService() {
        if (isConf) {
            return (ICommonChatService) ModuleServiceLoader.a(IMeetingChatService.class);
        } else {
            return (ICommonChatService) ModuleServiceLoader.a(IIMChatService.class);
        }
    }

    @Override
    public void bindViewModelProvider(ViewModelProvider vmp) {
        Logger2.e(TAG, "java bindViewModelProvider called");
        mVMP = vmp;
    }

    @Override
    public void unbindViewModelProvider() {
        Logger2.e(TAG, "java unbindViewModelProvider called");
        mVMP = null;
    }

    @Override
    public String sinkGetChatAppContext(String msgGUID, String action, String extral) {
        Logger2.e(TAG, "java sinkGetChatAppContext called");
        // An empty or null action with a bound provider returns the view model's stored context.
        // Any other case, including an empty action with no provider, falls through to the chat
        // service, and the result is null when there is no service.
        if (TextUtils.isEmpty(action)) {
            if (mVMP != null) {
                return mVMP.get(ZappDataViewModel.class).b().getValue();
            }
        }
        ICommonChatService service = getService();
        if (service != null) {
            return service.getChatContext(msgGUID, action, extral);
        }
        return null;
    }

    @Override
    public String sinkGetChatMessage(String msgGUID, String action, String extral) {
        Logger2.e(TAG, "java sinkGetChatMessage called");
        ICommonChatService service = getService();
        if (service != null) {
            return service.getChatMessage(msgGUID, action);
        }
        return null;
    }

    @Override
    public String sinkGetChatMessageType(String extral, String action, String msgGUID) {
        Logger2.e(TAG, "java sinkGetChatMessageType called");
        ICommonChatService service = getService();
        if (service != null) {
            return service.getChatMessageType(extral, action);
        }
        return null;
    }

    @Override
    public void sinkCloseModal() {
        Logger2.e(TAG, "java sinkCloseModal called");
        // Without a bound provider the close request is dropped silently.
        if (mVMP != null) {
            // The event carries the string "closeModal" and is handed to ZappDataViewModel.a(),
            // which forwards it to observers of the view model.
            ZmEvent<String> req = new ZmEvent<>();
            req.a("closeModal");
            ZappDataViewModel viewModel = mVMP.get(ZappDataViewModel.class);
            viewModel.a(req);
        }
    }

    @Override
    public void sinkComposeText(String msg) {
        // The flag defaults to false and keeps that value when no provider is bound or the view
        // model's value is null. The text is still sent to the service in those cases.
        boolean text = false;
        Logger2.e(TAG, "java composeText called");
        if (mVMP != null) {
            final ZappDataViewModel dataViewModel = mVMP.get(ZappDataViewModel.class);
            if (dataViewModel.c().getValue() != null) {
                text = dataViewModel.c().getValue();
            }
        }
        ICommonChatService service = getService();
        if (service != null) {
            service.composeText(text, msg);
        }
    }

    @Override
    public void sinkAppendCardToComposeV2(byte[] v2) {
        Logger2.e(TAG, "java sinkAppendCardToComposeV2 called");
        ICommonChatService service = getService();
        if (service != null) {
            service.appendCardToComposeV2(v2);
        }
    }

    @Override
    public String sinkGetPreferredLanguage() {
        // Always uses the meeting chat service, whatever isConf says, and returns an empty string
        // when that service is not available.
        ICommonChatService service = (ICommonChatService) ModuleServiceLoader
                .a(IMeetingChatService.class);
        if (service != null) {
            String ret = service.getPreferredLanguage();
            Logger2.e(TAG, StringFormatUtil2.a("sinkGetPreferredLanguage, ret = ", ret));
            return ret;
        }
        return "";
    }

    @Override
    public void sinkCopyText(String jsonString) {
        if (StringUtils.l(jsonString)) {
            return;
        }
        try {
            // A malformed string throws JSONException, which is logged and swallowed below, so
            // nothing is copied. A missing "text" key makes optString return "", which the next
            // check rejects.
            JSONObject jsonObject = new JSONObject(jsonString);
            String text = jsonObject.optString("text");
            if (!StringUtils.l(text)) {
                Context context = ZmBaseApplication.a();
                // When no application context is available, the copy is skipped with no toast and
                // no log.
                if (null != context) {
                    ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clipData = ClipData.newPlainText("zmWriteTextToClipboard", text);
                    // The toast appears only after the clip has been set.
                    cm.setPrimaryClip(clipData);
                    ToastUtils.a(R.string.zm_lbl_copy_to_clipboard);
                }
            }
        } catch (JSONException e) {
            Logger2.b(TAG, "WriteTextToClipboard failed");
        }
    }

    @Override
    public void sinkJumpToChatChannel(String jsonString, String jid, String arg1, String arg2) {
        Logger2.e(TAG, "java jumpToChatChannel called");
        ICommonChatService service = getService();
        if (service != null) {
            // arg2 goes through StringUtils.d with "1" as its second argument, and the final
            // argument is always false.
            service.jumpToChatChannel(jsonString, jid, arg1,
                    StringUtils.d(arg2, "1"), false);
        }
    }


}
