package us.zoom.proguard;

import androidx.lifecycle.Observer;

/**
 * Passes on only the events of one web view: an Event whose web view id equals the one given
 * hands its value to the wrapped observer; others are dropped.
 */
public class WebViewIdObserver<T> implements Observer<WebViewIdObserver.Event<T>> {
    private final String webViewId;
    private final Observer<T> observer;

    public WebViewIdObserver(String webViewId, Observer<T> observer) {
        this.webViewId = webViewId;
        this.observer = observer;
    }

    @Override
    public void onChanged(Event<T> event) {
        if (event != null && webViewId != null && webViewId.equals(event.getWebViewId())) {
            observer.onChanged(event.getValue());
        }
    }

    /** A value sent by the page of one web view. */
    public static class Event<T> {
        private final String webViewId;
        private final T value;

        public Event(String webViewId, T value) {
            this.webViewId = webViewId;
            this.value = value;
        }

        public String getWebViewId() {
            return webViewId;
        }

        public T getValue() {
            return value;
        }
    }
}
