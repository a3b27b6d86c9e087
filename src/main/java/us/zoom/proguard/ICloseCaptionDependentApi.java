package us.zoom.proguard;

/** What the meeting captions need from the app. */
public interface ICloseCaptionDependentApi {
    void enableMeetingManualCaption(boolean enable);
}
