package us.zoom.proguard;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import us.zoom.frontline.fragment.channelapp.ZmChannelAppFragment;
import us.zoom.hybrid.safeweb.core.ZmSafeWebView;

/**
 * The channel app page: reads the app and its routing URL from the host's arguments and shows the
 * page in a web view. With lazy loading the URL is loaded by loadData, otherwise when the view is built.
 */
public class UniteZmMediaStreamLogic {
    private static final String TAG = "UniteZmMediaStreamLogic";

    private final UniteZmMediaStreamHost host;
    private String appId;
    private String routingUrl;
    private String sessionId;
    private boolean lazyLoad;
    private ZmSafeWebView webView;
    private boolean pageLoaded;

    public UniteZmMediaStreamLogic(UniteZmMediaStreamHost host) {
        this.host = host;
    }

    public void init(Bundle savedInstanceState, boolean lazyLoad) {
        this.lazyLoad = lazyLoad;
        Bundle args = host.getArguments();
        if (args == null) {
            return;
        }
        appId = args.getString(ZmChannelAppFragment.KEY_APP_ID);
        routingUrl = args.getString(ZmChannelAppFragment.KEY_ROUTING_URL);
        sessionId = args.getString(ZmChannelAppFragment.KEY_SESSION_ID);
    }

    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        webView = new ZmSafeWebView(inflater.getContext());
        webView.getSettings().setJavaScriptEnabled(true);
        if (!lazyLoad) {
            loadData();
        }
        return webView;
    }

    /** Loads the app's page once per view; nothing without a view or a routing URL. */
    public void loadData() {
        if (webView == null || pageLoaded || TextUtils.isEmpty(routingUrl)) {
            return;
        }
        Logger2.log(TAG, "load channel app " + appId + " in session " + sessionId);
        webView.loadUrl(routingUrl);
        pageLoaded = true;
    }

    public void releaseView() {
        if (webView == null) {
            return;
        }
        webView.stopLoading();
        if (webView.getParent() instanceof ViewGroup) {
            ((ViewGroup) webView.getParent()).removeView(webView);
        }
        webView.destroy();
        webView = null;
        pageLoaded = false;
    }

    public void release() {
        releaseView();
        appId = null;
        routingUrl = null;
        sessionId = null;
    }
}
