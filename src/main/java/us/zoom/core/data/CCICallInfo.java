/*
 * Holds the details of one incoming call or task in a Serializable form: caller identity, masking
 * flags and durations, preview and transfer text, the target queue, and a nested Task with its ids
 * and answer flags. Each field is written by its setter and read by its getter, with no checks and
 * no locking. Most String getters return "" in place of null, either inline or through
 * StringUtils.nullToEmpty, so callers can use the value directly. getSid, getParticipantLegId,
 * getAction, getE123, getPayload, getTask and every Task getter return the field as stored, so
 * those can be null. isIncomingCallEnded is the one derived value, worked out from the stored
 * cancel reason.
 */
package us.zoom.core.data;

import java.io.Serializable;

import us.zoom.proguard.StringUtils;

public class CCICallInfo implements Serializable {
    /**
     * The version is fixed at 1L, so Java serialization still reads older serialized forms after
     * fields are added, with new fields left at their defaults; changing this number makes those
     * older forms fail with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Kept exactly as set. getCancelIncomingCallReason turns null into "", but isIncomingCallEnded
     * compares this raw field.
     */
    private String cancelIncomingCallReason;
    private String fromName;
    private String from;
    private String taskSid;
    private String taskType;
    private String action;
    /**
     * The two duplicate flags are separate, so "not yet checked" (checked=false) can be told apart
     * from "checked and not a duplicate" (checked=true, duplicate=false); both start false, and
     * this class only stores them.
     */
    private boolean isDuplicateChecked = false;
    private boolean isDuplicate = false;

    private String participantLegId; //participant leg id
    private String contactDetailHtml; //contact detail html
    private String previewContent; // preview content text
    private String previewHtml; // preview content html
    private String conferenceInfo; // conference info
    /**
     * Stays 0 until setStartTime is called; this class gives it no unit.
     */
    private long startTime; // start time
    /**
     * Null until setTask is called, and getTask returns it unchanged, so callers must null-check
     * before reading task fields.
     */
    private Task task;

    private String taskIconType; // type of task icon
    private String transferFrom; // transfer from
    private String transferFromName; // transfer from name

    private String sid;
    private String fromExt; // from extension
    private String fromMask; // from mask
    /**
     * Primitive, so 0 when never set, unlike the String fields, which start null.
     */
    private long fromMaskDuration; // from mask duration
    private String locationMask;
    private long locationMaskDuration;
    private boolean isVerified;
    private boolean isShowMask;
    private String fromLocation;

    private boolean isMute;
    private boolean isFromPush = false;// is from push
    private boolean isCallback;
    private boolean isTransfer;
    private String fromAvatar;
    // to queue
    private String toQueue;
    /**
     * getE123 returns this as stored, so it may be null, unlike most String fields here.
     */
    private String E123;

    private String payload;

    private String flowNumber;

    private boolean isShowMaskEye;
    private boolean isShowLocationMaskEye;
    private boolean isShowLocationMask;

    /**
     * Static, so a Task holds no reference to an outer CCICallInfo. It must be Serializable
     * because CCICallInfo keeps it in a non-transient field; otherwise serializing a call with a
     * task set would throw NotSerializableException.
     */
    public static class Task implements Serializable {
        private static final long serialVersionUID = 1L;

        private String attributes;
        private String task_id;
        private String reservation_id;
        private String transferNote;
        private String crmContext;
        private String eventTags; // Event Tags
        private boolean autoAnswer;
        // whether summary is changed or not
        private boolean summaryChanged;
        private boolean bridgeOnAnswer;
        // task channel unique name
        private String taskChannelUniqueName;


        public String getAttributes() {
            return attributes;
        }

        public void setAttributes(String attributes) {
            this.attributes = attributes;
        }
        public String getCrmContext() {
            return crmContext;
        }
        public void setCrmContext(String crmContext) {
            this.crmContext = crmContext;
        }

        public String getTask_id() {
            return task_id;
        }

        public void setTask_id(String task_id) {
            this.task_id = task_id;
        }

        public String getReservation_id() {
            return reservation_id;
        }

        public void setReservation_id(String reservation_id) {
            this.reservation_id = reservation_id;
        }

        public String getTransferNote() {
            return transferNote;
        }

        public void setTransferNote(String transferNote) {
            this.transferNote = transferNote;
        }

        public boolean isAutoAnswer() {
            return autoAnswer;
        }

        public void setAutoAnswer(boolean autoAnswer) {
            this.autoAnswer = autoAnswer;
        }

        public boolean isSummaryChanged() {
            return summaryChanged;
        }

