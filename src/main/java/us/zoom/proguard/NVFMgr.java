package us.zoom.proguard;

/** Non-verbal feedback (reactions) of a conference instance, answered by the native engine. */
public interface NVFMgr {
    boolean isFirstTimeUseNonVerbalFeedback(ConfInstInfo inst);

    boolean sendNonVerbalFeedback(ConfInstInfo inst, int feedbackType);

    void clearAllFeedback(ConfInstInfo inst);

    int getFeedbackCount(ConfInstInfo inst, int feedbackType);

    int getEmojiFeedbackCount(ConfInstInfo inst);

    int getAllFeedbackCount(ConfInstInfo inst);
}
