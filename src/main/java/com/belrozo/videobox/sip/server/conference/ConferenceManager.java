package com.belrozo.videobox.sip.server.conference;

import com.belrozo.videobox.sip.server.CmmSIPCallManager;
import com.belrozo.videobox.sip.server.SipLineManager;

import java.util.ArrayList;
import java.util.List;

import us.zoom.proguard.LineCallBean;
import us.zoom.proguard.PbxCallTarget;
import us.zoom.proguard.PbxMergeCallBean;

/** Which calls and line conferences a call can be merged with. */
public final class ConferenceManager {
    /** The most calls one conference holds. */
    public static final int MAX_CONFERENCE_MEMBERS = 6;

    private static final ConferenceManager instance = new ConferenceManager();

    private ConferenceManager() {
    }

    public static ConferenceManager getInstance() {
        return instance;
    }

    /** The calls in progress on this device other than the target's own call. */
    public List<String> getMergeableCallIds(PbxCallTarget target) {
        return collectCalls(target, false);
    }

    /** As getMergeableCallIds, ringing calls included. */
    public List<String> getMergeableCallIdsWithRinging(PbxCallTarget target) {
        return collectCalls(target, true);
    }

    private List<String> collectCalls(PbxCallTarget target, boolean withRinging) {
        String own = ownCallId(target);
        List<String> ids = new ArrayList<>();
        for (String callId : CmmSIPCallManager.getInstance().getCallIds()) {
            int state = CmmSIPCallManager.getInstance().getCallState(callId);
            boolean usable = state == CmmSIPCallManager.CALL_IN_PROGRESS
                    || (withRinging && state == CmmSIPCallManager.CALL_RINGING);
            if (usable && !callId.equals(own)) {
                ids.add(callId);
            }
        }
        return ids;
    }

    /** The conferences on the user's lines other than the target's line call. */
    public List<String> getMergeableLineConferenceIds(PbxCallTarget target) {
        List<String> ids = new ArrayList<>();
        for (String lineCallId : SipLineManager.getInstance().getLineCallBeanIds()) {
            if (target.getType() == 1 && lineCallId.equals(target.getId())) {
                continue;
            }
            if (SipLineManager.getInstance().isLineConference(lineCallId)) {
                ids.add(lineCallId);
            }
        }
        return ids;
    }

    /** A merge is possible when both sides are known, differ, and the conference still has room. */
    public boolean canMerge(PbxMergeCallBean bean) {
        if (bean == null || bean.getMergeId() == null || bean.getTargetId() == null
                || bean.getMergeId().equals(bean.getTargetId())) {
            return false;
        }
        boolean known = bean.getMergeType() == 1
                ? SipLineManager.getInstance().getLineCallBean(bean.getMergeId()) != null
                : CmmSIPCallManager.getInstance().getCallState(bean.getMergeId()) != CmmSIPCallManager.CALL_ENDED;
        return known && (bean.getMergeType() != 1
                || SipLineManager.getInstance().getConferenceMemberCount(bean.getMergeId()) < MAX_CONFERENCE_MEMBERS);
    }

    private static String ownCallId(PbxCallTarget target) {
        if (target.getType() == 0) {
            return target.getId();
        }
        LineCallBean bean = SipLineManager.getInstance().getLineCallBean(target.getId());
        return bean == null ? null : bean.getCallId();
    }
}
