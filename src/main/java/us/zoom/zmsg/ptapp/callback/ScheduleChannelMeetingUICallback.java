/*
 * Relays the engine's channel-meeting share-asset results to registered listeners through an
 * eagerly created singleton. Listeners sit in a copy-on-write list, so one that removes itself
 * during its callback does not break the loop. SimpleScheduleChannelMeetingUIListener gives an
 * empty implementation to extend.
 */
package us.zoom.zmsg.ptapp.callback;

import com.belrozo.videobox.ptapp.ZMsgProtos;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Hands the engine's channel-meeting events to the registered listeners. */
public class ScheduleChannelMeetingUICallback {
    /**
     * Created when the class initialises, so getInstance needs no lock.
     */
    private static final ScheduleChannelMeetingUICallback INSTANCE = new ScheduleChannelMeetingUICallback();

    private final List<IZoomScheduleChannelMeetingUIListener> listeners = new CopyOnWriteArrayList<>();

    public static ScheduleChannelMeetingUICallback getInstance() {
        return INSTANCE;
    }

    public void addListener(IZoomScheduleChannelMeetingUIListener listener) {
        // Null and equal repeats are ignored, so a listener is called at most once per event.
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(IZoomScheduleChannelMeetingUIListener listener) {
        listeners.remove(listener);
    }

    /** The engine answered (or timed out on) a request to share a meeting's assets. */
    public void OnRequestShareMeetingAssets(ZMsgProtos.ShareMeetingAssetsSimpleInfo result, String meetingId, boolean responseTimeout) {
        // result, meetingId and responseTimeout reach every listener unchanged, in registration
        // order.
        for (IZoomScheduleChannelMeetingUIListener listener : listeners) {
            listener.OnRequestShareMeetingAssets(result, meetingId, responseTimeout);
        }
    }

    /**
     * Implementers must write this method themselves unless they extend
     * SimpleScheduleChannelMeetingUIListener.
     */
    public interface IZoomScheduleChannelMeetingUIListener {
        void OnRequestShareMeetingAssets(ZMsgProtos.ShareMeetingAssetsSimpleInfo result, String meetingId, boolean responseTimeout);
    }

    /** A listener that ignores every event it does not override. */
    public static class SimpleScheduleChannelMeetingUIListener implements IZoomScheduleChannelMeetingUIListener {
        @Override
        public void OnRequestShareMeetingAssets(ZMsgProtos.ShareMeetingAssetsSimpleInfo result, String meetingId, boolean responseTimeout) {
        }
    }
}