        public void setSummaryChanged(boolean summaryChanged) {
            this.summaryChanged = summaryChanged;
        }

        public String getEventTags() {
            return eventTags;
        }

        public void setEventTags(String eventTags) {
            this.eventTags = eventTags;
        }

        public boolean isBridgeOnAnswer() {
            return bridgeOnAnswer;
        }

        public void setBridgeOnAnswer(boolean bridgeOnAnswer) {
            this.bridgeOnAnswer = bridgeOnAnswer;
        }

        public String getTaskChannelUniqueName() {
            return taskChannelUniqueName;
        }

        public void setTaskChannelUniqueName(String taskChannelUniqueName) {
            this.taskChannelUniqueName = taskChannelUniqueName;
        }
    }

    /**
     * Every field starts at its Java default: null Strings, false booleans, 0 longs, no Task.
     */
    public CCICallInfo() {
    }

    public boolean isShowLocationMask() {
        return isShowLocationMask;
    }

    public String getCancelIncomingCallReason() {
        // For example, with no reason set this returns "", while isIncomingCallEnded still sees
        // null and returns false.
        return cancelIncomingCallReason == null ? "" : cancelIncomingCallReason;
    }

    public void setCancelIncomingCallReason(String cancelIncomingCallReason) {
        this.cancelIncomingCallReason = cancelIncomingCallReason;
    }

    /**
     * incoming call is ended
     */
    public boolean isIncomingCallEnded() {
        // The match is exact and case-sensitive against five literals. Calling equals on the
        // literal means a null reason gives false and never throws. So "Timeout" gives true, while
        // "timeout", "" or null give false.
        return "Cancel".equals(cancelIncomingCallReason)
                || "Decline".equals(cancelIncomingCallReason)
                || "Timeout".equals(cancelIncomingCallReason)
                || "AcceptedByOthers".equals(cancelIncomingCallReason)
                || "CallEnd".equals(cancelIncomingCallReason);
    }

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public String getFrom() {
        // Returns "" rather than null, so a caller cannot use an empty result to tell an unset
        // value from one set to "".
        return from == null ? "" : from;
    }
    public void setFrom(String from) {
        this.from = from;
    }

    public String getParticipantLegId() {
        return participantLegId;
    }

    public void setParticipantLegId(String participantLegId) {
        this.participantLegId = participantLegId;
    }

    public String getContactDetailHtml() {
        return contactDetailHtml == null ? "" : contactDetailHtml;
    }

    public void setContactDetailHtml(String contactDetailHtml) {
        this.contactDetailHtml = contactDetailHtml;
    }

    public String getPreviewContent() {
        return previewContent == null ? "" : previewContent;
    }

    public void setPreviewContent(String previewContent) {
        this.previewContent = previewContent;
    }

    public String getPreviewHtml() {
        return previewHtml == null ? "" : previewHtml;
    }

    public void setPreviewHtml(String previewHtml) {
        this.previewHtml = previewHtml;
    }

    public Task getTask() {
        // May return null; see the task field.
        return task;
    }

    public void setTask(Task task) {
        this.task = task;
    }

    public boolean isDuplicateChecked() {
        return isDuplicateChecked;
    }

    public void setDuplicateChecked(boolean duplicateChecked) {
        isDuplicateChecked = duplicateChecked;
    }

    public boolean isDuplicate() {
        return isDuplicate;
    }

    public void setDuplicate(boolean duplicate) {
        isDuplicate = duplicate;
    }

    public String getTaskSid() {
        return taskSid == null ? "" : taskSid;
    }

    public void setTaskSid(String taskSid) {
        this.taskSid = taskSid;
    }

    public String getTaskType() {
        return taskType == null ? "" : taskType;
    }

    public void setTaskType(String taskType) {
        this.taskType = taskType;
    }

    public String getFlowNumber() {
        return flowNumber == null ? "" : flowNumber;
    }

    public String getTaskIconType() {
        // Goes through StringUtils.nullToEmpty rather than the inline null check most neighbouring
        // getters use; getLocationMask and getFromAvatar do the same.
        return StringUtils.nullToEmpty(taskIconType);
    }

    public void setTaskIconType(String taskIconType) {
        this.taskIconType = taskIconType;
    }

    public String getTransferFrom() {
        return transferFrom == null ? "" : transferFrom;
    }

    public void setTransferFrom(String transferFrom) {
        this.transferFrom = transferFrom;
    }

    public String getTransferFromName() {
        return transferFromName == null ? "" : transferFromName;
    }

    public void setTransferFromName(String transferFromName) {
        this.transferFromName = transferFromName;
    }

