package us.zoom.proguard;

import us.zoom.sdk.InviteRoomSystemHelper;

/** Invitations of room systems to the meeting. */
public class InviteRoomSystemHelperImpl implements InviteRoomSystemHelper {
}
