package us.zoom.proguard;

/** The UI logic of a page that hosts an app; an app facade holds the one bound to it. */
public interface ZappUILogic {
}
