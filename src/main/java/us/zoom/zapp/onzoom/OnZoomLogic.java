/*
 * Tracks the lobby screen's visibility state, removal flag, page info, host listener and lobby
 * callback, and drives its show, hide and remove navigation. minimize, remove and show2 either
 * finish a SimpleActivity host directly or send a FragmentPage action for ZmOnZoomFragment to
 * IMainService, updating state or flag before that request. isForeground, isBackground and
 * isHidden read back the state those calls leave. clear drops only the host and callback, keeping
 * state, removal flag and page info in place.
 */
package us.zoom.zapp.onzoom;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.belrozo.videobox.SimpleActivity;

import us.zoom.bridge.core.ServiceFactory;
import us.zoom.module.api.IMainService;
import us.zoom.module.api.PageAction;
import us.zoom.proguard.FragmentPage;
import us.zoom.proguard.ModuleServiceLoader;
import us.zoom.proguard.ServiceBridge;
import us.zoom.proguard.SimpleAlertDialog;
import us.zoom.proguard.ZappLifecycleListener;
import us.zoom.proguard.ZappLobbyInfo;
import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.videomeetings.R;

public final class OnZoomLogic {
    private OnZoomModels.PageInfo mPageInfo = null;
    /**
     * Starts in FOREGROND, so a fresh instance reports isForeground true and isHidden false.
     */
    private State mState = State.FOREGROND;
    private boolean mRemoved = false;
    private ZappLifecycleListener mHost;
    private ZappLobbyInfo.LobbyContext mCallback = null;

    /**
     * MINIMIZE wins over a later BACKGROUND: after minimize, setState(BACKGROUND) keeps MINIMIZE,
     * so isBackground stays false while isHidden stays true. FOREGROND or MINIMIZE always replace
     * the current value.
     */
    public void setState(State state) {
        // 如果之前是最小化状态，则优先取最小化状态
        if (mState == State.MINIMIZE && state == State.BACKGROUND) {
            return;
        }
        this.mState = state;
    }

    public ZappLifecycleListener getHost() {
        return mHost;
    }

    public enum State {
        MINIMIZE,
        BACKGROUND,
        FOREGROND
    }

    /**
     * In a SimpleActivity host the activity is finished and the state is left unchanged. Otherwise
     * the state becomes MINIMIZE before the HIDE request, even when no IMainService is available.
     */
    public void minimize(Fragment fragment) {
        Activity activity = fragment.getActivity();
        if (activity instanceof SimpleActivity) {
            activity.finish();
        } else {
            setState(OnZoomLogic.State.MINIMIZE);
            ServiceBridge.getInstance();
            IMainService iMainService = ServiceFactory.getService(IMainService.class);
            if (iMainService != null) {
                iMainService.sinkNavigateFragmentPage(new FragmentPage(PageAction.HIDE, ZmOnZoomFragment.class, ZmOnZoomFragment.class.getName()));
            }
        }
    }

    public interface ConfirmAction {
        void onConfirm();
    }

    public void setRemoved(boolean removed) {
        mRemoved = removed;
    }

    public void setHost(ZappLifecycleListener host) {
        mHost = host;
    }

    public ZappLobbyInfo.LobbyContext getCallback() {
        return mCallback;
    }

    public void setCallback(ZappLobbyInfo.LobbyContext mCallback) {
        this.mCallback = mCallback;
    }

    public void setPageInfo(OnZoomModels.PageInfo pageInfo) {
        mPageInfo = pageInfo;
    }

    /**
     * The removed flag is set first, so isRemoved is true even when the host is a SimpleActivity
     * or IMainService is missing and no REMOVE request is sent.
     */
    public void remove(Fragment fragment) {
        setRemoved(true);
        // 移除 ui
        Activity activity = fragment.getActivity();
        if (activity instanceof SimpleActivity) {
            activity.finish();
        } else {
            IMainService iMainService = (IMainService) ModuleServiceLoader.getService(IMainService.class);
            if (iMainService != null) {
                iMainService.sinkNavigateFragmentPage(new FragmentPage(PageAction.REMOVE, ZmOnZoomFragment.class, ZmOnZoomFragment.class.getName()));
            }
        }
    }

    /**
     * Only the positive button runs confirmAction. The cancel button and cancelling the dialog
     * just dismiss it.
     */
    public void showLobbyConfirmDialog(@NonNull Activity activity, @NonNull ConfirmAction confirmAction){
        SimpleAlertDialog.Builder builder = new SimpleAlertDialog.Builder(activity);
        builder.setTitle(R.string.zm_open_diff_lobby_confirm_dialog_title_432121)
                .setMessage(R.string.zm_open_diff_lobby_confirm_dialog_content_432121)
                .setNegativeButton(R.string.zm_btn_cancel, (dialog, which) -> {
                    // nothing
                })
                .setPositiveButton(R.string.zm_open_diff_lobby_confirm_btn_text_432121, (dialog, which) -> {
                    confirmAction.onConfirm();
                })
                .setCancelable(true)
                .create()
                .show();
    }

    public OnZoomModels.PageInfo getPageInfo() {
        return mPageInfo;
    }

    public boolean isBackground() {
        return mState == State.BACKGROUND;
    }

    public boolean isRemoved() {
        return mRemoved;
    }

    public boolean isForeground() {
        return mState == State.FOREGROND;
    }

    /**
     * True for both MINIMIZE and BACKGROUND, unlike isBackground, which misses the minimized case.
     */
    public boolean isHidden() {
        return mState == State.MINIMIZE || mState == State.BACKGROUND;
    }

    public void clear() {
        mHost = null;
        mCallback = null;
    }

    /**
     * Returns false without touching the state when the front activity is a SimpleActivity.
     * Otherwise the state becomes FOREGROND first, so a missing IMainService yields false with the
     * state already foreground. True means the SHOW request was sent.
     */
    public boolean show2() {
        Activity activity = ZMActivity.getFrontActivity();
        if (activity instanceof SimpleActivity) {
            return false;
        }
        setState(State.FOREGROND);
        ServiceBridge.getInstance();
        IMainService iMainService = ServiceFactory.getService(IMainService.class);
        if (iMainService != null) {
            iMainService.sinkNavigateFragmentPage(new FragmentPage(PageAction.SHOW, ZmOnZoomFragment.class, ZmOnZoomFragment.class.getName()));
            return true;
        }
        return false;
    }
}
