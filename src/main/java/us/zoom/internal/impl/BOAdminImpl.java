/*
 * Gives the breakout-room admin role two actions: joining a room at a user's request and ignoring
 * a help request. It forwards admin results to the one listener set through setEvent. The handle
 * serves only as a live flag: the actions go to the shared BOController, and release zeroes the
 * handle so later calls return false.
 */
package us.zoom.internal.impl;

import us.zoom.internal.BOController;
import us.zoom.sdk.BOControllerError;
import us.zoom.sdk.IBOAdmin;
import us.zoom.sdk.IBOAdminEvent;

/** The admin rights behind the engine handle: answers help requests, passes the admin events on. */
class BOAdminImpl implements IBOAdmin {
    private long handle;
    private IBOAdminEvent event;

    BOAdminImpl(long handle) {
        this.handle = handle;
    }

    @Override
    public void setEvent(IBOAdminEvent event) {
        this.event = event;
    }

    @Override
    public boolean joinBOByUserRequest(String userId) {
        // Short-circuit: with the handle zero, BOController is not called and false is returned.
        return handle != 0 && BOController.getInstance().joinBOByUserRequest(userId);
    }

    @Override
    public boolean ignoreUserHelpRequest(String userId) {
        return handle != 0 && BOController.getInstance().ignoreUserHelpRequest(userId);
    }

    void notifyStartBOError(BOControllerError error) {
        // Events that arrive while no listener is set are dropped, not stored.
        if (event != null) {
            event.onStartBOError(error);
        }
    }

    void notifyStartBOResponse(boolean success) {
        if (event != null) {
            event.onStartBOResponse(success);
        }
    }

    void notifyStopBOResponse(boolean success) {
        if (event != null) {
            event.onStopBOResponse(success);
        }
    }

    /**
     * Forwarded to the listener's end-timer method with both values unchanged.
     */
    void notifyBORunTimeLeft(int remaining, boolean isTimesUpNotice) {
        if (event != null) {
            event.onBOEndTimerUpdated(remaining, isTimesUpNotice);
        }
    }

    void notifyHelpRequestReceived(String userId) {
        if (event != null) {
            event.onHelpRequestReceived(userId);
        }
    }

    /** After this the helper answers nothing and passes no events. */
    void release() {
        handle = 0;
        event = null;
    }
}
