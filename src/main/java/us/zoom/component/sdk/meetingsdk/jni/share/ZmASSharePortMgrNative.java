/*
 * Controls this device's outgoing share through native code. It covers start, stop, pause and
 * resume, share-type and capture settings, frame input as a Bitmap or raw ByteBuffer, annotation
 * options, audio and video flags, and group private share receivers. Every method encodes the
 * ConfInstInfo with toBytes and forwards it with its other arguments to a private native method,
 * returning the result unchanged. The class keeps no fields, and Java enforces no order among
 * start, pause, resume, stop and the frame-feeding calls.
 */
package us.zoom.component.sdk.meetingsdk.jni.share;

import android.graphics.Bitmap;

import java.nio.ByteBuffer;

import us.zoom.proguard.ConfContextCodec;
import us.zoom.proguard.ConfInstInfo;
import us.zoom.proguard.ASSharePortMgr;

public class ZmASSharePortMgrNative implements ASSharePortMgr {

    private native boolean isSendingShareImpl(byte[] confInstBytes);

    /**
     * Returns a long source id straight from native code; Java gives it no special meaning.
     */
    private native long getMySendingShareSourceIdImpl(byte[] confInstBytes);

    /**
     * The Bitmap object reference is handed to native code as is; Java makes no null or recycled
     * check.
     */
    private native boolean feedFrameBitMapImpl(byte[] confInstBytes, Bitmap bitmap);

    /**
     * The ByteBuffer is passed as the caller's own object, with whatever position and limit it
     * has. The seven int layout values travel beside it, and none are compared with the buffer's
     * size in Java.
     */
    private native boolean feedFrameRawDataImpl(byte[] confInstBytes, int endianType, int gravityDirection, int width,
                                                int height, int widthInBytes, int colorDepth, int pixFormat,
                                                ByteBuffer buf);

    /**
     * useDirectSend and shareRawData are two independent flags sent in a single native call.
     */
    private native boolean setCaptureObjectImpl(byte[] confInstBytes,
                                                boolean useDirectSend,
                                                boolean shareRawData);

    private native boolean isAttendeeAnnotationDisabledForMySharedContentImpl(byte[] confInstBytes);

    private native boolean disableAttendeeAnnotationForMySharedContentImpl(byte[] confInstBytes, boolean disableAnno);

    private native boolean pauseShareImpl(byte[] confInstBytes);

    private native boolean resumeShareImpl(byte[] confInstBytes);

    private native boolean startShareImpl(byte[] confInstBytes);

    private native boolean stopShareImpl(byte[] confInstBytes);

    /**
     * setShareType also takes two flags. It is a separate native entry from setCaptureObject, and
     * Java does not coordinate their values.
     */
    private native boolean setShareTypeImpl(byte[] confInstBytes, boolean bShareRaw, boolean bShareBuffer);

    private native boolean enableShowAnnotatorNameImpl(byte[] confInstBytes, boolean show);

    private native boolean isVideoShareEnabledImpl(byte[] confInstBytes);

    private native boolean isAudioShareEnabledImpl(byte[] confInstBytes);

    /**
     * The add and remove calls take the caller's long array of user ids; Java filters neither
     * nulls nor duplicate ids.
     */
    private native boolean addGroupPrivateShareReceiversImpl(byte[] confInstBytes, long[] arrUserIds);

    private native boolean removeGroupPrivateShareReceiversImpl(byte[] confInstBytes, long[] arrUserIds);

    private native boolean isGroupPrivateShareEnabledImpl(byte[] confInstBytes);

    private native void enableGroupPrivateShareImpl(byte[] confInstBytes, boolean enable);

    /**
     * The receiver list comes back as whatever long array native code returns.
     */
    private native long[] getGroupPrivateShareReceiversImpl(byte[] confInstBytes);

    private native boolean needPromptSaveAnnotationInBOWhenRecvShareFromMasterRoomImpl(byte[] confInstBytes);

    private native void enableAudioShareImpl(byte[] confInstBytes, boolean isEnable);

    private native boolean isShowAnnotatorNameImpl(byte[] confInstBytes);

    private native boolean isShareToBORoomsAvailableImpl(byte[] confInstBytes);

    /**
     * Used by every method here, once per call, so no encoding is shared between calls.
     */
    private byte[] toBytes(ConfInstInfo inst) {
        return ConfContextCodec.ConfInstCodecImpl.encode(inst);
    }

    @Override
    public boolean pauseShare(ConfInstInfo inst) {
        return pauseShareImpl(toBytes(inst));
    }

    @Override
    public boolean resumeShare(ConfInstInfo inst) {
        return resumeShareImpl(toBytes(inst));
    }

    @Override
    public boolean startShare(ConfInstInfo inst) {
        return startShareImpl(toBytes(inst));
    }

