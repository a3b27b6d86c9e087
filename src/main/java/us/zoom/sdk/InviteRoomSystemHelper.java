package us.zoom.sdk;

/** Invitations of room systems to the meeting. */
public interface InviteRoomSystemHelper {
}
