package us.zoom.proguard;

import androidx.lifecycle.LifecycleOwner;

/** Registry of SystemConfigListener objects that receive system setting changes. */
public interface ISystemConfigMgr {
    void addListener(SystemConfigListener listener);

    /** Removes listener when lifecycleOwner is destroyed. */
    void removeListenerOnDestroy(SystemConfigListener listener, LifecycleOwner lifecycleOwner);

    void removeListener(SystemConfigListener listener);
}
