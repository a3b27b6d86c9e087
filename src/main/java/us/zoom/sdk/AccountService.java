package us.zoom.sdk;

/** The signed-in user's account. */
public interface AccountService {
}
