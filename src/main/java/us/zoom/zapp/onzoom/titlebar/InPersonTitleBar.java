/*
 * Title bar for in-person events, with chevron, QR, info, aicPlus and refresh buttons plus title
 * and subtitle texts. setup first sets chevron and QR visibility from the main service, then binds
 * listeners, some of them only to buttons already visible. Clicks go through handleClick to an
 * InPersonViewModel, which subclasses swap by overriding getInPersonViewModel. Title and subtitle
 * changes arrive as data through performActionWithData.
 */
package us.zoom.zapp.onzoom.titlebar;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import us.zoom.module.api.IMainService;
import us.zoom.module.api.bridge.aic.IChatAicService;
import us.zoom.proguard.AccessibilityUtils;
import us.zoom.proguard.AicManager;
import us.zoom.proguard.ModuleServiceLoader;
import us.zoom.proguard.NativeListenerUIBase;
import us.zoom.proguard.OnZoomZappInstance;
import us.zoom.proguard.StringUtils;
import us.zoom.proguard.TitleBarViewModel;
import us.zoom.proguard.ZappInstance;
import us.zoom.proguard.ZappInstanceHolder;
import us.zoom.videomeetings.R;
import us.zoom.zapp.onzoom.OnZoomViewModel;

public class InPersonTitleBar extends AbsOnZoomTitleBar {
    private View chevronButton;
    private View qrCodeButton;
    private TextView titleText;
    private TextView subtitleText;
    /**
     * These three are protected so a subclass can change their visibility before setup binds
     * listeners.
     */
    @Nullable
    protected View infoButton;
    @Nullable
    protected View aicPlusButton;
    @Nullable
    protected ImageView refreshButton;

    @NonNull
    @Override
    public TitleBarViewModel createViewModel(Fragment fragment) {
        return getInPersonViewModel(fragment);
    }

    @Override
    public void setup() {
        // update ui
        IMainService mainService = ModuleServiceLoader.load(IMainService.class);
        if (qrCodeButton != null) {
            // Without a main service or a logged-in user the QR button is GONE, and
            // bindClickListeners then leaves it without a listener.
            qrCodeButton.setVisibility(mainService != null && mainService.isUserLogin() ? View.VISIBLE : View.GONE);
        }
        if (chevronButton != null) {
            // Shown only when the main service answers true for this fixed key; a missing service
            // hides it.
            chevronButton.setVisibility(mainService != null && mainService.queryIsLaunchFromSettingsByKey("Evetns")
                    ? View.VISIBLE
                    : View.GONE);
        }
        // Listener binding runs last because it reads the visibility set above.
        super.setup();
    }

    @Override
    public View createView() {
        if (fragment == null) return null;
        Context context = fragment.getContext();
        View view = null;
        if (context != null) {
            // Inflated without a parent view; the result is null when there is no fragment or no
            // context.
            view = LayoutInflater.from(context).inflate(R.layout.zm_zoom_event_inperson_title_layout, null);
        }
        if (view != null) {
            chevronButton = view.findViewById(R.id.ze_btn_chevron);
            qrCodeButton = view.findViewById(R.id.ze_btn_qrcode);
            titleText = view.findViewById(R.id.ze_txt_title);
            subtitleText = view.findViewById(R.id.ze_txt_subtitle);
            infoButton = view.findViewById(R.id.ze_btn_info);
            aicPlusButton = view.findViewById(R.id.ze_btn_aic_plus);
            refreshButton = view.findViewById(R.id.ze_btn_refresh);
        }
        return view;
    }
    
    private void setTitleText(String title) {
        if (titleText != null) {
            titleText.setText(String.valueOf(title));
        }
    }
    
    @Override
    public <T> void performActionWithData(Action action, T loadData) {
        // The chevron, resize and QR actions go to the view model first; title and subtitle are
        // then applied to the views.
        super.performActionWithData(action, loadData);
        switch (action) {
            case MODIFY_TITLE:
                // A title that is not a String, including null, leaves the current title as it is.
                if (loadData instanceof String) {
                    setTitleText((String) loadData);
                }
                break;
            case MODIFY_SUBTITLE:
                if (loadData instanceof String) {
                    setSubtitle((String) loadData);
                } else {
                    setSubtitle((String) null);
                }
                break;
            case MENU_STATUS:
                break;
        }
    }
    
