package us.zoom.proguard;

/** Data of the in-meeting multitasking panel (chat, Q&A and apps beside the meeting). */
public interface IMultitaskingDataSource {
}
