/*
 * Declares what the hosting logic supplies to the web view layer: JS request handling and client,
 * path and permission providers, the current URL, the fragment and toasts, and it also receives UI
 * events through ZappUiListener.
 */
package us.zoom.unite.logic;

import androidx.fragment.app.Fragment;

import us.zoom.hybrid.safeweb.ZmJsClient;
import us.zoom.hybrid.safeweb.core.ZmSafeWebView;
import us.zoom.hybrid.safeweb.data.ZmJsRequest;
import us.zoom.proguard.JsRequestHandler;
import us.zoom.proguard.PathProvider;
import us.zoom.proguard.PermissionProvider;
import us.zoom.proguard.WbWebClient;
import us.zoom.proguard.ZappUiListener;

public interface IUniteLogic extends ZappUiListener {

    /**
     * Holds a single toast kind.
     */
    enum ToastType {
        CREATE_WEBVIEW_ERROR
    }

    void attachWebView(ZmSafeWebView webView);

    ZmJsClient getJsClient();

    void showToast(ToastType toast);

    /**
     * Implementations answer one request from the page per call and return the handler's result.
     */
    JsRequestHandler.Result handleJsRequest(ZmJsRequest request);

    /**
     * 获取一个PathProvider，用于下载文件时的路径处理
     */
    PathProvider getPathProvider();

    /**
     * 获取当前loadUrl
     */
    String getCurrentUrl();

    /**
     * 获取UniteWebViewClient，用于处理webView相关投递事件
     */
    WbWebClient getWebViewClient();

    Fragment getFragment();

    PermissionProvider getPermission();


}
