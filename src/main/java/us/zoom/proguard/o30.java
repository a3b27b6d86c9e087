package us.zoom.proguard;

/**
 * An event handed to the IM screen by a posted task (see IMActivity.i).
 */
public class o30 {
}
