/*
 * Exposes a native custom-emoji manager to Java. Query methods get serialized bytes back from
 * native code and parse them into ZMsgProtos messages; a 0 handle, a null result or a parse
 * failure all become null. Boolean calls fall back to false in the same cases. The two download
 * calls also rewrite the response code through CustomEmojiConverter before returning. Sink
 * callbacks are attached and detached by their own native handles. The fetch, upload, delete and
 * search calls return a string from native code, or null when the handle is 0.
 */
package us.zoom.zmsg.ptapp.mgr;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrozo.videobox.ptapp.IMProtos;
import com.belrozo.videobox.ptapp.ZMsgProtos;

import us.zoom.proguard.CustomEmojiConverter;
import us.zoom.proguard.StringUtils;
import us.zoom.zmsg.ptapp.callback.CustomEmojiSinkCallBack;

public class CustomEmojiMgr {
    // 0表示null
    private long mNativeHandle = 0;

    public CustomEmojiMgr(long handle) {
        this.mNativeHandle = handle;
    }

    private native byte[] getCustomEmojisImpl(long nativeHandle);

    /**
     * 获取自定义表情
     *
     * @return {@link IMProtos.StickerInfoList}
     */
    @Nullable
    public IMProtos.StickerInfoList getCustomEmojisCompat() {
        // Converts the same list into a StickerInfoList; when getCustomEmojis returns null, that
        // null is passed to the converter as is.
        return CustomEmojiConverter.toStickerInfoList(getCustomEmojis());
    }

    /**
     * 获取自定义表情
     * <p>
     * return {@link ZMsgProtos.ZCustomEmojiInfoList}
     */
    @Nullable
    public ZMsgProtos.ZCustomEmojiInfoList getCustomEmojis() {
        if (mNativeHandle == 0) {
            return null;
        }
        byte[] result = getCustomEmojisImpl(mNativeHandle);
        if (result == null) {
            return null;
        }
        ZMsgProtos.ZCustomEmojiInfoList zCustomEmojis = null;
        // A malformed byte array is swallowed here and reported as null, the same result as no
        // data at all.
        try {
            zCustomEmojis = ZMsgProtos.ZCustomEmojiInfoList.parseFrom(result);
        } catch (Exception exception) {
            zCustomEmojis = null;
        }
        return zCustomEmojis;
    }

    private native byte[] getCustomEmojiInfoByFileIdImpl(long nativeHandle, String fileId);

    @Nullable
    public ZMsgProtos.ZCustomEmojiInfo getCustomEmojiInfoByFileId(String fileId) {
        if (mNativeHandle == 0) {
            return null;
        }
        byte[] result = getCustomEmojiInfoByFileIdImpl(mNativeHandle, fileId);
        if (result == null) {
            return null;
        }
        ZMsgProtos.ZCustomEmojiInfo zCustomEmoji = null;
        try {
            zCustomEmoji = ZMsgProtos.ZCustomEmojiInfo.parseFrom(result);
        } catch (Exception exception) {
            zCustomEmoji = null;
        }
        return zCustomEmoji;
    }

    private native boolean isValidCustomEmojiNameImpl(long nativeHandle, String name);

    public boolean isValidCustomEmojiName(String name) {
        if (mNativeHandle == 0) {
            return false;
        }
        // An empty or null name is rejected on the Java side and never reaches native code.
        if (TextUtils.isEmpty(name)) {
            return false;
        }
        return isValidCustomEmojiNameImpl(mNativeHandle, name);
    }

    /**
     * 搜索自定义表情
     */
    public String fetchCustomEmojis(String keyword) {
        if (mNativeHandle == 0) {
            return null;
        }
        // The keyword goes through StringUtils.safeString first, and a fixed count of 200 is
        // passed with it.
        return fetchCustomEmojisImpl(mNativeHandle, StringUtils.safeString(keyword), 200);
    }

    private native String fetchCustomEmojisImpl(long nativeHandle, String keyword, int count);

    public ZMsgProtos.RequestIdResponse downloadCustomEmoji(String emojiId, String fileId, boolean thumbnail, boolean fetchAll) {
        if (mNativeHandle == 0) {
            return null;
        }
        byte[] result = downloadCustomEmojiByFileIdImpl(mNativeHandle, emojiId, fileId, thumbnail, fetchAll);
        if (result == null) {
            return null;
        } else {
            try {
                // If parsing throws, the catch below returns null, the same as a null result.
                ZMsgProtos.RequestIdResponse requestIdResponse = ZMsgProtos.RequestIdResponse.parseFrom(result);
                if (requestIdResponse != null) {
                    // Rebuilds the message with only its code replaced by
                    // CustomEmojiConverter.convertCode; all other fields stay as parsed.
                    requestIdResponse = ZMsgProtos.RequestIdResponse.newBuilder(requestIdResponse).setCode(CustomEmojiConverter.convertCode(requestIdResponse.getCode())).build();
                }
                return requestIdResponse;
            } catch (Exception ignored) {
                return null;
            }
        }
    }

