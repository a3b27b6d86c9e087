package us.zoom.sdk;

/** Direct share to a room from outside a meeting. */
public interface DirectShareService {
}
