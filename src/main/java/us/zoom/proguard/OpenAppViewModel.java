package us.zoom.proguard;

import androidx.lifecycle.ViewModel;

/** Holds the result of the page's pending app-open request for the page to observe. */
public class OpenAppViewModel extends ViewModel implements ZappOpenAppCallback {
    private final ObservableData<Integer> openAppResult = new ObservableData<>();

    @Override
    public void onOpenAppResult(int errorCode) {
        openAppResult.postValue(errorCode);
    }

    public ObservableData<Integer> getOpenAppResult() {
        return openAppResult;
    }
}
