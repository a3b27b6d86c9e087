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
        if (context != null) {
            java.util.Map<String, String> headers = new java.util.HashMap<>(context.getHttpsHeadersMap());
            synchronized (this) {
                postTokenMap = headers;
            }
        }
        for (Listener l : listenersCopy()) {
            l.onZappContextChanged(context);
        }
    }

    /** What an app page hears of the apps it opens. */
    public interface Listener {
        void onZappContextChanged(us.zoom.zapp.protos.ZappProtos.ZappContext zappContext);

        void onRefreshApp(String appId);

        void onZappContainerLayoutChanged(us.zoom.zapp.view.ZappContainerLayout layout);
    }

    private final java.util.List<Listener> listeners = new java.util.ArrayList<>();
    private final ZappLiveData<VerifyUrlResult> verifyUrlResultLiveData = new ZappLiveData<>();
    private java.util.Map<String, String> postTokenMap;

    public synchronized void addListener(Listener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public synchronized void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    private synchronized java.util.List<Listener> listenersCopy() {
        return new java.util.ArrayList<>(listeners);
    }

    /** The engine's checks of the pages the app page asked to open. */
    public ZappLiveData<VerifyUrlResult> getVerifyUrlResultLiveData() {
        return verifyUrlResultLiveData;
    }

    /** The headers verified pages are loaded with; null before the engine gave any. */
    public synchronized java.util.Map<String, String> getPostTokenMap() {
        return postTokenMap;
    }

    @Override
    public void onVerifyUrlResult(String appId, String url, boolean ok, java.util.Map<String, String> postTokens) {
        synchronized (this) {
            if (postTokens != null) {
                postTokenMap = new java.util.HashMap<>(postTokens);
            }
        }
        verifyUrlResultLiveData.postValue(new VerifyUrlResult(appId, url, ok));
    }

    /** appId's page is to be loaded again. */
    public void onRefreshApp(String appId) {
        for (Listener l : listenersCopy()) {
            l.onRefreshApp(appId);
        }
    }

    /** An app's container is shown on the page. */
    public void onContainerShown(us.zoom.zapp.view.ZappContainerLayout layout) {
        for (Listener l : listenersCopy()) {
            l.onZappContainerLayoutChanged(layout);
        }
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
