/*
 * Carries the custom waiting-room title, description and layout type received from the engine,
 * plus a changeable download status code that getStatus maps onto the public status enum.
 */
package us.zoom.internal.jni.bean;

import us.zoom.sdk.InMeetingWaitingRoomController;

/** The waiting room's custom data as the engine gives it; status is the engine's download state. */
public class WaitingRoomCustomizeDataImpl implements InMeetingWaitingRoomController.CustomWaitingRoomData {
    private final String title;
    private final String description;
    private final int layoutType;
    /**
     * Not final, unlike the other fields, because setStatus updates it as the download moves on.
     */
    private int status;

    public WaitingRoomCustomizeDataImpl(String title, String description, int layoutType, int status) {
        this.title = title;
        this.description = description;
        this.layoutType = layoutType;
        this.status = status;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getDescription() {
        return description;
    }

    @Override
    public int getLayoutType() {
        return layoutType;
    }

    /** 0 init, 1 downloading, 2 downloaded, 3 failed. */
    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public InMeetingWaitingRoomController.CustomWaitingRoomDataStatus getStatus() {
        InMeetingWaitingRoomController.CustomWaitingRoomDataStatus[] all =
                InMeetingWaitingRoomController.CustomWaitingRoomDataStatus.values();
        // Maps the raw code by enum ordinal, so status 2 returns values()[2]; codes outside the
        // enum's range, such as -1 or one past the last constant, fall back to the first constant
        // instead of throwing.
        return status >= 0 && status < all.length ? all[status] : all[0];
    }
}
