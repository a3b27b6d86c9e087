package us.zoom.proguard;

/** One file attached to a phone message. */
public class PbxMultipartFileItem {
}