    @Override
    public boolean stopShare(ConfInstInfo inst) {
        return stopShareImpl(toBytes(inst));
    }

    @Override
    public boolean setShareType(ConfInstInfo inst, boolean bShareRaw, boolean bShareBuffer) {
        return setShareTypeImpl(toBytes(inst), bShareRaw, bShareBuffer);
    }

    @Override
    public boolean isSendingShare(ConfInstInfo inst) {
        return isSendingShareImpl(toBytes(inst));
    }

    @Override
    public long getMySendingShareSourceId(ConfInstInfo inst) {
        return getMySendingShareSourceIdImpl(toBytes(inst));
    }

    /**
     * Feeds one Bitmap frame. The boolean result is the native call's, with no Java retry.
     */
    @Override
    public boolean feedFrameBitMap(ConfInstInfo inst, Bitmap bitmap) {
        return feedFrameBitMapImpl(toBytes(inst), bitmap);
    }

    /**
     * Feeds one raw frame. Every layout argument is forwarded in its declared order, so changing
     * the parameter order breaks the native call.
     */
    @Override
    public boolean feedFrameRawData(ConfInstInfo inst, int endianType, int gravityDirection, int width,
                     int height, int widthInBytes, int colorDepth, int pixFormat, ByteBuffer buf) {
        return feedFrameRawDataImpl(toBytes(inst), endianType, gravityDirection, width, height,
                widthInBytes, colorDepth, pixFormat, buf);
    }

    @Override
    public boolean setCaptureObject(ConfInstInfo inst, boolean useDirectSend, boolean shareRawData) {
        return setCaptureObjectImpl(toBytes(inst), useDirectSend, shareRawData);
    }

    @Override
    public boolean isAttendeeAnnotationDisabledForMySharedContent(ConfInstInfo inst) {
        return isAttendeeAnnotationDisabledForMySharedContentImpl(toBytes(inst));
    }

    @Override
    public boolean disableAttendeeAnnotationForMySharedContent(ConfInstInfo inst, boolean disableAnno) {
        return disableAttendeeAnnotationForMySharedContentImpl(toBytes(inst), disableAnno);
    }

    @Override
    public boolean enableShowAnnotatorName(ConfInstInfo inst, boolean show) {
        return enableShowAnnotatorNameImpl(toBytes(inst), show);
    }

    @Override
    public boolean isVideoShareEnabled(ConfInstInfo inst) {
        return isVideoShareEnabledImpl(toBytes(inst));
    }

    @Override
    public boolean isAudioShareEnabled(ConfInstInfo inst) {
        return isAudioShareEnabledImpl(toBytes(inst));
    }

    /**
     * The same array object is passed to native code; changes the caller makes to it afterwards
     * are not guarded here.
     */
    @Override
    public boolean addGroupPrivateShareReceivers(ConfInstInfo inst, long[] arrUserIds) {
        return addGroupPrivateShareReceiversImpl(toBytes(inst), arrUserIds);
    }

    @Override
    public boolean removeGroupPrivateShareReceivers(ConfInstInfo inst, long[] arrUserIds) {
        return removeGroupPrivateShareReceiversImpl(toBytes(inst), arrUserIds);
    }

    @Override
    public boolean isGroupPrivateShareEnabled(ConfInstInfo inst) {
        return isGroupPrivateShareEnabledImpl(toBytes(inst));
    }

    /**
     * Returns void, so the caller cannot see whether enabling took effect;
     * isGroupPrivateShareEnabled reads the state back.
     */
    @Override
    public void enableGroupPrivateShare(ConfInstInfo inst, boolean enable) {
        enableGroupPrivateShareImpl(toBytes(inst), enable);
    }

    @Override
    public long[] getGroupPrivateShareReceivers(ConfInstInfo inst) {
        return getGroupPrivateShareReceiversImpl(toBytes(inst));
    }

    @Override
    public boolean needPromptSaveAnnotationInBOWhenRecvShareFromMasterRoom(ConfInstInfo inst) {
        return needPromptSaveAnnotationInBOWhenRecvShareFromMasterRoomImpl(toBytes(inst));
    }

    /**
     * Also returns void. isAudioShareEnabled is the matching read-back.
     */
    @Override
    public void enableAudioShare(ConfInstInfo inst, boolean isEnable) {
        enableAudioShareImpl(toBytes(inst), isEnable);
    }

    @Override
    public boolean isShowAnnotatorName(ConfInstInfo inst) {
        return isShowAnnotatorNameImpl(toBytes(inst));
    }

    @Override
    public boolean isShareToBORoomsAvailable(ConfInstInfo inst) {
        return isShareToBORoomsAvailableImpl(toBytes(inst));
    }
}
