/*
 * Forwards non-verbal feedback queries and actions for one conference instance to native code.
 * Each public method encodes the given ConfInstInfo through toBytes into a byte array. It passes
 * that array, plus any feedbackType, to the matching private native method and returns the result
 * unchanged. The class holds no fields, so calls share no Java state, Java imposes no order on
 * them, and each call encodes the instance again.
 */
package us.zoom.component.sdk.meetingsdk.jni.nvf;

import us.zoom.proguard.ConfContextCodec;
import us.zoom.proguard.ConfInstInfo;
import us.zoom.proguard.NVFMgr;

public class ZmNVFNative implements NVFMgr {
    
    private native boolean isFirstTimeUseNonVerbalFeedbackImpl(byte[] confInstBytes);

    private native boolean sendNonVerbalFeedbackImpl(byte[] confInstBytes, int feedbackType);

    private native void clearAllFeedbackImpl(byte[] confInstBytes);

    private native int getFeedbackCountImpl(byte[] confInstBytes, int feedbackType);

    private native int getEmojiFeedbackCountImpl(byte[] confInstBytes);

    private native int getAllFeedbackCountImpl(byte[] confInstBytes);

    /**
     * A new encoding is made on every call and never cached, so no byte array is reused between
     * native calls.
     */
    private byte[] toBytes(ConfInstInfo inst) {
        return ConfContextCodec.ConfInstCodecImpl.encode(inst);
    }

    @Override
    public boolean isFirstTimeUseNonVerbalFeedback(ConfInstInfo inst) {
        return isFirstTimeUseNonVerbalFeedbackImpl(toBytes(inst));
    }

    @Override
    public boolean sendNonVerbalFeedback(ConfInstInfo inst, int feedbackType) {
        return sendNonVerbalFeedbackImpl(toBytes(inst), feedbackType);
    }

    @Override
    public void clearAllFeedback(ConfInstInfo inst) {
        clearAllFeedbackImpl(toBytes(inst));
    }

    @Override
    public int getFeedbackCount(ConfInstInfo inst, int feedbackType) {
        return getFeedbackCountImpl(toBytes(inst), feedbackType);
    }

    @Override
    public int getEmojiFeedbackCount(ConfInstInfo inst) {
        return getEmojiFeedbackCountImpl(toBytes(inst));
    }

    @Override
    public int getAllFeedbackCount(ConfInstInfo inst) {
        return getAllFeedbackCountImpl(toBytes(inst));
    }
}
