package us.zoom.sdk;

/** An invitation to a meeting received from a contact. */
public interface InvitationItem {
}
