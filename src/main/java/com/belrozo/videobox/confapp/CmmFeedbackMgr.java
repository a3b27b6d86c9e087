/*
 * Forwards non-verbal feedback calls to one native manager. Before each call, it turns the
 * conference instance type into that instance's info through the app context's instance provider.
 */
package com.belrozo.videobox.confapp;

import us.zoom.component.sdk.meetingsdk.jni.nvf.ZmNVFNative;
import us.zoom.proguard.AppContext2;
import us.zoom.proguard.ConfInstInfo;
import us.zoom.proguard.NVFMgr;

/** Non-verbal feedback of the conference instance of a given type, kept by the native engine. */
public class CmmFeedbackMgr {

    private final NVFMgr nvf = new ZmNVFNative();

    /**
     * Looked up on every call rather than held, so each call uses whatever instance the provider
     * returns at that moment.
     */
    private static ConfInstInfo instInfo(int confInstType) {
        return AppContext2.INSTANCE.getConfContext().getConfInstProvider().getConfInstInfo(confInstType);
    }

    public void clearAllFeedback(int confInstType) {
        nvf.clearAllFeedback(instInfo(confInstType));
    }

    public int getAllFeedbackCount(int confInstType) {
        return nvf.getAllFeedbackCount(instInfo(confInstType));
    }

    public int getFeedbackCount(int confInstType, int feedbackType) {
        return nvf.getFeedbackCount(instInfo(confInstType), feedbackType);
    }

    public boolean isFirstTimeUseNonVerbalFeedback(int confInstType) {
        return nvf.isFirstTimeUseNonVerbalFeedback(instInfo(confInstType));
    }

    /**
     * The boolean result is the native call's, passed back as is.
     */
    public boolean sendNonVerbalFeedback(int confInstType, int feedbackType) {
        return nvf.sendNonVerbalFeedback(instInfo(confInstType), feedbackType);
    }
}
