package us.zoom.proguard;

/**
 * A layout state handed to the main content layout proxy by a posted task.
 */
public class n72 {
}