    private native byte[] downloadCustomEmojiByFileIdImpl(long nativeHandle, String emojiId, String fileId, boolean thumbnail, boolean fetchAll);

    public ZMsgProtos.RequestIdResponse downloadCustomEmojiForMsgByFileIndex(ZMsgProtos.ClientCustomEmoji emojiInfo, String messageGuid, boolean fetchAll) {
        if (mNativeHandle == 0) {
            return null;
        }
        // A null emojiInfo is not rejected; it is sent to native code as a null byte array.
        byte[] result = downloadCustomEmojiForMsgByFileIndexImpl(mNativeHandle, emojiInfo == null ? null : emojiInfo.toByteArray(), messageGuid, fetchAll);
        if (result == null) {
            return null;
        } else {
            try {
                ZMsgProtos.RequestIdResponse requestIdResponse = ZMsgProtos.RequestIdResponse.parseFrom(result);
                if (requestIdResponse != null) {
                    // The same code rewrite as in downloadCustomEmoji, so both download paths
                    // report codes in the converted form.
                    requestIdResponse = ZMsgProtos.RequestIdResponse.newBuilder(requestIdResponse).setCode(CustomEmojiConverter.convertCode(requestIdResponse.getCode())).build();
                }
                return requestIdResponse;
            } catch (Exception ignored) {
                return null;
            }
        }
    }

    private native byte[] downloadCustomEmojiForMsgByFileIndexImpl(long nativeHandle, byte[] emojiData,
                                                                   String messageGuid, boolean fetchAll);

    private native boolean addUISinkCallbackImpl(long nativeHandle, long callbackHandle);

    public boolean addUISinkCallback(@NonNull CustomEmojiSinkCallBack callback) {
        if (mNativeHandle == 0 || callback == null) {
            return false;
        }
        // Registration is made by the callback's native handle, not the Java object, and
        // removeUISink passes the same kind of handle to detach it.
        return addUISinkCallbackImpl(mNativeHandle, callback.getNativeHandle());
    }

    private native boolean removeUISinkCallbackImpl(long nativeHandle, long callbackHandle);

    public boolean removeUISink(CustomEmojiSinkCallBack callback) {
        if (mNativeHandle == 0 || callback == null) {
            return false;
        }
        return removeUISinkCallbackImpl(mNativeHandle, callback.getNativeHandle());
    }

    private native String uploadCustomEmojiImpl(long nativeHandle, String filePath, String filterString);

    public String uploadCustomEmoji(String filePath, String filterString) {
        if (mNativeHandle == 0) {
            return null;
        }
        return uploadCustomEmojiImpl(mNativeHandle, filePath, filterString);
    }

    private native String deleteCustomEmojiByUserImpl(long nativeHandle, String fileId);

    public String deleteCustomEmojiByUser(String fileId) {
        if (mNativeHandle == 0) {
            return null;
        }
        // An empty or null fileId returns null without reaching native code.
        if (TextUtils.isEmpty(fileId)) {
            return null;
        }
        return deleteCustomEmojiByUserImpl(mNativeHandle, fileId);
    }

    private native boolean createCustomEmojiFileInfoByFileIDImpl(long nativeHandle, String fileId);

    public boolean createCustomEmojiFileInfoByFileID(String fileId) {
        if (mNativeHandle == 0) {
            return false;
        }
        // An empty or null fileId returns false before the native call.
        if (TextUtils.isEmpty(fileId)) {
            return false;
        }
        return createCustomEmojiFileInfoByFileIDImpl(mNativeHandle, fileId);
    }


    private native String searchCustomEmojiFromWebImpl(long nativeHandle, byte[] filterData);

    public String searchCustomEmojiFromWeb(ZMsgProtos.CustomEmojiSearchFilter customEmojiSearchFilter) {
        if (mNativeHandle == 0) {
            return null;
        }
        // The filter is serialized to bytes before it is passed to native code.
        return searchCustomEmojiFromWebImpl(mNativeHandle, customEmojiSearchFilter.toByteArray());
    }
}
