/*
 * Declares the calls for what this device shares in one conference instance. Every method takes
 * the ConfInstInfo of that instance first, and most return a boolean. Some calls start, pause,
 * resume or stop the share. Others feed it frames as bitmaps or raw buffers. The rest cover
 * annotation, audio and video share, and group private share receivers.
 */
package us.zoom.proguard;

import android.graphics.Bitmap;
import java.nio.ByteBuffer;

/** The local share ports (what this device shares) of a conference instance, run by the native engine. */
public interface ASSharePortMgr {
    boolean pauseShare(ConfInstInfo inst);

    boolean resumeShare(ConfInstInfo inst);

    boolean startShare(ConfInstInfo inst);

    boolean stopShare(ConfInstInfo inst);

    /**
     * Two independent flags, so four combinations of raw and buffer sharing can be requested.
     */
    boolean setShareType(ConfInstInfo inst, boolean bShareRaw, boolean bShareBuffer);

    boolean isSendingShare(ConfInstInfo inst);

    long getMySendingShareSourceId(ConfInstInfo inst);

    boolean feedFrameBitMap(ConfInstInfo inst, Bitmap bitmap);

    /**
     * A raw frame is described by its width and height in pixels, widthInBytes as the byte length
     * of one row, and color depth and pixel format. Byte order and orientation are passed as int
     * codes, and buf carries the pixels. For example, 1280 pixels at 4 bytes each gives
     * widthInBytes 5120.
     */
    boolean feedFrameRawData(ConfInstInfo inst, int endianType, int gravityDirection, int width, int height, int widthInBytes, int colorDepth, int pixFormat, ByteBuffer buf);

    boolean setCaptureObject(ConfInstInfo inst, boolean useDirectSend, boolean shareRawData);

    boolean isAttendeeAnnotationDisabledForMySharedContent(ConfInstInfo inst);

    boolean disableAttendeeAnnotationForMySharedContent(ConfInstInfo inst, boolean disableAnno);

    boolean enableShowAnnotatorName(ConfInstInfo inst, boolean show);

    boolean isVideoShareEnabled(ConfInstInfo inst);

    boolean isAudioShareEnabled(ConfInstInfo inst);

    /**
     * Receivers are passed as an array of user ids; removing uses the same form.
     */
    boolean addGroupPrivateShareReceivers(ConfInstInfo inst, long[] arrUserIds);

    boolean removeGroupPrivateShareReceivers(ConfInstInfo inst, long[] arrUserIds);

    boolean isGroupPrivateShareEnabled(ConfInstInfo inst);

    void enableGroupPrivateShare(ConfInstInfo inst, boolean enable);

    /**
     * Receivers come back as user ids, the same form add and remove take.
     */
    long[] getGroupPrivateShareReceivers(ConfInstInfo inst);

    boolean needPromptSaveAnnotationInBOWhenRecvShareFromMasterRoom(ConfInstInfo inst);

    void enableAudioShare(ConfInstInfo inst, boolean isEnable);

    boolean isShowAnnotatorName(ConfInstInfo inst);

    boolean isShareToBORoomsAvailable(ConfInstInfo inst);
}
