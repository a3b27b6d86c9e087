package us.zoom.sdk;

/** Calls to and from phones for the meeting. */
public interface PhoneHelper {
    /** Whether the meeting can call a phone out to join its audio. */
    boolean isDialOutSupported();
}
