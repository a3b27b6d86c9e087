package us.zoom.proguard;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

/** LiveData of one-off events: an event observer gets only the values set after it started observing, each once. */
public class EventLiveData<T> extends MutableLiveData<T> {
    private int version;

    @Override
    public void setValue(T value) {
        version++;
        super.setValue(value);
    }

    public void observeEvent(LifecycleOwner owner, Observer<T> observer) {
        final int[] seen = {version};
        observe(owner, value -> {
            if (version > seen[0]) {
                seen[0] = version;
                observer.onChanged(value);
            }
        });
    }
}
