package us.zoom.proguard;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import androidx.lifecycle.MutableLiveData;

/** A value that observers follow: LiveData that any holder may set. */
public class ObservableData<T> extends MutableLiveData<T> {
    /** Same as observe: observer follows the value while owner is at least started. */
    public void subscribe(LifecycleOwner owner, Observer<? super T> observer) {
        observe(owner, observer);
    }
}
