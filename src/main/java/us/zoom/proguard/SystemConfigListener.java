package us.zoom.proguard;

/** Told when the system 12/24-hour setting changes (a SystemConfigMgr TIME_FORMAT_* code). */
public interface SystemConfigListener {
    void onTime12_24StatusChanged(int timeFormat);
}
