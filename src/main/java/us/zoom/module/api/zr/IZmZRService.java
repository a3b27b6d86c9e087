package us.zoom.module.api.zr;

/** Room-pairing service of the app: detection states of a Room found by ultrasound, sharing code/JID or QR code. */
public interface IZmZRService {

    /** Where Room detection stands; Detecting_* while a search runs, Detected_* once it found a Room. */
    enum ZRDetectState {
        Normal,
        Detecting_By_UltraSound,
        Detected_By_UltraSound,
        Detecting_By_SharingCodeOrJID,
        Detected_By_SharingCodeOrJID,
        Detecting_By_QRCode,
        Detected_By_QRCode
    }

    /** Which feature asked to pair a Room. */
    enum EventType {
        EVENTS
    }

    /** The detection state now. */
    ZRDetectState getState();

    /** Starts pairing a Room by sharing code and Room JID (both empty: by ultrasound). */
    void pairZoomRoom(String sharingCode, String roomJid);

    /** A Room is paired now. */
    boolean isZRPaired();

    /** The paired Room's information is known. */
    boolean hasPairedZRInfo();

    /** Back to Normal once a detection result was used. */
    void resetPairState();

    /** The last detection response (with the latest sharing code and Room JID) as protobuf bytes; null when none. */
    byte[] getDetectedResponseWithLatestShareCodeAndRoomJidBytes();

    /** listener hears of pairing changes, failed and successful detections until removed. */
    void addDetectZoomRoomListener(us.zoom.proguard.ZoomRoomDetectViewModel listener);

    void removeDetectZoomRoomListener(us.zoom.proguard.ZoomRoomDetectViewModel listener);

    void showDetectingZRDialog(androidx.fragment.app.Fragment fragment, ZRDetectState state);

    void dismissDetectingZRDialog(ZRDetectState state);

    /** Shows the dialog to pair a Room by hand (sharing code or JID). */
    void showPairRoomDialog();

    void dismissZMPairRoomDialog();

    /** Shows the action sheet to pair a Room; args names the EventType that asked. */
    void showPairZRActionSheet(android.os.Bundle args);

    /** While a pairing is in progress its dialog is shown again, or its pending action runs. */
    void showPairedRoomInProgressDialogOrAction(androidx.fragment.app.FragmentActivity activity,
            androidx.fragment.app.FragmentManager fragmentManager);

    /** Shows the action sheet to unpair the paired Room. */
    void unpairZoomRoomWithActionSheet(androidx.fragment.app.FragmentManager fragmentManager, String roomName,
            String roomJid, boolean isShareScreen, boolean isPhoneCall, boolean isMeeting, boolean isEvents);
}
