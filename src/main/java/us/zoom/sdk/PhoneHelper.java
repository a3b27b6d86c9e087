package us.zoom.sdk;

/** Calls to and from phones for the meeting. */
public interface PhoneHelper {
}
