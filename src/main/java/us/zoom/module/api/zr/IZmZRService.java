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
}
