package us.zoom.proguard;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/** Events the native phone-app bridge sends to the phone app's page (e.g. "closeModal"). */
public class PbxDataViewModel extends ViewModel {
    private final MutableLiveData<ZmEvent<String>> event = new MutableLiveData<>();

    public void postEvent(ZmEvent<String> e) {
        event.postValue(e);
    }
}
