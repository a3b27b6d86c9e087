package us.zoom.proguard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import java.util.HashMap;

import us.zoom.hybrid.safeweb.core.ZmSafeWebView;
import us.zoom.module.data.model.ZmChatAppModel;
import us.zoom.videomeetings.R;
import us.zoom.zapp.data.ZappAppInst;
import us.zoom.zapp.protos.ZappProtos;

/**
 * The UI of a chat app page kept outside its fragment: a title bar, a progress bar and the app's
 * web view. It asks the engine for the app's context (the launcher app's, or the chat app's of the
 * "data" argument) and loads the context's home page when it arrives.
 */
public abstract class BaseZappChatAppUI<T extends Fragment>
        implements ZappChatAppHost.HostCallback, ZappUiListener, ContainerManager.WebViewListener, WebEventListener {
    private final T attachedFragment;
    private final ZappAppInst zappAppInst;
    private ViewGroup titleBarContainer;
    private ProgressBar progressBar;
    private ContainerManager containerManager;
    private ZappChatAppHost zappChatAppHost;
    private ViewModelProvider viewModelProvider;

    protected BaseZappChatAppUI(T fragment, ZappAppInst zappAppInst) {
        this.attachedFragment = fragment;
        this.zappAppInst = zappAppInst;
    }

    public T getAttachedFragment() {
        return attachedFragment;
    }

    public ZappAppInst getZappAppInst() {
        return zappAppInst;
    }

    public ViewGroup getTitleBarContainer() {
        return titleBarContainer;
    }

    public ProgressBar getProgressBar() {
        return progressBar;
    }

    public ContainerManager getContainerManager() {
        return containerManager;
    }

    public ZappChatAppHost getZappChatAppHost() {
        return zappChatAppHost;
    }

    public ViewModelProvider getViewModelProvider() {
        return viewModelProvider;
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.zm_zapp_chat_app_layout, container, false);
        titleBarContainer = root.findViewById(R.id.zapp_common_title_bar);
        progressBar = root.findViewById(R.id.zm_zapp_progress);
        FrameLayout webContainer = root.findViewById(R.id.zapp_common_webview_container);
        containerManager = new ContainerManager(webContainer);
        containerManager.setWebEventListener(this);
        zappChatAppHost = new ZappChatAppHost();
        zappChatAppHost.setHostCallback(this);
        zappChatAppHost.setEnabled(true);
        zappChatAppHost.setUiListener(this);
        zappChatAppHost.setWebViewListener(this);
        containerManager.setWebViewListener(this);

        viewModelProvider = new ViewModelProvider(attachedFragment);
        onProviderAttached(viewModelProvider);
        if (savedInstanceState == null) {
            requestAppContext(viewModelProvider.get(OpenAppViewModel.class));
        }
        return root;
    }

    /** Asks the engine for the context of the page's app; the answer comes to callback. */
    private void requestAppContext(OpenAppViewModel callback) {
        Bundle args = attachedFragment.getArguments();
        if (args == null) {
            return;
        }
        if (args.getBoolean("isLauncherApp", false)) {
            int instanceType = BusinessModuleProvider.getInstance().isSecondaryInstance() ? 1 : 0;
            ZappCommonHolder.getInstance().getCommonZappModule().getCommonZapp()
                    .getZappLauncherContext(instanceType, callback);
        } else {
            ZmChatAppModel.Data data = (ZmChatAppModel.Data) args.getSerializable("data");
            String requestId = ChatAppDataHelper.createRequestId(zappAppInst, data);
            if (requestId != null) {
                ZappCommonHolder.getCallbackManager(zappAppInst).addPendingCallbackUI(requestId, callback);
            }
        }
    }

    /** Hook: the view is there (a subclass wires what it needs). */
    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    /** Hook: the page became visible. */
    public void onStart() {
    }

    /** Hook: provider now serves the page's view models. */
    public void onProviderAttached(ViewModelProvider provider) {
    }

    /** The page no longer serves view models from provider. */
    public void unbindProvider(ViewModelProvider provider) {
        viewModelProvider = null;
    }

    public void onDestroyView() {
        unbindProvider(viewModelProvider);
        if (zappChatAppHost != null) {
            zappChatAppHost.setEnabled(false);
        }
        if (containerManager != null) {
            containerManager.destroy();
        }
    }

    /** Loads the home page of zappCtx; a context without one is an error. */
    public void onZappContextUpdated(ZappProtos.ZappContext zappCtx) {
        if (containerManager == null) {
            return;
        }
        if (zappCtx == null || StringUtils.isEmptyOrNull(zappCtx.getHomeUrl())) {
            showUnknownError();
            return;
        }
        showProgressBar();
        containerManager.openUrl(zappCtx.getAppId(), zappCtx.getHomeUrl(), new HashMap<>());
    }

    /** Hook: a web view for the app was made. */
    @Override
    public void onWebViewCreated(ZmSafeWebView webView, String url) {
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        hideProgressBar();
    }

    @Override
    public void onDismiss() {
        dismissFragment();
    }

    @Override
    public void dismissFragment() {
        if (attachedFragment instanceof DialogFragment) {
            ((DialogFragment) attachedFragment).dismissAllowingStateLoss();
            return;
        }
        FragmentActivity activity = attachedFragment.getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    @Override
    public void showProgressBar() {
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideProgressBar() {
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public int getSmartSummaryType() {
        return 0;
    }

    @Override
    public void onCloseRequested() {
        dismissFragment();
    }

    @Override
    public void showUnknownError() {
        ToastUtils.show(R.string.zm_alert_unknown_error, Toast.LENGTH_LONG);
        dismissFragment();
    }
}