    private void setSubtitle(String subtitle) {
        if (subtitleText == null) return;
        // Empty or null hides the row without clearing its text; a non-empty value shows the row
        // and replaces the text.
        if (!StringUtils.isEmpty(subtitle)) {
            if (subtitleText.getVisibility() != View.VISIBLE) {
                subtitleText.setVisibility(View.VISIBLE);
            }
            subtitleText.setText(subtitle);
            
        } else if (subtitleText.getVisibility() == View.VISIBLE) {
            subtitleText.setVisibility(View.GONE);
        }
    }
    
    private void handleClick(Fragment fragment, InPersonViewModel viewModel, @IdRes int id) {
        if (id == R.id.ze_btn_chevron) {
            viewModel.updateChevron(fragment);
        } else if (id == R.id.ze_btn_qrcode) {
            viewModel.scanQr(fragment);
        } else if (id == R.id.ze_btn_info) {
            viewModel.showHybridInfo();
        } else if (id == R.id.ze_btn_refresh) {
            viewModel.refreshEvents(fragment);
        } else if (id == R.id.ze_btn_aic_plus) {
            // Without a fragment nothing happens. Otherwise the UI context named "events" is
            // registered if the service loads, and the launch with the fragment's activity runs
            // either way.
            if (fragment == null){
                return;
            }
            IChatAicService chatAicservice = ModuleServiceLoader.load(IChatAicService.class);
            if (null != chatAicservice) {
                chatAicservice.registerAicUIContext(new NativeListenerUIBase() {
                    @NonNull
                    @Override
                    public String getUniqueName() {
                        return "events";
                    }
                });
            }
            AicManager.getInstance().launch(fragment.getActivity());
        }
    }

    public InPersonViewModel getInPersonViewModel(Fragment fragment) {
        return (InPersonViewModel) getViewModel(fragment, InPersonViewModel.class);
    }

    @Override
    public void hideChevron() {
        if (chevronButton != null && fragment != null) {
            FragmentActivity activity = fragment.getActivity();
            if (activity != null && AccessibilityUtils.isAccessibilityEnabled(activity)) {
                AccessibilityUtils.setViewVisibility(chevronButton, View.GONE);
            }
        }
    }

    @Override
    public void bindClickListeners() {
        if (chevronButton != null) {
            chevronButton.setOnClickListener(this);
        }
        // QR and info get listeners only if they are visible when binding runs, so a button made
        // visible later stays inactive until bindClickListeners runs again.
        if (qrCodeButton != null && qrCodeButton.getVisibility() == View.VISIBLE) {
            qrCodeButton.setOnClickListener(this);
        }
        if (infoButton != null && infoButton.getVisibility() == View.VISIBLE) {
            infoButton.setOnClickListener(this);
        }
        if (aicPlusButton != null) {
            aicPlusButton.setOnClickListener(this);
        }
        if (refreshButton != null) {
            refreshButton.setOnClickListener(this);
        }
    }
    
    @Override
    public void onClick(View v) {
        if (v == null) return;
        // Clicks that arrive after clear are ignored because the fragment is null.
        if (fragment != null) {
            handleClick(fragment, getInPersonViewModel(fragment), v.getId());
        }
    }

    public static class InPersonViewModel extends TitleBarViewModel {
        public void showHybridInfo() {
            // Only an OnZoomZappInstance offers the listener; any other instance makes this call a
            // no-op.
            ZappInstance zappInstance = ZappInstanceHolder.getInstance();
            if (zappInstance instanceof OnZoomZappInstance) {
                ((OnZoomZappInstance) zappInstance).getListener().onHybridInfoEvent("");
            }
        }
        
        /**
         * Passes a new Object on each call to the OnZoomViewModel scoped to the given fragment.
         */
        public void refreshEvents(@NonNull Fragment fragment) {
            ((OnZoomViewModel) new ViewModelProvider(fragment).get(OnZoomViewModel.class)).setEvent(new Object());
        }
    }
}