    /**
     * This is the setter for flowNumber, whose getter (getFlowNumber) sits further up with the
     * task getters.
     */
    public void setFlowNumber(String flowNumber) {
        this.flowNumber = flowNumber;
    }

    public String getConferenceInfo() {
        return conferenceInfo == null ? "" : conferenceInfo;
    }

    public void setConferenceInfo(String conferenceInfo) {
        this.conferenceInfo = conferenceInfo;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public String getAction() {
        // Returns the raw field, so null when no action was set.
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    @Override
    public String toString() {
        // Prints only taskSid, taskType and flowNumber; caller names, numbers and preview text are
        // left out. The raw fields are appended, so an unset one shows as "null", e.g.
        // CCICallInfo{taskSid=null, taskType=null, flowNumber=null}.
        StringBuilder builder = new StringBuilder();
        builder.append("CCICallInfo{")
            .append("taskSid=")
            .append(taskSid)
            .append(", taskType=")
            .append(taskType)
            .append(", flowNumber=")
            .append(flowNumber)
            .append('}');
        return builder.toString();
    }

    public String getFromExt() {
        return fromExt == null ? "" : fromExt;
    }

    public void setFromExt(String fromExt) {
        this.fromExt = fromExt;
    }

    public String getFromName() {
        return fromName == null ? "" : fromName;
    }

    public void setFromName(String fromName) {
        this.fromName = fromName;
    }

    public String getFromMask() {
        return fromMask == null ? "" : fromMask;
    }

    public void setFromMask(String fromMask) {
        this.fromMask = fromMask;
    }

    public long getFromMaskDuration() {
        return fromMaskDuration;
    }

    public void setFromMaskDuration(long fromMaskDuration) {
        this.fromMaskDuration = fromMaskDuration;
    }

    public String getLocationMask() {
        return StringUtils.nullToEmpty(locationMask);
    }

    public void setLocationMask(String locationMask) {
        this.locationMask = locationMask;
    }

    public long getLocationMaskDuration() {
        return locationMaskDuration;
    }

    public void setLocationMaskDuration(long locationMaskDuration) {
        this.locationMaskDuration = locationMaskDuration;
    }

    public String getFromLocation() {
        return fromLocation == null ? "" : fromLocation;
    }

    /**
     * The parameter is named location but is stored in fromLocation.
     */
    public void setFromLocation(String location) {
        this.fromLocation = location;
    }

    public boolean isVerified() {
        return isVerified;
    }

    public void setVerified(boolean isVerified) {
        this.isVerified = isVerified;
    }

    public boolean isMute() {
        return isMute;
    }

    public void setMute(boolean isMute) {
        this.isMute = isMute;
    }

    public boolean isShowMask() {
        return isShowMask;
    }

    public void setShowMask(boolean isShowMask) {
        this.isShowMask = isShowMask;
    }

    public boolean isFromPush() {
        return isFromPush;
    }
    public void setFromPush(boolean fromPush) {
        isFromPush = fromPush;
    }

    public boolean isCallback() {
        return isCallback;
    }
    public void setCallback(boolean callback) {
        isCallback = callback;
    }

    public String getE123() {
        // No null substitution here, unlike getFrom or getFromExt.
        return E123;
    }
    public void setE123(String e123) {
        E123 = e123;
    }

    public void setShowLocationMaskEye(boolean showLocationMaskEye) {
        isShowLocationMaskEye = showLocationMaskEye;
    }

    public boolean isShowLocationMaskEye() {
        return isShowLocationMaskEye;
    }

    public boolean isTransfer() {
        return isTransfer;
    }

    public void setTransfer(boolean transfer) {
        isTransfer = transfer;
    }

    public String getFromAvatar() {
        return StringUtils.nullToEmpty(fromAvatar);
    }

    public void setFromAvatar(String fromAvatar) {
        this.fromAvatar = fromAvatar;
    }

    public String getToQueue() {
        return toQueue == null ? "" : toQueue;
    }

    public void setToQueue(String toQueue) {
        this.toQueue = toQueue;
    }

    /**
     * This is the setter for isShowLocationMask, whose getter is the first method after the
     * constructor.
     */
    public void setShowLocationMask(boolean showLocationMask) {
        isShowLocationMask = showLocationMask;
    }

    public boolean isShowMaskEye() {
        return isShowMaskEye;
    }

    public void setShowMaskEye(boolean showMaskEye) {
        isShowMaskEye = showMaskEye;
    }

    public String getPayload() {
        // Returned as stored; this class never parses or checks it.
        return payload;
    }

    public void setPayload(String payload) {
        this.payload = payload;
    }
}
