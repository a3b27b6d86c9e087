package us.zoom.proguard;

/** Extra information about a tab action (which tab asked). */
public class ZMTabParam {
}
