/*
 * Represents one breakout room by its numeric id and forwards name lookup, host checks, join,
 * leave and help requests to the BOController singleton. An id of zero makes most calls return
 * null or false without reaching the controller. A single listener set through setEvent receives
 * host-joined, host-left and help-result events from the notify methods, which do nothing while no
 * listener is set.
 */
package us.zoom.internal.impl;

import us.zoom.internal.BOController;
import us.zoom.sdk.IBOAttendee;
import us.zoom.sdk.IBOAttendeeEvent;

public class BOAttendeeImpl implements IBOAttendee {

	private long boId;
	private IBOAttendeeEvent eventListener;

	public BOAttendeeImpl(long boId) {
		this.boId = boId;
	}

	@Override
	public String getBoName() {
		if (this.boId == 0) {
			return null;
		}

		return BOController.getInstance().getBOName(this.boId);
	}

	@Override
	public boolean isCanReturnMainSession() {
		// Unlike the other controller calls, this one passes the id through even when it is zero.
		return BOController.getInstance().isCanReturnMainSession(this.boId);
	}

	@Override
	public boolean isHostInThisBO() {
		if (this.boId == 0) {
			return false;
		}

		return BOController.getInstance().isHostInThisBO(this.boId);
	}

	@Override
	public boolean joinBo() {
		if (this.boId == 0) {
			return false;
		}

		return BOController.getInstance().joinBO(this.boId);
	}

	@Override
	public boolean leaveBo() {
		if (this.boId == 0) {
			return false;
		}

		return BOController.getInstance().leaveBO(this.boId);
	}

	@Override
	public boolean requestForHelp() {
		if (this.boId == 0) {
			return false;
		}

		return BOController.getInstance().requestForHelp(this.boId);
	}

	@Override
	public void setEvent(IBOAttendeeEvent event) {
		this.eventListener = event;
	}

	public void notifyHostJoined() {
		if (eventListener != null) {
			eventListener.onHostJoinedThisBOMeeting();
		}
	}

	public void notifyHostLeft() {
		if (eventListener != null) {
			eventListener.onHostLeaveThisBOMeeting();
		}
	}

	public void notifyHelpRequestResult(IBOAttendeeEvent.ATTENDEE_REQUEST_FOR_HELP_RESULT result) {
		if (eventListener != null) {
			eventListener.onHelpRequestHandleResultReceived(result);
		}
	}

	/**
	 * After this, getBoName returns null and isHostInThisBO, joinBo, leaveBo and requestForHelp
	 * return false without calling the controller.
	 */
	public void clearBoId() {
		this.boId = 0;
	}
}
