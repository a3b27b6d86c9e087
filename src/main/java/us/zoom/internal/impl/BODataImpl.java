/*
 * Reads breakout-room data straight from the shared BOController, using the handle only as a live
 * flag that release zeroes. The list and name queries return null after release. getBOMeetingByID
 * builds a light view whose getters query BOController on every call.
 */
package us.zoom.internal.impl;

import java.util.List;

import us.zoom.internal.BOController;
import us.zoom.sdk.IBOData;
import us.zoom.sdk.IBOMeeting;

/** Read access to the rooms behind the engine handle; nothing once released. */
class BODataImpl implements IBOData {
    private long handle;
    private int updates;

    BODataImpl(long handle) {
        this.handle = handle;
    }

    @Override
    public List<String> getBOMeetingIDList() {
        return handle == 0 ? null : BOController.getInstance().getBOMeetingIds();
    }

    @Override
    public IBOMeeting getBOMeetingByID(final String boId) {
        // A null name is taken to mean no such room, so an unknown id gives null rather than an
        // empty view.
        if (handle == 0 || BOController.getInstance().getBOMeetingName(boId) == null) {
            return null;
        }
        // The view does not check the handle. It keeps reading BOController after release and
        // reflects later room changes.
        return new IBOMeeting() {
            @Override
            public String getBoName() {
                return BOController.getInstance().getBOMeetingName(boId);
            }

            @Override
            public List<String> getBoUserList() {
                return BOController.getInstance().getBOMeetingUsers(boId);
            }
        };
    }

    @Override
    public String getBOUserName(String userId) {
        return handle == 0 ? null : BOController.getInstance().getBOUserName(userId);
    }

    // The rooms are read from BOController on each call, so the updates only need counting.
    void notifyBOInfoUpdated(String boId) {
        // The room id is not used; each notice only adds one to the count.
        updates++;
    }

    void notifyBOListInfoUpdated() {
        updates++;
    }

    void notifyUnassignedUserUpdated() {
        updates++;
    }

    void notifyBOMeetingRemoved(String boId) {
        updates++;
    }

    void release() {
        handle = 0;
    }
}
