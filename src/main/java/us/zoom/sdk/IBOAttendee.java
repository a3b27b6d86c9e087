package us.zoom.sdk;

/**
 * The breakout room this user is assigned to, as an attendee.
 */
public interface IBOAttendee {
    String getBoName();

    boolean isCanReturnMainSession();

    boolean isHostInThisBO();

    boolean joinBo();

    boolean leaveBo();

    /** Asks the host to come to this room. The answer arrives in IBOAttendeeEvent. */
    boolean requestForHelp();

    void setEvent(IBOAttendeeEvent event);
}
