package us.zoom.proguard;

/** Message data: the toolbar icon that the AI companion panel shows in place of another. Passed through the AI companion view models as is. */
public final class MutualExclusionIconInfo {
}
