package us.zoom.proguard;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

/**
 * LiveData of the app pages. observeEvent hands each value on once (a value already seen is not
 * handed again to a later observer); observeWrapper follows the value like observe.
 */
public class ZappLiveData<T> extends MutableLiveData<T> {
    private int version;
    private int consumedVersion;

    @Override
    public void setValue(T value) {
        version++;
        super.setValue(value);
    }

    /** observer hears each value set from now on (and a pending one not yet handed on) once. */
    public void observeEvent(LifecycleOwner owner, Observer<T> observer) {
        observe(owner, value -> {
            if (consumedVersion == version || value == null) {
                return;
            }
            consumedVersion = version;
            observer.onChanged(value);
        });
    }

    public void observeWrapper(LifecycleOwner owner, Observer<T> observer) {
        observe(owner, observer);
    }
}
