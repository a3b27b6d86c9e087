package us.zoom.proguard;

import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import us.zoom.hybrid.protos.ZmHybridProtos;
import us.zoom.hybrid.safeweb.ZmJsClient;
import us.zoom.hybrid.safeweb.core.ZmSafeWebView;
import us.zoom.unite.logic.BaseLogicGeneric;
import us.zoom.unite.logic.UniteBaseLogic;

/**
 * The logic of a meeting whiteboard canvas page: its web view shows the board whose navigation id the page's
 * arguments carry. It keeps the URL it loaded (originUrl, also the retry URL), the board's items as the page
 * reports them, and reloads a URL on WbUrlLoader's request while its view exists.
 */
public abstract class BaseCanvasLogic<F extends Fragment> extends BaseLogicGeneric<F> implements WbUrlLoader.Reloader {
    /** Argument of the page: the engine's navigation id of the board (long). */
    public static final String ARG_NAVIGATION_ID = "navigation_id";

    protected final WbUiBase ui;
    protected final WebViewWrapper webViewHolder;
    /** The activity's view models; null before onCreateView or without an activity. */
    @Nullable
    protected ViewModelProvider viewModelProvider;
    /** The URL loaded last; null before any. */
    protected String originUrl;
    private final Map<String, WbCanvasItem> items = new LinkedHashMap<>();

    /** Keeps the board's items: event 0 adds (or replaces) an item, 1 removes it. */
    protected final Observer<Pair<Integer, WbCanvasItem>> itemObserver = event -> {
        if (event == null || event.first == null || event.second == null) {
            return;
        }
        if (event.first == 0) {
            items.put(event.second.getId(), event.second);
        } else if (event.first == 1) {
            items.remove(event.second.getId());
        }
    };

    public BaseCanvasLogic(F fragment, WbUiBase ui) {
        super(fragment, ui);
        this.ui = ui;
        this.webViewHolder = webView;
    }

    public abstract String getLogicName();

    /** The kind of web whiteboard page (the engine's type). */
    public abstract int getWebWbType();

    public abstract void showLoadFailUI(String errorType);

    public abstract WbWebClient createWebClient();

    public String getTag() {
        return getClass().getSimpleName();
    }

    /** Navigates the page; null before onCreate made it. */
    public UniteBaseLogic.Navigator<F> getNavigator() {
        return navigator;
    }

    /** The page's URL as the navigator last loaded it; "" before any. */
    @Override
    public String getCurrentUrl() {
        return navigator == null ? "" : navigator.getUrl();
    }

    public void onCreate(@Nullable Bundle savedInstanceState) {
        onCreateInit(savedInstanceState);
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

    @Override
    public WbWebClient createWebViewClient() {
        return createWebClient();
    }

    @Override
    public ZmJsClient createJsClient() {
        return new ZmJsClient.Builder().setWebContainer(webViewHolder).setFragment(fragment).build();
    }

    @Override
    public void recreateWebView() {
        attachActivity();
        ZmSafeWebView view = getWebView();
        if (view != null) {
            ui.attachWebView(view);
        }
    }

    /** The board's navigation id from the page's arguments; 0 without one. */
    public long getNavigationId() {
        Bundle args = fragment.getArguments();
        return args == null ? 0 : args.getLong(ARG_NAVIGATION_ID, 0);
    }

    /** The board's items in the order they were added. */
    public List<WbCanvasItem> getItems() {
        return new ArrayList<>(items.values());
    }

    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        FragmentActivity activity = fragment.getActivity();
        viewModelProvider = activity == null ? null : new ViewModelProvider(activity);
        View view = createView(inflater, container, savedInstanceState);
        ZmSafeWebView webView = getWebView();
        if (webView != null) {
            ui.attachWebView(webView);
        }
        return view;
    }

    /** The view exists: the web view is made and put in it, and retries of the board's URL come here. */
    public void onViewCreated() {
        recreateWebView();
        WbUrlLoader.register(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        WbUrlLoader.unregister(this);
    }

    /** The page is shown again: the web view is put back into the page's view. */
    public void onUiRefresh() {
        ZmSafeWebView view = getWebView();
        if (view != null) {
            ui.attachWebView(view);
        }
    }

    /** A URL is about to load: it is the one a retry loads. */
    protected void onUrlLoading(String url) {
        WbStateManager.setRetryUrl(url);
    }

    /** The page reported a load error (its error code, or null). */
    public void handleLoadError(String errorCode) {
        showLoadFailUI(errorCode);
    }

    /** Loads url again (the retry of a failed load). */
    @Override
    public void reload(String url) {
        if (getNavigator() == null || StringUtils.isEmpty(url)) {
            return;
        }
        log("reload url=%s", url);
        originUrl = url;
        onUrlLoading(url);
        getNavigator().navigate(ZmHybridProtos.NavigateParam.newBuilder().setUrl(url).build());
        if (ui instanceof WbCanvasUi) {
            ((WbCanvasUi) ui).hideLoadFail();
        }
    }

    protected void log(String format, Object... args) {
        Logger2.info(getTag(), format, args);
    }

    /** The web client of a canvas page: a URL the page opens goes first to handleUrlLoading. */
    public static class BaseWebClient extends UniteBaseLogic.UniteWebViewClient {
        protected final BaseLogicGeneric<?> hostLogic;

        public BaseWebClient(BaseLogicGeneric<?> hostLogic, WbUiBase ui) {
            super(hostLogic, ui);
            this.hostLogic = hostLogic;
        }

        /** True when the URL was handled here (the web view then does not load it). */
        public boolean handleUrlLoading(WebView view, WebResourceRequest request) {
            return false;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return handleUrlLoading(view, request) || super.shouldOverrideUrlLoading(view, request);
        }
    }
}
