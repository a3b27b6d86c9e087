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
     * Keeps the units of this view by user. No share is drawn in it, so view and share-content
     * coordinates are the same.
     */
    private static final class UnitManager implements MobileRTCVideoViewManager {
        private final Map<Long, MobileRTCVideoUnitRenderInfo> attendeeUnits = new LinkedHashMap<>();
        private MobileRTCVideoUnitRenderInfo activeUnit;

        @Override
        public boolean addAttendeeVideoUnit(long nodeId, MobileRTCVideoUnitRenderInfo attendeeUnit) {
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
            activeUnit = null;
            attendeeUnits.clear();
        }

        @Override
        public float viewToShareContentX(float x) {
            return x;
        }

        @Override
        public float viewToShareContentY(float y) {
            return y;
        }
    }
}
