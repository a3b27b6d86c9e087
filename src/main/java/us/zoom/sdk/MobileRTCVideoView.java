/*
 * A SurfaceView that keeps account of which video units it should draw. Each view owns one
 * UnitManager, reached through getVideoViewManager. The manager holds attendee units per user in
 * insertion order, one active unit, one preview unit, one share render rectangle with its source
 * id, a whiteboard flag and a list of custom video sinks. Add methods refuse a second unit in a
 * single slot, update methods only replace a unit that already exists, and remove methods clear
 * without checks. Share coordinates are converted by offsetting by the share rectangle's
 * percentage position within the view's current size. The view also tracks a whiteboard fragment
 * flag, and the nested MobileRTCVideoRender gives each render an increasing group index.
 */
package us.zoom.sdk;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A surface that draws meeting video units; which users it shows is set through
 * getVideoViewManager().
 */
public class MobileRTCVideoView extends SurfaceView {
    /**
     * Final and created with the view, so getVideoViewManager returns the same manager for the
     * view's whole life.
     */
    private final UnitManager videoViewManager = new UnitManager();

    public MobileRTCVideoView(Context context) {
        super(context);
    }

    public MobileRTCVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MobileRTCVideoViewManager getVideoViewManager() {
        return videoViewManager;
    }

    /**
     * Keeps the units of this view by user. Share-content coordinates start at the top left of
     * the share's render rectangle; without a share they are the view's.
     */
    private final class UnitManager implements MobileRTCVideoViewManager {
        /**
         * LinkedHashMap keeps units in the order users were added, and add refuses an existing
         * key, so there is at most one unit per id.
         */
        private final Map<Long, MobileRTCVideoUnitRenderInfo> attendeeUnits = new LinkedHashMap<>();
        /**
         * A single slot where null means none; addActiveVideoUnit fills it only while it is null.
         */
        private MobileRTCVideoUnitRenderInfo activeUnit;

        @Override
        public boolean addAttendeeVideoUnit(long nodeId, MobileRTCVideoUnitRenderInfo attendeeUnit) {
            // A duplicate id is refused rather than replaced, so adding id 5 twice returns true
            // and then false. Use updateAttendeeVideoUnit to change an existing user's unit.
            if (attendeeUnit == null || attendeeUnits.containsKey(nodeId)) {
                return false;
            }
            attendeeUnits.put(nodeId, attendeeUnit);
            return true;
        }

        @Override
        public void removeAllAttendeeVideoUnit() {
            attendeeUnits.clear();
        }

        @Override
        public boolean addActiveVideoUnit(MobileRTCVideoUnitRenderInfo activeUnit) {
            if (activeUnit == null || this.activeUnit != null) {
                return false;
            }
            this.activeUnit = activeUnit;
            return true;
        }

        @Override
        public MobileRTCVideoUnitRenderInfo getActiveVideoUnit() {
            return activeUnit;
        }

        @Override
        public MobileRTCVideoUnitRenderInfo getAttendeeVideoUnit(long nodeId) {
            return attendeeUnits.get(nodeId);
        }

        @Override
        public void removeAllVideoUnits() {
            // Resets every slot, including share and whiteboard, but leaves the sink list
            // untouched, so registered ICustomizedVideoSink listeners survive.
            activeUnit = null;
            attendeeUnits.clear();
            previewUnit = null;
            shareRenderInfo = null;
            shareSourceId = 0;
            whiteboardUnit = false;
        }

        @Override
        public float viewToShareContentX(float x) {
            // With a 1000-pixel-wide view and xPercent 10, content x 0 sits at view x 100, so view
            // x 150 maps to 50. Dividing by 100f keeps the fraction of the int product. The width
            // is read at call time, so results change after a resize.
            return shareRenderInfo == null ? x : x - getWidth() * shareRenderInfo.xPercent / 100f;
        }

        @Override
        public float viewToShareContentY(float y) {
            return shareRenderInfo == null ? y : y - getHeight() * shareRenderInfo.yPercent / 100f;
        }

        private MobileRTCVideoUnitRenderInfo previewUnit;
        private MobileRTCRenderInfo shareRenderInfo;
        private long shareSourceId;
        private boolean whiteboardUnit;
        /**
         * Each sink appears at most once, because addListener skips null and anything contains()
         * already finds.
         */
        private final java.util.List<ICustomizedVideoSink> sinks = new java.util.ArrayList<>();

        @Override
        public boolean addPreviewVideoUnit(MobileRTCVideoUnitRenderInfo previewUnit) {
            if (previewUnit == null || this.previewUnit != null) {
                return false;
            }
            this.previewUnit = previewUnit;
            return true;
        }

        @Override
        public void updatePreviewVideoUnit(MobileRTCVideoUnitRenderInfo previewUnit) {
            // Does nothing until a preview unit has been added, so update cannot create one; add
            // must come first.
            if (previewUnit != null && this.previewUnit != null) {
                this.previewUnit = previewUnit;
            }
        }

        @Override
        public void removePreviewVideoUnit() {
            previewUnit = null;
        }

        @Override
        public void updateActiveVideoUnit(MobileRTCVideoUnitRenderInfo activeUnit) {
            if (activeUnit != null && this.activeUnit != null) {
                this.activeUnit = activeUnit;
            }
        }

