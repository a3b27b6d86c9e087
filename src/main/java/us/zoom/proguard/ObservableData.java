package us.zoom.proguard;

import androidx.lifecycle.MutableLiveData;

/** A value that observers follow: LiveData that any holder may set. */
public class ObservableData<T> extends MutableLiveData<T> {
}
