package com.belrozo.videobox.confapp.meeting.datahelper;

/** Conference facts kept across the meeting's instances. */
public final class ConfMultiInstStorageManagerForJava {
    private static final SharedStorage SHARED = new SharedStorage();

    private ConfMultiInstStorageManagerForJava() {
    }

    public static SharedStorage getSharedStorage() {
        return SHARED;
    }

    /** The storage all instances share. */
    public static final class SharedStorage {
        private boolean smartRecordingStartedByMySelf;

        /** The local user started the recording (so the smart recording is its own). */
        public synchronized void setSmartRecordingStartedByMySelf(boolean startedByMySelf) {
            smartRecordingStartedByMySelf = startedByMySelf;
        }
    }
}
