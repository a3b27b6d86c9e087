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

    private final ObservableData<us.zoom.zapp.protos.ZappProtos.ZappContext> zappContextEvent = new ObservableData<>();
    private final ObservableData<ZappStateEvent> webViewStateEvent = new ObservableData<>();

    @Override
    public void onZappContextLoaded(us.zoom.zapp.protos.ZappProtos.ZappContext context) {
        zappContextEvent.postValue(context);
    }

    /** The contexts the engine sent for the page's app. */
    public ObservableData<us.zoom.zapp.protos.ZappProtos.ZappContext> getZappContextEvent() {
        return zappContextEvent;
    }

    /** Changes of the app's web view (a type other than 0 asks for a reload). */
    public ObservableData<ZappStateEvent> getWebViewStateEvent() {
        return webViewStateEvent;
    }
}
