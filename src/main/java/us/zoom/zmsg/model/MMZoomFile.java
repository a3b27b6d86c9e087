package us.zoom.zmsg.model;

/** A file shared in chat. */
public class MMZoomFile {
}
