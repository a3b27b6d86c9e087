package us.zoom.proguard;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.lifecycle.ViewModelProvider;

import us.zoom.uicommon.fragment.ZMFragment;
import us.zoom.videomeetings.R;
import us.zoom.zapp.data.ZappAppInst;
import us.zoom.zapp.protos.ZappProtos;

/**
 * The UI of a page that shows one app of the app engine inside a fragment: the title bar slot,
 * the web view container, the loading cover with its close button and the app host. The engine
 * answers the page's request with the app's context (through OpenAppViewModel), which the page
 * loads; a page whose context does not come in time hears onLobbyContextTimeout.
 */
public abstract class ZappBaseFragment implements WebEventListener {
    protected final ZMFragment mFragment;
    protected final ZappAppInst mZappAppInst;
    protected final Handler mHandler = new Handler(Looper.getMainLooper());
    protected final Runnable mTimeoutRunnable = this::onLobbyContextTimeout;

    protected ContainerManager mContainerManager;
    protected ZappChatAppHost mZappImpl;
    protected FrameLayout mTitleBar;
    protected ViewModelProvider mProvider;
    private View mLoadingView;

    protected ZappBaseFragment(ZMFragment fragment, ZappAppInst zappAppInst) {
        mFragment = fragment;
        mZappAppInst = zappAppInst;
    }

    /** Which page this is (3: the events lobby). */
    public abstract int getFragmentType();

    /**
     * Makes the page's views and host, binds the view models and starts observing; the page's
     * arguments are what onViewCreated reads.
     */
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.zm_zapp_base_layout, container, false);
        mTitleBar = view.findViewById(R.id.zapp_common_title_bar);
        mLoadingView = view.findViewById(R.id.zm_zapp_loading_view);
        mContainerManager = new ContainerManager((FrameLayout) view.findViewById(R.id.zapp_common_webview_container));
        mZappImpl = new ZappChatAppHost();
        mProvider = new ViewModelProvider(mFragment);
        onViewModelBound(mProvider);
        onViewCreated(view, mFragment.getArguments());
        onStartObserving();
        return view;
    }

    /** The page's views exist; args are the fragment's arguments. */
    public abstract void onViewCreated(View view, Bundle args);

    public void onViewModelBound(ViewModelProvider provider) {
        mProvider = provider;
    }

    public void onViewModelUnbound(ViewModelProvider provider) {
        mProvider = null;
    }

    /** Starts following the engine's answers: each app context it sends is loaded by the page. */
    public void onStartObserving() {
        if (mProvider == null) {
            return;
        }
        mProvider.get(OpenAppViewModel.class).getZappContextEvent()
                .observe(mFragment.getViewLifecycleOwner(), this::onContextLoaded);
    }

    /** The engine sent the app's context: the page loads the app's home page. */
    public void onContextLoaded(ZappProtos.ZappContext context) {
        mHandler.removeCallbacks(mTimeoutRunnable);
        hideLoadingView();
        if (mZappImpl != null && mContainerManager != null) {
            mZappImpl.loadZappContext(mContainerManager, mFragment, context, null);
        }
    }

    /** No context came in time: the loading cover goes away. */
    public void onLobbyContextTimeout() {
        hideLoadingView();
    }

    public void showLoadingView() {
        if (mLoadingView != null) {
            mLoadingView.setVisibility(View.VISIBLE);
        }
    }

    public void hideLoadingView() {
        if (mLoadingView != null) {
            mLoadingView.setVisibility(View.GONE);
        }
    }

    /** The full-screen view the page shows now, or null. */
    public View getCustomView() {
        return null;
    }

    /** Back goes back in the app's web view while it can; false when the page did not use it. */
    public boolean onbackpressed() {
        ContainerManager.WebViewWrapper wrapper = mContainerManager == null ? null
                : mContainerManager.getCurrentWebViewWrapper();
        WebView webView = wrapper == null ? null : wrapper.getWebView();
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    /** The page goes: the timeout stops, the view models are let go and the web views destroyed. */
    public void onDestroy() {
        mHandler.removeCallbacks(mTimeoutRunnable);
        if (mProvider != null) {
            onViewModelUnbound(mProvider);
        }
        if (mContainerManager != null) {
            mContainerManager.destroy();
        }
    }

    public void onDetach() {
        mHandler.removeCallbacks(mTimeoutRunnable);
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }
}
