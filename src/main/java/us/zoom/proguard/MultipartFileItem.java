package us.zoom.proguard;

/** One file attached to a chat message. */
public class MultipartFileItem {
}