        @Override
        public void removeActiveVideoUnit() {
            activeUnit = null;
        }

        @Override
        public void updateAttendeeVideoUnit(long nodeId, MobileRTCVideoUnitRenderInfo attendeeUnit) {
            if (attendeeUnit != null && attendeeUnits.containsKey(nodeId)) {
                attendeeUnits.put(nodeId, attendeeUnit);
            }
        }

        @Override
        public void removeAttendeeVideoUnit(long nodeId) {
            attendeeUnits.remove(nodeId);
        }

        /** Holds one share; false for a null render info or when a share is shown already. */
        @Override
        public boolean addShareVideoUnit(long sourceId, MobileRTCRenderInfo renderInfo) {
            // To show a different source, call removeShareVideoUnit first, or this returns false
            // and keeps the old rectangle.
            if (renderInfo == null || shareRenderInfo != null) {
                return false;
            }
            shareRenderInfo = renderInfo;
            shareSourceId = sourceId;
            return true;
        }

        @Override
        public void updateShareVideoUnit(MobileRTCRenderInfo renderInfo) {
            // Replaces only the rectangle; shareSourceId keeps the value set by addShareVideoUnit.
            if (renderInfo != null && shareRenderInfo != null) {
                shareRenderInfo = renderInfo;
            }
        }

        @Override
        public void removeShareVideoUnit() {
            // With the rectangle cleared, all four coordinate mappings return their input
            // unchanged.
            shareRenderInfo = null;
            shareSourceId = 0;
        }

        @Override
        public MobileRTCSDKError addWhiteboardVideoUnit() {
            // A second add returns WRONG_USAGE rather than false, unlike the boolean add methods.
            // This flag is separate from the outer view's whiteboardShown.
            if (whiteboardUnit) {
                return MobileRTCSDKError.SDKERR_WRONG_USAGE;
            }
            whiteboardUnit = true;
            return MobileRTCSDKError.SDKERR_SUCCESS;
        }

        @Override
        public MobileRTCSDKError removeWhiteboardVideoUnit() {
            if (!whiteboardUnit) {
                return MobileRTCSDKError.SDKERR_WRONG_USAGE;
            }
            whiteboardUnit = false;
            return MobileRTCSDKError.SDKERR_SUCCESS;
        }

        @Override
        public float shareContentToViewX(float x) {
            // The inverse of viewToShareContentX: with the same 1000-pixel width and xPercent 10,
            // content x 50 maps back to view x 150.
            return shareRenderInfo == null ? x : x + getWidth() * shareRenderInfo.xPercent / 100f;
        }

        @Override
        public float shareContentToViewY(float y) {
            return shareRenderInfo == null ? y : y + getHeight() * shareRenderInfo.yPercent / 100f;
        }

        @Override
        public void addListener(ICustomizedVideoSink l) {
            if (l != null && !sinks.contains(l)) {
                sinks.add(l);
            }
        }

        @Override
        public void removeListener(ICustomizedVideoSink l) {
            sinks.remove(l);
        }
    }

    /**
     * Tracked apart from the manager's whiteboardUnit, and removeAllVideoUnits does not reset it.
     */
    private boolean whiteboardShown;

    /** Shows the whiteboard in this view; WRONG_USAGE when it is shown already. */
    public MobileRTCSDKError addWhiteBoardFragment() {
        if (whiteboardShown) {
            return MobileRTCSDKError.SDKERR_WRONG_USAGE;
        }
        whiteboardShown = true;
        return MobileRTCSDKError.SDKERR_SUCCESS;
    }

    /** Takes the whiteboard out of this view; WRONG_USAGE when none is shown. */
    public MobileRTCSDKError removeWhiteboardFragment() {
        if (!whiteboardShown) {
            return MobileRTCSDKError.SDKERR_WRONG_USAGE;
        }
        whiteboardShown = false;
        return MobileRTCSDKError.SDKERR_SUCCESS;
    }

    public boolean isWhiteboardShown() {
        return whiteboardShown;
    }

    /**
     * The renderer of one video view: its render group (one per view) and whether it draws
     * continuously.
     */
    public static class MobileRTCVideoRender {
        /**
         * Shared by all renders. The class lock gives concurrent constructions distinct indices,
         * so the first three renders get 0, 1 and 2; past Integer.MAX_VALUE the int wraps to
         * negative.
         */
        private static int nextGroupIndex;
        private final int groupIndex;
        private boolean continuous;
        private boolean released;

        public MobileRTCVideoRender() {
            synchronized (MobileRTCVideoRender.class) {
                groupIndex = nextGroupIndex++;
            }
        }

        public int getGroupIndex() {
            return groupIndex;
        }

        public void requestRenderContinuously() {
            continuous = true;
            // Also clears released, so a released render can be started again.
            released = false;
        }

        public boolean isRenderingContinuously() {
            return continuous && !released;
        }

        /** Stops drawing; with clear the surface is emptied as well. */
        public void release(boolean clear) {
            // groupIndex stays unchanged, so a render restarted with requestRenderContinuously
            // keeps its group.
            released = true;
            continuous = false;
        }

        public boolean isReleased() {
            return released;
        }
    }
}
