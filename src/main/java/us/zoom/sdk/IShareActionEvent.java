package us.zoom.sdk;

/**
 * Told about one share: its content starts arriving.
 */
public interface IShareActionEvent {
    void onSharingContentStartReceiving();
}
