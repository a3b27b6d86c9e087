/*
 * Implements the in-meeting cloud recording controller by passing each query and command to the
 * recording helper singleton and mapping its integer results through SdkErrorMapper. The
 * constructor registers two listeners with the event handler singletons. Custom events keep a
 * local recording flag, which isMeetingBeingRecording reads. Conference UI events clear that flag
 * and relay start-recording requests, and the responses to them, to registered listeners. Those
 * relays are posted to the main thread, so listener code runs there rather than on the thread that
 * raised the event.
 */
package us.zoom.internal.impl;

import com.belrozo.videobox.confapp.CmmUser;
import com.belrozo.videobox.confapp.meeting.datahelper.ConfMultiInstStorageManagerForJava;

import us.zoom.internal.event.SDKConfUIEventHandler;
import us.zoom.internal.event.SDKCustomEventHandler;
import us.zoom.internal.jni.helper.ZoomMeetingSDKParticipantHelper;
import us.zoom.internal.jni.helper.ZoomMeetingSDKRecordingHelper;
import us.zoom.proguard.CloudRecordingRequest;
import us.zoom.proguard.ListenerCallback;
import us.zoom.proguard.ListenerRegistry;
import us.zoom.proguard.Logger2;
import us.zoom.proguard.MainThreadHandler;
import us.zoom.proguard.MeetingState2;
import us.zoom.proguard.MessageFormatter;
import us.zoom.proguard.SdkErrorMapper;
import us.zoom.sdk.InMeetingCloudRecordController;
import us.zoom.sdk.MobileRTCSDKError;

class CloudRecordControllerImpl implements InMeetingCloudRecordController {

    private static final String TAG = "InMeetingCloudRecordControllerImpl";

    // whether a recording is in progress
    private boolean recordingInProgress;

    /**
     * Holds every listener added through addListener. The relays iterate the array from getAll and
     * skip any entry that is not a cloud recording listener.
     */
    private final ListenerRegistry listeners = new ListenerRegistry();

    public CloudRecordControllerImpl() {
        // Field initializers run before this constructor body, so both listener fields below are
        // already assigned when they are registered here.
        SDKCustomEventHandler.getInstance().addListener(customEventListener);
        SDKConfUIEventHandler.getInstance().addListener(confUiListener);
    }

    private SDKCustomEventHandler.ISDKCustomEventHandlerListener customEventListener = new SDKCustomEventHandler.SimpleSDKCustomEventHandlerListener() {
        @Override
         public void onConfCmd_RecordStatus_Notification(boolean isStartRequest, int recordstate) {
            // Only record state 1 counts as recording, and any other value clears the flag.
            // isStartRequest does not affect the result.
            recordingInProgress = (recordstate == 1);
        }
    };

