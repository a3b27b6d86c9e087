package us.zoom.proguard;

/** An item of a context menu list (no member of it is read by its callers). */
public class k7_2 {
}
