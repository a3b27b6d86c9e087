package us.zoom.proguard;

/** The navigation context a chat screen opens its further screens in (team chat or meeting chat). */
public class NavContext {
}
