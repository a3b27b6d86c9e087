package us.zoom.proguard;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * Requests from the engine to a unite web container, as LiveData its navigator observes: reload,
 * navigate (a NavigateParam or a URL), close, screenshot (long[]{fps, width, height} to start,
 * null to stop) and scripts to post to the page.
 */
public class UniteViewModel extends ViewModel {
    public final MutableLiveData<Object> reloadLiveData = new MutableLiveData<>();
    public final MutableLiveData<Object> navigateLiveData = new MutableLiveData<>();
    public final MutableLiveData<Object> closeLiveData = new MutableLiveData<>();
    public final MutableLiveData<Object> screenshotLiveData = new MutableLiveData<>();
    public final MutableLiveData<String> jsLiveData = new MutableLiveData<>();

    private NavigatorCallbacks navigator;

    public void setNavigator(NavigatorCallbacks navigator) {
        this.navigator = navigator;
    }

    public NavigatorCallbacks getNavigator() {
        return navigator;
    }

    @Override
    protected void onCleared() {
        navigator = null;
    }
}
