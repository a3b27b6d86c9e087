package us.zoom.zmsg.model;

/** A chat contact: the buddy of a one-to-one session. */
public class ZmBuddyMetaInfo {
}
