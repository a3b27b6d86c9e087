/*
 * Eleven presence values from None through OutOfOffice; UnAvailable and Away are separate states,
 * as are Busy and DoNotDisturb.
 */
package us.zoom.sdk;

/** The presence of a contact. */
public enum SDKPresenceStatus {
    SDKPresenceStatus_None,
    SDKPresenceStatus_Available,
    SDKPresenceStatus_UnAvailable,
    SDKPresenceStatus_Away,
    SDKPresenceStatus_DoNotDisturb,
    SDKPresenceStatus_InMeeting,
    SDKPresenceStatus_PhoneCall,
    SDKPresenceStatus_Presenting,
    SDKPresenceStatus_Calendar,
    SDKPresenceStatus_Busy,
    SDKPresenceStatus_OutOfOffice
}
