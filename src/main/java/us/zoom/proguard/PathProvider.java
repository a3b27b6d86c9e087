package us.zoom.proguard;

/** Gives the unite engine the paths it writes to. */
public interface PathProvider {
    String getDefaultDownloadPath();

    String getTranslateFullPath(String name);
}