    private SDKConfUIEventHandler.ISDKConfUIListener confUiListener = new SDKConfUIEventHandler.SimpleSDKConfUIListener() {
        @Override
        public boolean onConfStatusChanged2(int event, long params) {
            // Conference status event 1 clears the local recording flag, and other events leave it
            // unchanged. The handler returns true for every event.
            if (event == 1) {
                recordingInProgress = false;
            }
            return true;
        }

        @Override
        public void onStartCMRRequestReceived(final String leaderName, final long leaderID) {
            // Posted to the main thread so that the user lookup and the listener callbacks both
            // run there.
            MainThreadHandler.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    CmmUser user = ZoomMeetingSDKParticipantHelper
                            .getInstance().getUserById(leaderID);
                    // If the leader id no longer resolves to a user, the request is logged and
                    // dropped, and listeners are not told.
                    if (user == null) {
                        String errorLogMessage = "onStartCMRRequestReceived null user for userID: " + leaderID;
                        Logger2.log(TAG, errorLogMessage);
                        return;
                    }
                    String leaderScreenName = user.getScreenName();
                    for (ListenerCallback callback : listeners.getAll()) {
                        if (callback instanceof InMeetingCloudRecordController.InMeetingCloudRecordingListener) {
                            ((InMeetingCloudRecordController.InMeetingCloudRecordingListener) callback).onStartCloudRecordingRequested(
                                    new CloudRecordingRequest(leaderName, leaderID, leaderScreenName));
                        }
                    }
                }
            });

        }

        @Override
        public void onStartCMRRequestResponseReceived(final boolean isTimeout, final boolean isDenied) {
            MainThreadHandler.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    // A timeout wins over a denial: a timed-out response reports TimedOut whatever
                    // isDenied says. Otherwise isDenied true gives Denied and false gives Granted.
                    RequestStartCloudRecordingStatus status = RequestStartCloudRecordingStatus.RequestStartCloudRecording_TimedOut;
                    if (!isTimeout) {
                        status = isDenied ? RequestStartCloudRecordingStatus
                                .RequestStartCloudRecording_Denied : RequestStartCloudRecordingStatus
                                .RequestStartCloudRecording_Granted;
                    }
                    for (ListenerCallback callback : listeners.getAll()) {
                        if (callback instanceof InMeetingCloudRecordingListener) {
                            ((InMeetingCloudRecordingListener) callback).onRequestCloudRecordingResponse(status);
                        }
                    }
                }
            });

        }
    };

    @Override
    public void addListener(InMeetingCloudRecordingListener listener) {
        listeners.add(listener);
    }

    @Override
    public boolean isCloudRecordEnabled() {
        return ZoomMeetingSDKRecordingHelper.getInstance().isCloudRecordEnabled();
    }

    @Override
    public boolean isCloudRecordInProgress() {
        return ZoomMeetingSDKRecordingHelper.getInstance().isCloudRecordInProgress();
    }

    @Override
    public boolean isCloudRecordPaused() {
        return ZoomMeetingSDKRecordingHelper.getInstance().isCloudRecordPaused();
    }

    @Override
    public boolean isMeetingBeingRecording() {

        // Outside a meeting this reports false even if the flag was left true. Inside a meeting it
        // reads the flag kept by the record status notification rather than asking the recording
        // helper.
        if (!MeetingState2.isInMeeting()) {
            return false;
        }

        return recordingInProgress;
    }

    @Override
    public boolean isRecordingMeetingOnCloud() {
        return ZoomMeetingSDKRecordingHelper.getInstance().isRecordingMeetingOnCloud();
    }

    @Override
    public boolean isSmartRecordingEnabled() {
        return ZoomMeetingSDKRecordingHelper.getInstance().isSmartRecordingEnabled();
    }

    @Override
    public MobileRTCSDKError pauseCloudRecord() {
        int err = ZoomMeetingSDKRecordingHelper.getInstance().pauseCloudRecord();

        // Failures are only logged, and the mapped error is still returned to the caller.
        if (!SdkErrorMapper.isSuccess(err)) {
            String warningLogMessage = MessageFormatter.concat("pauseCloudRecord result error: ", err);
            Logger2.log(TAG, warningLogMessage);
        }

        return SdkErrorMapper.toSdkError(err);
    }

    @Override
    public void removeListener(InMeetingCloudRecordingListener listener) {
        listeners.remove(listener);
    }

    @Override
    public MobileRTCSDKError requestStartCloudRecording() {
        // Unlike pause, resume, start and stop, this command writes no log entry on failure.
        return SdkErrorMapper.toSdkError(ZoomMeetingSDKRecordingHelper.getInstance().requestStartCloudRecording());
    }

    @Override
    public MobileRTCSDKError resumeCloudRecord() {
        int err = ZoomMeetingSDKRecordingHelper.getInstance().resumeCloudRecord();

        if (!SdkErrorMapper.isSuccess(err)) {
            String warningLogMessage = MessageFormatter.concat("resumeCloudRecord result error: ", err);
            Logger2.log(TAG, warningLogMessage);
        }

        return SdkErrorMapper.toSdkError(err);
    }

    @Override
    public MobileRTCSDKError startCloudRecord() {

        // Checked before the native call, so outside a meeting the helper is never invoked.
        if (!MeetingState2.isInMeeting()) {
            return MobileRTCSDKError.SDKERR_WRONG_USAGE;
        }

        int err = ZoomMeetingSDKRecordingHelper.getInstance().startCloudRecord();

        // The initiator flag in shared storage is set only here and only on success.
        // stopCloudRecord does not reset it.
        if (!SdkErrorMapper.isSuccess(err)) {
            String warningLogMessage = MessageFormatter.concat("startCloudRecord result error: ", err);
            Logger2.log(TAG, warningLogMessage);
        } else {
            // if the cmd starts, it's for sure that local user is the recording initiator
            ConfMultiInstStorageManagerForJava.getSharedStorage().setSmartRecordingStartedByMySelf(true);
        }
        return SdkErrorMapper.toSdkError(err);
    }

    @Override
    public MobileRTCSDKError stopCloudRecord() {
        // Follows the same log-then-map pattern as pause and resume.
        int err = ZoomMeetingSDKRecordingHelper.getInstance().stopCloudRecord();

        if (!SdkErrorMapper.isSuccess(err)) {
            String warningLogMessage = MessageFormatter.concat("stopCloudRecord result error: ", err);
            Logger2.log(TAG, warningLogMessage);
        }

        return SdkErrorMapper.toSdkError(err);
    }
}
