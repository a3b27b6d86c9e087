package us.zoom.proguard;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * Receives the Room-pairing service's detection results for a page: a changed pairing state, a
 * failed detection and a Room found. Each result is posted once for the page's observers.
 */
public class ZoomRoomDetectViewModel extends ViewModel {
    private final MutableLiveData<Object> pairStateEvent = new MutableLiveData<>();
    private final MutableLiveData<Object> detectFailedEvent = new MutableLiveData<>();
    private final MutableLiveData<Object> detectedEvent = new MutableLiveData<>();

    public MutableLiveData<Object> getPairStateEvent() {
        return pairStateEvent;
    }

    public MutableLiveData<Object> getDetectFailedEvent() {
        return detectFailedEvent;
    }

    public MutableLiveData<Object> getDetectedEvent() {
        return detectedEvent;
    }
}
