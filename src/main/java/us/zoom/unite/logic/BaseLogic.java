package us.zoom.unite.logic;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import us.zoom.hybrid.protos.ZmHybridProtos;
import us.zoom.hybrid.safeweb.core.ZmSafeWebView;
import us.zoom.proguard.JsInterfaceFactory;
import us.zoom.proguard.JsInterfaceParams;
import us.zoom.proguard.WbUiBase;

/**
 * The logic of a fragment that shows one web page: the fragment forwards its lifecycle here. The
 * page's calls reach handleJsRequest through the web view's JS interface, and getWebController
 * navigates the page and posts messages to it.
 */
public abstract class BaseLogic<F extends Fragment> extends BaseLogicGeneric<F> {
    protected final F mAttachedFragment;
    protected final WbUiBase mUi;

    /** The holder of the page's web view (the same one getWebView reads). */
    protected final us.zoom.proguard.WebViewWrapper mWebContainer;

    public BaseLogic(F fragment, WbUiBase ui) {
        super(fragment, ui);
        this.mAttachedFragment = fragment;
        this.mUi = ui;
        this.mWebContainer = webView;
    }

    /** The tag of this logic's log lines. */
    public String getLogTag() {
        return getClass().getSimpleName();
    }

    /** Whether the page is open in a tab of the main screen rather than on its own. */
    public boolean isOpenInTab() {
        return false;
    }

    /** Same as initNavigator. */
    public void createNavigator(@Nullable Bundle savedInstanceState, boolean webViewExist) {
        initNavigator(savedInstanceState, webViewExist);
    }

    /** Navigates the page and posts to its script; null before onCreateInit made it. */
    public Navigator<F> getNavigator() {
        return navigator;
    }

    /** The page's URL as the navigator last loaded it; "" before any. */
    @Override
    public String getCurrentUrl() {
        return navigator == null ? "" : navigator.getUrl();
    }

    public void onCreate(@Nullable Bundle savedInstanceState) {
        onCreateInit(savedInstanceState);
        bindJsInterface();
    }

    /** Lets the page's script call this logic through the web view (once a web view exists). */
    private void bindJsInterface() {
        ZmSafeWebView view = getWebView();
        if (view == null) {
            return;
        }
        ZmSafeWebView.BuilderParams params = view.getBuilderParams();
        params.setJsClient(getJsClient());
        view.setJsInterface(JsInterfaceFactory.create(new JsInterfaceParams(view, params, false)));
    }

    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        View view = createView(inflater, container, savedInstanceState);
        ZmSafeWebView webView = getWebView();
        if (webView != null) {
            mUi.attachWebView(webView);
        }
        return view;
    }

    /** First time the fragment is shown: the web view becomes visible. */
    public void lazyLoadData() {
        setWebViewVisible(true);
    }

    public void onHiddenChanged(boolean hidden) {
        setWebViewVisible(!hidden);
    }

    public void onPause() {
        lifecycle.onHostPause();
    }

    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        onPermissionsResult(requestCode, permissions, grantResults);
    }

    public void onDestroy() {
        if (navigator != null) {
            navigator.release(false);
        }
        webView.destroy();
    }

    /** The app is active again (see StatusBarViewModel): the page is shown. */
    public void applyActiveState() {
        setWebViewVisible(true);
    }

    /** The app is no longer active: the page is hidden until refreshState. */
    public void clearActiveState() {
        setWebViewVisible(false);
    }

    /** Reloads the page after the app was inactive. */
    public void refreshState() {
        if (navigator != null) {
            navigator.reload2();
        }
    }

    /** Navigates the page and posts messages to its script. */
    public WebController getWebController() {
        return new WebController();
    }

    public class WebController {
        public void navigate(ZmHybridProtos.NavigateParam param) {
            if (navigator != null) {
                navigator.navigate(param);
            }
        }

        /** Posts payload to the page (window.postMessage). */
        public void sendMessage(String payload) {
            if (navigator != null) {
                navigator.sendJs(payload);
            }
        }
    }
}
