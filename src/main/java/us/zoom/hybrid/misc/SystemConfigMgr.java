/*
 * Relays changes of the system 12/24-hour time setting to registered listeners. Building the
 * manager builds a SystemConfigObserver with this manager as its callback. The observer's onChange
 * therefore ends in onTime12_24StatusChanged here, which forwards the format code to each listener
 * in the set. Listeners are added and removed explicitly, or removed when a lifecycle owner is
 * destroyed.
 */
package us.zoom.hybrid.misc;

import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.HashSet;
import java.util.Iterator;

import us.zoom.proguard.ISystemConfigMgr;
import us.zoom.proguard.MessageFormatter;
import us.zoom.proguard.Logger2;
import us.zoom.proguard.SystemConfigListener;

public final class SystemConfigMgr implements SystemConfigListener, ISystemConfigMgr {
    private static final String TAG = "SystemConfigMgr";
    /**
     * Codes passed to listeners. SystemConfigObserver maps the setting "12" to 1 and "24" to 2,
     * and maps anything else, including an unset value, to 3.
     */
    public static final int TIME_FORMAT_12H = 1;
    public static final int TIME_FORMAT_24H = 2;
    public static final int TIME_FORMAT_UNKNOWN = 3;
    private final SystemConfigObserver observer = new SystemConfigObserver(this);
    private final SystemConfigBroadcastReceiver broadcastReceiver = new SystemConfigBroadcastReceiver();
    /**
     * Because this is a set, adding the same listener twice registers it once, and one removal
     * drops it.
     */
    private final HashSet<SystemConfigListener> listeners = new HashSet<>();

    @Override
    public void onTime12_24StatusChanged(int i) {
        Logger2.log(TAG, MessageFormatter.concat("onTime12_24StatusChanged, timeFormat12_24: ", i));
        Iterator<SystemConfigListener> it = this.listeners.iterator();
        while (it.hasNext()) {
            it.next().onTime12_24StatusChanged(i);
        }
    }

    @Override
    public void addListener(@Nullable SystemConfigListener listener) {
        if (listener == null) {
            return;
        }
        this.listeners.add(listener);
    }

    @Override
    public void removeListenerOnDestroy(@Nullable final SystemConfigListener listener, LifecycleOwner lifecycleOwner) {
        if (listener == null) {
            return;
        }
        lifecycleOwner.getLifecycle().addObserver(new LifecycleEventObserver() {
            @Override
            public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                if (source == lifecycleOwner && event == Lifecycle.Event.ON_DESTROY) {
                    lifecycleOwner.getLifecycle().removeObserver(this);
                    SystemConfigMgr.this.removeListener(listener);
                }
            }
        });
    }

    @Override
    public void removeListener(@Nullable SystemConfigListener listener) {
        if (listener == null) {
            return;
        }
        this.listeners.remove(listener);
    }
}
