package us.zoom.zmsg.eventbus;

/** Event: drafts were synced from another device. */
public class ZMDraftSyncEvent {
}
