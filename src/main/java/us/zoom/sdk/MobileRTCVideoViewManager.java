package us.zoom.sdk;

/**
 * The video units drawn in one MobileRTCVideoView.
 */
public interface MobileRTCVideoViewManager {
    /**
     * Adds the video of user nodeId; false for a null unit or a user who already has one.
     */
    boolean addAttendeeVideoUnit(long nodeId, MobileRTCVideoUnitRenderInfo attendeeUnit);

    void removeAllAttendeeVideoUnit();

    /**
     * Adds the unit that shows whoever speaks; false for a null unit or when the view has one.
     */
    boolean addActiveVideoUnit(MobileRTCVideoUnitRenderInfo activeUnit);

    MobileRTCVideoUnitRenderInfo getActiveVideoUnit();

    /**
     * The unit of user nodeId, or null when the user has none in this view.
     */
    MobileRTCVideoUnitRenderInfo getAttendeeVideoUnit(long nodeId);

    /**
     * Removes every unit of the view, of any kind.
     */
    void removeAllVideoUnits();

    /**
     * Maps a view coordinate onto the shared content shown in the view.
     */
    float viewToShareContentX(float x);

    float viewToShareContentY(float y);

    boolean addPreviewVideoUnit(MobileRTCVideoUnitRenderInfo previewUnit);

    void updatePreviewVideoUnit(MobileRTCVideoUnitRenderInfo previewUnit);

    void removePreviewVideoUnit();

    void updateActiveVideoUnit(MobileRTCVideoUnitRenderInfo activeUnit);

    void removeActiveVideoUnit();

    void updateAttendeeVideoUnit(long nodeId, MobileRTCVideoUnitRenderInfo attendeeUnit);

    void removeAttendeeVideoUnit(long nodeId);

    boolean addShareVideoUnit(long sourceId, MobileRTCRenderInfo renderInfo);

    void updateShareVideoUnit(MobileRTCRenderInfo renderInfo);

    void removeShareVideoUnit();

    MobileRTCSDKError addWhiteboardVideoUnit();

    MobileRTCSDKError removeWhiteboardVideoUnit();

    float shareContentToViewX(float x);

    float shareContentToViewY(float y);

    void addListener(ICustomizedVideoSink l);

    void removeListener(ICustomizedVideoSink l);
}
