package us.zoom.zapp.data;

/** What an app page starts on: the launcher, an invited app's detail page, or one app. */
public enum ZappStartPageType {
    LAUNCHER_PAGE,
    INVITED_APP_PAGE,
    APP_PAGE
}
