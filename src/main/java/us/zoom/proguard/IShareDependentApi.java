package us.zoom.proguard;

/** What the meeting share needs from the app. */
public interface IShareDependentApi {
    /** The page where a gifted meeting's host can upgrade; null when there is none. */
    String getGiftUpgradeUrl();
}
