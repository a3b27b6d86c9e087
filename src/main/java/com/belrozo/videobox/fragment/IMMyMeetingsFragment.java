/*
 * Runs the scheduled-meetings screen: a meeting list, a toolbar, a PMI button that opens a context
 * menu, an AIC plus button, a calendar-authorization banner, a two-way calendar sync tip and a
 * room pairing panel. onCreate binds the activity-scoped list view model and the AIC tab state.
 * onCreateView binds views and registers listeners, and onDestroyView, onDestroy and onPause
 * remove most of them again, so a new registration should be paired the same way. Callbacks from
 * the meeting core, the room manager and the permission system are queued as EventAction objects
 * on an EventTaskManager. When they run, they reach private methods through the static forward
 * helpers, which take the target fragment as a parameter.
 */
package com.belrozo.videobox.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import com.belrozo.videobox.MeetingInfoActivity;
import com.belrozo.videobox.SimpleActivity;
import com.belrozo.videobox.VideoBoxApplication;
import com.belrozo.videobox.common.user.PTUserProfile;
import com.belrozo.videobox.ptapp.MeetingHelper;
import com.belrozo.videobox.ptapp.MeetingInfoProtos;
import com.belrozo.videobox.ptapp.PTUI;
import com.belrozo.videobox.ptapp.ZMPTIMeetingMgr;
import com.belrozo.videobox.ptapp.ZmPTApp;
import com.belrozo.videobox.ptapp.ZmZREventModel;
import com.belrozo.videobox.ptapp.ZmZRMgr;
import com.belrozo.videobox.ptapp.zr.SimpleZRMgrListener;
import com.belrozo.videobox.ptapp.zr.ZmZRDialogUtil;
import com.belrozo.videobox.view.ScheduledMeetingItem;
import com.belrozo.videobox.view.meetinglist.ChatMeetToolbar;
import com.belrozo.videobox.view.meetinglist.ZmMeetingListView;
import com.belrozo.videobox.view.meetinglist.ZmMeetingListViewModel;
import com.belrozo.videobox.view.panel.ZmPairRoomPanel;

import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

import us.zoom.aicplus.pt.data.TabletTabGroup;
import us.zoom.aicplus.pt.viewmodel.AicPlusNormalViewModel;
import us.zoom.annotation.ZmRoute;
import us.zoom.asyncview.ViewCacheManager;
import us.zoom.bridge.core.interfaces.service.PathReplaceInterceptorRegisterService;
import us.zoom.business.tab.ZMTabAction;
import us.zoom.libtools.storage.PreferenceUtil;
import us.zoom.libtools.utils.ZmDeviceUtils;
import us.zoom.libtools.utils.ZmMimeTypeUtils;
import us.zoom.module.api.bridge.aic.IAicUIContext;
import us.zoom.module.api.bridge.aic.IChatAicService;
import us.zoom.module.api.navigation.ExportablePageEnum;
import us.zoom.module.api.sign.IZmSignService;
import us.zoom.module.api.zr.IZRCService;
import us.zoom.module.api.zr.IZmZRService;
import us.zoom.proguard.AccessibilityUtils;
import us.zoom.proguard.AicConfigCallback;
import us.zoom.proguard.AicManager;
import us.zoom.proguard.AicPlusTabState;
import us.zoom.proguard.DialogUtils;
import us.zoom.proguard.EditPMIFragment;
import us.zoom.proguard.ErrorLogger;
import us.zoom.proguard.EventAction;
import us.zoom.proguard.EventBusManager;
import us.zoom.proguard.EventTaskManager;
import us.zoom.proguard.ExternalLinkUtils;
import us.zoom.proguard.IPairRoomPanelListener;
import us.zoom.proguard.IZMTabListener;
import us.zoom.proguard.InvitationContentBuilder;
import us.zoom.proguard.LazyHolder;
import us.zoom.proguard.LinkTextUtils;
import us.zoom.proguard.Logger2;
import us.zoom.proguard.MeetingStarter;
import us.zoom.proguard.MeetingTracker;
import us.zoom.proguard.MessageTemplate;
import us.zoom.proguard.ModuleServiceLoader;
import us.zoom.proguard.ContextMenuListener;
import us.zoom.proguard.PMIHelper;
import us.zoom.proguard.PMIStateHelper;
import us.zoom.proguard.PairedRoomDialog;
import us.zoom.proguard.PathReplaceInterceptor;
import us.zoom.proguard.FragmentDialogUtil;
import us.zoom.proguard.ResourceUtils;
import us.zoom.proguard.ServiceFinder;
import us.zoom.proguard.UIElement;
import us.zoom.proguard.StringUtils;
import us.zoom.proguard.UserProfileProvider;
import us.zoom.proguard.WebPageUtils;
import us.zoom.proguard.ZMAlertDialog;
import us.zoom.proguard.ContextMenuDialog;
import us.zoom.proguard.BaseContextMenuItem;
import us.zoom.proguard.ZMTabParam;
import us.zoom.proguard.ZRAudioPermissionDialog;
import us.zoom.proguard.ZRErrorDialog;
import us.zoom.proguard.ZappLifecycleListener;
import us.zoom.proguard.ZmAppEvent;
import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.uicommon.adapter.ZMMenuAdapter;
import us.zoom.uicommon.fragment.InviteShareFragment;
import us.zoom.uicommon.fragment.ZMTabBaseFragment;
import us.zoom.videomeetings.R;
import us.zoom.zmsg.ptapp.ZoomLogEventTracking;

/**
 * 说明:我召开的会议界面;
 *
 */
@ZmRoute(path = "/zschedule/fragment/imMyMeeting")
public class IMMyMeetingsFragment extends ZMTabBaseFragment
        implements View.OnClickListener, IPairRoomPanelListener, PTUI.ICalendarAuthListener,
        PTUI.IPTMeetingListener, ZappLifecycleListener, IZMTabListener {

    /**
     * Log tag, also passed to ServiceFinder when the pairing service is looked up.
     */
    private static final String TAG = "IMMyMeetingsFragment";
    /**
     * Argument key read in onCreateView; showFragment and showActivity set it to true, and without
     * it the back button is hidden.
     */
    public static final String SHOW_BACK_BUTTON_KEY = "showBackButton";
    /**
     * Request code for the RECORD_AUDIO request made from the pairing tip dialog;
     * handlePermissionResult acts on no other code.
     */
    private static final int REQUEST_RECORD_AUDIO = 1000;

    private View backButton;
    private TextView titleView;
    private View pmiButton;
    /**
     * Its visibility is written from four places: the list-change observer, onCreateView,
     * aicConfigCallback and updateAicPlusButton.
     */
    private AppCompatImageView aicPlusButton;
    /**
     * Banner for calendar authorization results; clicking it opens the profile's calendar auth URL
     * through onClickCalAuthExpired.
     */
    private TextView calAuthExpiredMsg;
    private ChatMeetToolbar toolbar;
    private View meetingListContainer;
    /**
     * Room pairing panel; this fragment is its listener and receives its detect and paired-room
     * clicks.
     */
    private ZmPairRoomPanel pairRoomPanel;
    private ZmMeetingListView meetingListView;

    // 双向同步日历提示
    private View biDirectionalPanel;
    /**
     * Text of the two-way sync tip, with links filled in by initBiDirectionalView; its panel is
     * shown or hidden by refreshBiSyncCalendar.
     */
    private TextView biDirectionalText;
    private AppCompatImageView closeBiDirectionalButton;

    /**
     * Set in onCreate only when an activity is attached, and set back to null in onDestroy after
     * detaching, so it can be null outside that window.
     */
    private ZmMeetingListViewModel meetingListViewModel;

    /**
     * Receives ZmAppEvent posts through the EventBusManager registration made in onCreateView; the
     * body does nothing with them.
     */
    @B5.g_2
    public void onEvent(ZmAppEvent event) {
    }

    /**
     * Opens this screen inside a SimpleActivity from another fragment with showBackButton set, so
     * the back button stays visible and closes the host.
     */
    public static void showFragment(Fragment fragment) {
        Bundle args = new Bundle();
        args.putBoolean(SHOW_BACK_BUTTON_KEY, true);
        SimpleActivity.show(fragment, IMMyMeetingsFragment.class.getName(), args,
                0, true);
    }

    /**
     * Same as showFragment but started from a ZMActivity; both pass request code 0.
     */
    public static void showActivity(ZMActivity activity) {
        Bundle args = new Bundle();
        args.putBoolean(SHOW_BACK_BUTTON_KEY, true);
        SimpleActivity.show(activity, IMMyMeetingsFragment.class.getName(), args,
                0, true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Marks the fragment as not shown as a dialog; closeFragment reads this flag and therefore
        // finishes the host activity instead of dismissing.
        setShowsDialog(false);
        // Status listener on the meeting manager; onDestroy removes it.
        ZMPTIMeetingMgr.getInstance().addIPTUIStatusListener(this);
        FragmentActivity act = getActivity();
        if (act != null) {
            // The view model is scoped to the activity and observed with this fragment as owner.
            // View fields may still be null when callbacks arrive, which is why every
            // view field is null-checked before use.
            meetingListViewModel = new ViewModelProvider(act).get(ZmMeetingListViewModel.class);

            Logger2.e(TAG, " onCreate mMeetingListViewModel=="+meetingListViewModel);

            // Makes the view model an observer of the activity lifecycle; onDestroy removes it
            // with the same activity.
            act.getLifecycle().addObserver(meetingListViewModel);
            // Runs after each list change, but only re-evaluates a button that is not currently
            // visible, so this path never hides a visible PMI or AIC plus button.
            meetingListViewModel.getMeetingListChanged().observeEvent(this, aBoolean -> {
                if (pmiButton != null && pmiButton.getVisibility() != View.VISIBLE) {
                    updatePmiVisibility();
                }
                if (IMMyMeetingsFragment.this.aicPlusButton != null && IMMyMeetingsFragment.this.aicPlusButton.getVisibility() != View.VISIBLE) {
                    AicPlusTabState state = (AicPlusTabState) new ViewModelProvider(act)
                            .get(AicPlusNormalViewModel.class).getTabState().getValue();
                    // Parsed as (state != null && group == MEETINGS) ? isVisible() : true. A null
                    // state, or a state for any other tab group, counts as visible, so the button
                    // then depends only on whether AIC is enabled.
                    boolean visible = state != null && state.getTabGroup() == TabletTabGroup.MEETINGS
                            ? state.isVisible() : true;
                    IMMyMeetingsFragment.this.aicPlusButton.setVisibility(visible && AicManager.getInstance().isAicEnabled() ? View.VISIBLE : View.GONE);
                }
            });
            // Later tab-state values go through refreshAicPlusButton, which ignores states that
            // belong to other tab groups.
            new ViewModelProvider(act).get(AicPlusNormalViewModel.class).getTabState().observe(this,
                    state -> refreshAicPlusButton(this, (AicPlusTabState) state));
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Layout inflation goes through the shared ViewCacheManager, fetched lazily from its
        // holder.
        ViewCacheManager viewCacheManager = (ViewCacheManager) LazyHolder.get(ViewCacheManager.INSTANCE_LAZY);
        View root = viewCacheManager.inflate(inflater, container, R.layout.zm_my_meetings);
        titleView = root.findViewById(R.id.txtTitle);
        backButton = root.findViewById(R.id.btnBack);
        pmiButton = root.findViewById(R.id.btnPMI);
        aicPlusButton = root.findViewById(R.id.btn_meetings_aic_plus);
        calAuthExpiredMsg = root.findViewById(R.id.txtCalAuthExpiredMsg);
        toolbar = root.findViewById(R.id.linearMeetToolbar);
        meetingListContainer = root.findViewById(R.id.meetingListContainer);
        pairRoomPanel = root.findViewById(R.id.panelPairRoom);
        meetingListView = root.findViewById(R.id.scheduledMeetingsView);

        biDirectionalPanel = root.findViewById(R.id.panelBiDirectional);
        biDirectionalText = root.findViewById(R.id.txtBiDirectional);
        closeBiDirectionalButton = root.findViewById(R.id.imCloseBi);

        if (meetingListView != null) {
            // Gives the list view a parent fragment manager; onDestroyView sets it back to null.
            meetingListView.setParentFragmentMgr(getFragmentManagerByType(1));
        }

        // pmiButton, calAuthExpiredMsg and backButton are used here without null checks, so the
        // zm_my_meetings layout must contain all three.
        pmiButton.setOnClickListener(this);
        if (aicPlusButton != null) {
            // Tablets get the white-on-dark icon variant; phones get the default icon.
            aicPlusButton.setImageResource(ZmDeviceUtils.isTabletNew(getActivity()) ?
                    R.drawable.icon_pt_aic_plus_white_dark : R.drawable.icon_pt_aic_plus);
            // Applies the same visibility rule as the list-change observer in onCreate.
            // requireActivity throws if the fragment is not attached.
            AicPlusTabState state = (AicPlusTabState) new ViewModelProvider(requireActivity())
                    .get(AicPlusNormalViewModel.class).getTabState().getValue();
            boolean visible = state != null && state.getTabGroup() == TabletTabGroup.MEETINGS
                    ? state.isVisible() : true;
            aicPlusButton.setVisibility(visible && AicManager.getInstance().isAicEnabled() ? View.VISIBLE : View.GONE);
            aicPlusButton.setOnClickListener(this);
        }
        IChatAicService chatAicService = (IChatAicService) ModuleServiceLoader.getService(IChatAicService.class);
        if (chatAicService != null) {
            // aicConfigCallback re-applies the visibility rule whenever the AIC configuration
            // changes; onDestroyView unregisters it.
            chatAicService.registerAicConfigCallback(aicConfigCallback);
        }
        calAuthExpiredMsg.setOnClickListener(this);
        backButton.setOnClickListener(this);
        // Room detection listener; onDestroyView removes it.
        ZmZRMgr.getInstance().addZRDetectListener(zrMgrListener);
        // Added on each view creation but removed only in onDestroy.
        PTUI.getInstance().addPTMeetingListener(this);
        if (pairRoomPanel != null) {
            pairRoomPanel.setListener(this);
        }
        if (toolbar != null) {
            toolbar.setParentFragment(this);
            toolbar.setAccessibilityDelegate(new View.AccessibilityDelegate() {
                @Override
                public void onInitializeAccessibilityNodeInfo(View host,
                        AccessibilityNodeInfo info) {
                    super.onInitializeAccessibilityNodeInfo(host, info);
                    // Reports the toolbar as a collection with zero rows and one column per
                    // visible button, not hierarchical and with no selection mode.
                    info.setCollectionInfo(
                            AccessibilityNodeInfo.CollectionInfo.obtain(0,
                                    getToolbar(IMMyMeetingsFragment.this).getVisibilityBtnCount(),
                                    false, 0));
                }
            });
            toolbar.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
        }
        // On tablets the title bar is transparent, and both the toolbar and the PMI button are
        // hidden. updatePmiVisibility returns early on tablets, so the PMI button stays hidden.
        if (ZmDeviceUtils.isTabletNew(VideoBoxApplication.getNonNullInstance())) {
            root.findViewById(R.id.titleBar).setBackgroundColor(
                    getResources().getColor(R.color.zm_transparent));
            if (titleView != null) {
                titleView.setTextColor(getResources().getColor(R.color.zm_v2_txt_primary));
            }
            if (toolbar != null) {
                toolbar.setVisibility(View.GONE);
            }
            if (pmiButton != null) {
                pmiButton.setVisibility(View.GONE);
            }
        }
        if (meetingListContainer != null) {
            meetingListContainer.setVisibility(View.VISIBLE);
        }
        Bundle bundle = getArguments();
        // For example, a fragment created with no arguments, or with showBackButton set to false,
        // loses its back button; only the two show helpers keep it.
        if (bundle == null || !bundle.getBoolean(SHOW_BACK_BUTTON_KEY, false)) {
            // In Fragment mode, back button should be hidden.
            backButton.setVisibility(View.GONE);
        }

        // Balanced by the unregister call in onDestroyView.
        EventBusManager.getInstance().register(this);
        initBiDirectionalView();
        // Applies the calendar auth result already held by the profile. Later results arrive
        // through onCalendarEventResult.
        refreshCalendarAuthResult();
        return root;
    }

    private void initBiDirectionalView() {
        if (closeBiDirectionalButton != null) {
            closeBiDirectionalButton.setOnClickListener(this);
        }

        // The tip text is built only when the sign service and the text view both exist; otherwise
        // the panel keeps its layout text.
        IZmSignService service = (IZmSignService) ModuleServiceLoader.getService(IZmSignService.class);
        if (biDirectionalText != null && service != null) {
            String learnMoreUrl = getString(R.string.zm_bi_directional_learn_more_827368);
            String url = getString(R.string.zm_bi_directional_this_setting_827368);
            url = "https://" + service.getLoginApp().getWebDomain() + url;
            Logger2.e(TAG, "initBiDirectionalView thisSettingUrl==" + url + ",learnMoreUrl==" + learnMoreUrl);
            // The format string takes the settings URL first and the learn-more URL second.
            String strText = getString(R.string.zm_lbl_bi_directional_service_warn_827368,new Object[]{url,learnMoreUrl});
            biDirectionalText.setMovementMethod(LinkMovementMethod.getInstance());
            // Each link span opens its URL in a web page inside the host, and only when the host
            // is a ZMActivity; other hosts ignore the click.
            SpannableStringBuilder stringBuilder = LinkTextUtils.buildLinkText(getActivity(), strText,
                    (view1, urlText, titleText) -> {
                        FragmentActivity activity = getActivity();
                        if (activity instanceof ZMActivity) {
                            WebPageUtils.openInActivity(((ZMActivity)activity), urlText, titleText);
                        }
            },R.color.zm_v2_txt_action,true);
            Logger2.e(TAG, "initBiDirectionalView stringBuilder==" + stringBuilder);
            biDirectionalText.setText(stringBuilder);
            String finalUrl = url;
            // With accessibility enabled, tapping the whole text opens showBiDirectionalDialog,
            // which offers both links as buttons.
            if(AccessibilityUtils.isAccessibilityEnabled(getContext())) {
                biDirectionalText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        forwardBiDirectionalDialog(IMMyMeetingsFragment.this,finalUrl,learnMoreUrl);
                    }
                });
            }
        }
    }

    private void startAicPlus() {
        IChatAicService chatAicService = (IChatAicService) ModuleServiceLoader.getService(IChatAicService.class);
        if (chatAicService != null) {
            // Registers the UI context named "meetings" before launching; onDestroyView
            // unregisters it.
            chatAicService.registerAicUIContext(new IAicUIContext() {
                @Override
                public String getUniqueName() {
                    return "meetings";
                }
            });
        }
        AicManager.getInstance().launch(getActivity());
    }

    private final AicConfigCallback aicConfigCallback = new AicConfigCallback() {
        @Override
        public void onConfigChanged() {
            // Uses requireActivity, so it relies on being unregistered in onDestroyView before the
            // fragment detaches.
            AicPlusTabState state = (AicPlusTabState) new ViewModelProvider(requireActivity())
                    .get(AicPlusNormalViewModel.class).getTabState().getValue();
            boolean visible = state != null && state.getTabGroup() == TabletTabGroup.MEETINGS
                    ? state.isVisible() : true;
            View button = getAicPlusButton(IMMyMeetingsFragment.this);
            if (button != null) {
                button.setVisibility(visible && AicManager.getInstance().isAicEnabled() ? View.VISIBLE : View.GONE);
            }
        }
    };

    private void closeFragment() {
        // Dismisses when shown as a dialog, otherwise finishes the host activity; onCreate sets
        // the dialog flag to false.
        if (getShowsDialog()) {
            dismiss();
        } else {
            Activity activity = getActivity();
            if (activity != null) {
                activity.finish();
            }
        }
    }

    private void onClickBtnPMI() {
        Logger2.e("IMMyMeetingsFragment", "onClickBtnPMI() called");
        // Each guard below logs the reason and returns without showing a menu.
        if (!PMIHelper.canShowPMIButton()) {
            Logger2.e("IMMyMeetingsFragment", "onClickBtnPMI() return, !canShowPMIButton()");
            return;
        }

        ScheduledMeetingItem pmiItem = PMIHelper.getPMIItem();
        if (pmiItem == null) {
            Logger2.e("IMMyMeetingsFragment", "onClickBtnPMI() return, pmiItem == null");
            return;
        }

        Context context = getContext();
        if (context == null) {
            Logger2.e("IMMyMeetingsFragment", "onClickBtnPMI() return, context == null");
            return;
        }

        FragmentManager fragmentManager = getFragmentManager();
        if (fragmentManager == null) {
            Logger2.e("IMMyMeetingsFragment", "onClickBtnPMI() return, fragmentManager == null");
            return;
        }

        final ZMMenuAdapter<MeetingMenuItem> menu = new ZMMenuAdapter<>(getContext(), pmiItem);
        long meetingNo = ZmPTApp.getInstance().getConfApp().getActiveMeetingNo();
        String meetingId = ZmPTApp.getInstance().getConfApp().getActiveCallId();
        int pmiState = PMIStateHelper.getPMIState();
        // The PMI counts as the active meeting when its number equals the active meeting number or
        // its ID equals the active call ID.
        if (meetingNo == pmiItem.getMeetingNo() || (meetingId != null && meetingId.equals(pmiItem.getId()))) {

            // For the active PMI, state 2 offers Return to meeting, state 1 offers no entry and
            // any other state offers Start. For an inactive PMI, any state but 1 offers Start. For
            // example, with state 1 the menu holds only Send invitation and Edit.
            if (pmiState == 2) {
                menu.add(new MeetingMenuItem(pmiItem, context.getString(R.string.zm_btn_return_to_conf),
                        MeetingMenuItem.ACTION_RETURN_TO_MEETING));
            } else if (pmiState != 1) {
                menu.add(new MeetingMenuItem(pmiItem, context.getString(R.string.zm_btn_start_meeting),
                        MeetingMenuItem.ACTION_START_MEETING));
            }
        } else {
            if (pmiState != 1) {
                menu.add(new MeetingMenuItem(pmiItem, context.getString(R.string.zm_btn_start_meeting),
                        MeetingMenuItem.ACTION_START_MEETING));
            }
        }

        // Send invitation and Edit are added in every case, after the start or return entry.
        menu.add(new MeetingMenuItem(pmiItem, context.getString(R.string.zm_btn_send_invitation),
                MeetingMenuItem.ACTION_SEND_INVITATION));
        menu.add(new MeetingMenuItem(pmiItem, context.getString(R.string.zm_title_edit_meeting),
                MeetingMenuItem.ACTION_EDIT_MEETING));

        // The header shows the PMI number and the vanity URL, built by createContextMenuHeader.
        ContextMenuDialog contextMenu = new ContextMenuDialog.Builder(context).setTheme(
                0).setHeaderView(createContextMenuHeader(context, pmiItem)).setMenu(menu,
                new ContextMenuListener() {
                    @Override
                    public void onContextMenuClick(View v, int pos) {
                        MeetingMenuItem item = menu.getItem(pos);
                        if (item != null) {
                            // Goes through the static forwarder, which calls
                            // onClickContextMenuItem on this fragment.
                            forwardContextMenuItem(IMMyMeetingsFragment.this, item);
                        }
                    }
                }).create();

        contextMenu.show(fragmentManager);
    }

    private View createContextMenuHeader(Context context, ScheduledMeetingItem item) {
        View v = View.inflate(context, R.layout.zm_pmi_meeting_context_menu_title, null);
        TextView meetingIdit = v.findViewById(R.id.txtMeetingNo);
        TextView vanityUrlView = v.findViewById(R.id.txtVanityURL);
        if (meetingIdit != null) {
            long number = item.getMeetingNo();
            // Numbers longer than ten digits use the grouping type from a config resource (default
            // 0); shorter ones use 0. For example, an 11-digit number is grouped and a 10-digit
            // one is not.
            boolean bGrouping = String.valueOf(number).length() > 10;
            int groupingType = bGrouping ? ResourceUtils.getInteger(context,
                    R.integer.zm_config_long_meeting_id_format_type, 0) : 0;
            meetingIdit.setText(StringUtils.formatConfNumber(number, groupingType));
        }
        if (vanityUrlView != null) {
            String vanityURL = null;
            PTUserProfile ptUserProfile = UserProfileProvider.getUserProfile();
            if (ptUserProfile != null) {
                vanityURL = ptUserProfile.getVanityURL();
            }
            // The vanity URL line is hidden when there is no profile or the URL is empty or null.
            if (StringUtils.isEmptyOrNull(vanityURL)) {
                vanityUrlView.setVisibility(View.GONE);
            } else {
                vanityUrlView.setVisibility(View.VISIBLE);
                vanityUrlView.setText(vanityURL);
            }
        }
        return v;
    }

    private void onClickContextMenuItem(MeetingMenuItem item) {
        Logger2.e("IMMyMeetingsFragment", "onClickContextMenuItem() called with: item = [" + item + "]");
        // Dispatches on the four MeetingMenuItem actions; any other action value does nothing.
        if (item.getAction() == MeetingMenuItem.ACTION_START_MEETING) {
            startMeeting(item);
        } else if (item.getAction() == MeetingMenuItem.ACTION_RETURN_TO_MEETING) {
            returnToMeeting(item);
        } else if (item.getAction() == MeetingMenuItem.ACTION_SEND_INVITATION) {
            sendInvitation(item);
        } else if (item.getAction() == MeetingMenuItem.ACTION_EDIT_MEETING) {
            editMeeting(item);
        }
    }

    private void returnToMeeting(final MeetingMenuItem item) {
        // Returning to a running meeting goes through the same MeetingStarter path as starting it.
        startMeeting(item);
    }

    private void sendInvitation(final MeetingMenuItem item) {
        Context context = getContext();
        if (context == null) {
            Logger2.e("IMMyMeetingsFragment", "onClickPMIStartMeeting() return, context = null");
            return;
        }

        ScheduledMeetingItem schItem = item.getMeetingItem();
        InvitationContentBuilder.build(context, schItem, true);
        String subject = context.getString(R.string.zm_title_meeting_invitation_email_topic, schItem.getTopic());
        context.getString(R.string.zm_lbl_add_invitees);
        MeetingHelper meetingHelper = ZmPTApp.getInstance().getConfApp().getMeetingHelper();
        if (meetingHelper != null) {
            schItem.setInvitationEmailContentWithTime(InvitationContentBuilder.build(context,schItem,true));
            MeetingInfoProtos.MeetingInfoProto meetingInfo = schItem.toMeetingInfo();
            ZmMimeTypeUtils.EventRepeatType repeat = ScheduledMeetingItem.zoomRepeatTypeToNativeRepeatType(schItem.getRepeatType());
            // No ICS file is created for extend type 1, or for a recurring meeting whose repeat
            // type has no native equivalent. Otherwise the file is named from a resource and uses
            // the device's default time zone.
            if (schItem.getExtendMeetingType() == 1
                    || schItem.isRecurring() && repeat == ZmMimeTypeUtils.EventRepeatType.NONE) {
            } else {
                String filename = context.getString(R.string.zm_meeting_invitation_ics_name);
                meetingHelper.createIcsFileFromMeeting(meetingInfo, new String[]{filename},
                        TimeZone.getDefault().getID(), 0, "");
            }
        }
        String joinMeetingUrl = schItem.getJoinMeetingUrl();
        String message = context.getString(R.string.zm_msg_sms_invite_scheduled_meeting);
        long meetingNo = schItem.getMeetingNo();
        // The SMS template is filled from these two keys: the join URL, and the meeting number as
        // decimal text.
        HashMap<String, String> maps = new HashMap<>();
        maps.put("joinMeetingUrl", joinMeetingUrl);
        maps.put("meetingId", String.valueOf(meetingNo));
        // Casts the context to ZMActivity, so this path expects the fragment to be hosted by a
        // ZMActivity.
        InviteShareFragment.show(subject, new MessageTemplate(message).format(maps), (ZMActivity) context);
        MeetingTracker.trackSendInvitation();
    }

    private void editMeeting(final MeetingMenuItem item) {
        FragmentActivity context = getActivity();
        if (context == null) {
            Logger2.e("IMMyMeetingsFragment", "onClickPMIStartMeeting() return, context = null");
            return;
        }
        // Opens EditPMIFragment in a SimpleActivity; hosts that are not a ZMActivity get nothing.
        if (context instanceof ZMActivity) {
            SimpleActivity.show(((ZMActivity) context), EditPMIFragment.class.getName(), null, 0, true);
        }
    }


    private void startMeeting(final MeetingMenuItem item) {
        Context context = getContext();
        if (context == null) {
            Logger2.e("IMMyMeetingsFragment", "onClickPMIStartMeeting() return, context = null");
            return;
        }
        // Starts the meeting through MeetingStarter and then records the start with
        // MeetingTracker.
        MeetingStarter.startMeeting(context, item.getMeetingItem());
        MeetingTracker.trackStartMeeting();
    }

    @Override
    public void onClick(View v) {

        // Dispatches on the view ID; the five IDs match the listeners set in onCreateView and
        // initBiDirectionalView.
        int id = v.getId();
        if (id == R.id.btnPMI) {
            onClickBtnPMI();
        } else if (id == R.id.btnBack) {
            closeFragment();
        } else if (id == R.id.txtCalAuthExpiredMsg) {
            onClickCalAuthExpired();
        } else if (id == R.id.imCloseBi) {
            onCloseBiDirectional();
        } else if (id == R.id.btn_meetings_aic_plus) {
            startAicPlus();
        }

    }

    /**
     * 双向同步日历文案点击事件
     */
    private void openBiDirectionalLink(String url, String strTitle) {
        // Does nothing once the fragment is detached, because opening a web page needs this
        // fragment attached.
        if (!isAdded()) {
            return;
        }
        WebPageUtils.openInFragment(this,url,strTitle);
    }

    private void showBiDirectionalDialog(String url,String strTitle) {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        ZMAlertDialog.Builder builder = new ZMAlertDialog.Builder(activity);
        // The positive button opens the settings URL and the negative button opens the learn-more
        // URL, each titled with its own button label. Back cancels the dialog, but an outside
        // touch does not.
        ZMAlertDialog dlg = builder.setTitle(R.string.zm_context_menu_title_130965).setCancelable(true).setVerticalOptionStyle(true)
        .setPositiveButton(R.string.zm_ax_bi_directional_this_setting_827368,(dialog,id) ->
                forwardOpenLink(IMMyMeetingsFragment.this,url,getString(R.string.zm_ax_bi_directional_this_setting_827368)))
                .setNegativeButton(R.string.zm_subscription_dialog_btn_ok_287238,(dialog,id) ->
                        forwardOpenLink(IMMyMeetingsFragment.this,strTitle,getString(R.string.zm_subscription_dialog_btn_ok_287238)))
                .create();
        dlg.setCanceledOnTouchOutside(false);
        dlg.show();
    }
    //-----------pairRoom------------------------------

    private SimpleZRMgrListener zrMgrListener = new SimpleZRMgrListener() {
        @Override
        public void onDetectZoomRoomStateChange() {
            registerPairZRListener(true);
        }

        @Override
        public void onMyDeviceListUpdate() {
            registerPairZRListener(true);

        }

        @Override
        public void onPairedZRInfoCleared() {
            registerPairZRListener(true);
        }

        @Override
        public void onZRConfChange() {
            registerPairZRListener(false);
        }
    };

    /**
     * The flag does not add or remove a listener; it only picks push or pushLater for the same
     * refreshPairRoom action. Nothing is queued when no EventTaskManager is available.
     */
    private void registerPairZRListener(boolean add) {
        EventTaskManager eventTaskManager = getEventTaskManager();
        if (eventTaskManager == null) {
            return;
        }
        if (add) {
            eventTaskManager.push(new EventAction("onPairZRChange") {
                @Override
                public void run(UIElement target) {
                    // Runs only against a target that is this fragment type, so the action does
                    // nothing for other UI elements.
                    if (!(target instanceof IMMyMeetingsFragment)) {
                        return;
                    }
                    ((IMMyMeetingsFragment) target).refreshPairRoom();
                }
            });
        } else {
            eventTaskManager.pushLater(new EventAction("onPairZRChange") {
                @Override
                public void run(UIElement target) {
                    if (!(target instanceof IMMyMeetingsFragment)) {
                        return;
                    }
                    ((IMMyMeetingsFragment) target).refreshPairRoom();
                }
            });
        }
    }


    /**
     * Refreshes the panel, lets the room service show its in-progress dialog or action, then
     * checks the detection state.
     */
    public void refreshPairRoom() {
        if (pairRoomPanel != null) {
            pairRoomPanel.refresh();
        }
        IZmZRService service = (IZmZRService) ModuleServiceLoader.getService(IZmZRService.class);
        FragmentActivity activity = getActivity();
        if (service != null && activity != null) {
            service.showPairedRoomInProgressDialogOrAction(activity,
                    activity.getSupportFragmentManager());
        }
        onDetectZoomRoomStateChange();
    }

    private void onDetectZoomRoomStateChange() {

        IZmZRService.ZRDetectState state = ZmZRMgr.getInstance().getState();
        Logger2.e("IMMyMeetingsFragment", "onDetectZoomRoomStateChange, state = " + state);
        // Only Detected_By_QRCode is handled. If there is no paired room info, an error dialog of
        // type 1 with the manager's error code is shown in a ZMActivity host. The pair state is
        // then reset whether or not the dialog appeared.
        switch (state) {
            case Detected_By_QRCode:
                if (!ZmZRMgr.getInstance().hasPairedZRInfo()) {
                    Activity activity = getActivity();
                    if (activity instanceof ZMActivity) {
                        int errorCode = ZmZRMgr.getInstance().getErrCode();
                        ZRErrorDialog.show(((ZMActivity) activity).getSupportFragmentManager(), 1,
                                errorCode);
                    }
                }
                ZmZRMgr.getInstance().resetPairState();
                break;
            default:
                break;
        }
    }

    private void detectZoomRoomForZRC() {
        Logger2.e("IMMyMeetingsFragment", "detectZoomRoomForZRC");
        // Tags the detection request with fixed source, location, feature and event codes for the
        // room manager.
        ZmZREventModel event = new ZmZREventModel();
        event.setEventSource(8);
        event.setEventLocation(10);
        event.setFeatureName(51);
        event.setEventName(92);
        ZmZRMgr.getInstance().detectZoomRoomForZRC("", "", event);
    }

    @Override
    public void onClickDetectZoomRoom() {
        // Without RECORD_AUDIO, detection is not started here. It can restart only from
        // handlePermissionResult after a grant.
        if (checkSelfPermission("android.permission.RECORD_AUDIO")
                != PackageManager.PERMISSION_GRANTED) {
            Context context = getContext();
            if (context instanceof ZMActivity) {
                boolean hadShowed = PreferenceUtil.readBooleanValue(
                        "ZM_APP_PERMISSIONS_ZR_ULTRASOUND_KEY", false);
                Logger2.e("IMMyMeetingsFragment", "ZRRequireRecordPermissionTipDialog hadShowed = " + hadShowed);
                // The explanatory tip is shown once. Both Allow and Deny set the preference, so
                // later attempts go straight to ZRAudioPermissionDialog.
                if (!hadShowed) {
                    ZMActivity act = (ZMActivity) context;
                    String text = getString(R.string.zm_zr_require_audio_permission_msg_643573);
                    ZRRequireRecordPermissionTipDialog.Callback result = new ZRRequireRecordPermissionTipDialog.Callback() {
                        @Override
                        public void onAllowed() {
                            Logger2.e("IMMyMeetingsFragment", "ZRRequireRecordPermissionTipDialog allowed");
                            // Requests under REQUEST_RECORD_AUDIO so that handlePermissionResult
                            // can recognize the answer.
                            zm_requestPermissions(new String[]{"android.permission.RECORD_AUDIO"},
                                    REQUEST_RECORD_AUDIO);
                            PreferenceUtil.saveBooleanValue(
                                    "ZM_APP_PERMISSIONS_ZR_ULTRASOUND_KEY", true);
                        }

                        @Override
                        public void onDenied() {
                            Logger2.e("IMMyMeetingsFragment", "ZRRequireRecordPermissionTipDialog denied");
                            ZRAudioPermissionDialog.show(getChildFragmentManager());
                            PreferenceUtil.saveBooleanValue(
                                    "ZM_APP_PERMISSIONS_ZR_ULTRASOUND_KEY", true);
                        }
                    };
                    us.zoom.proguard.EventTaskManager eventTaskManager = act.getNonNullEventTaskManagerOrThrowException();
                    // The tip dialog is queued on the activity's EventTaskManager instead of being
                    // shown directly.
                    eventTaskManager.push(new ZRRequireRecordPermissionTipDialog.ShowAction(text, result));
                } else {
                    ZRAudioPermissionDialog.show(getChildFragmentManager());
                }
            }
            return;
        }
        Logger2.e("IMMyMeetingsFragment", "start detectZoomRoomForZRC");
        // Shows the ultrasound detecting dialog before starting detection; onDetectStateDismissed
        // later dismisses it by state.
        ZmZRDialogUtil.show(this, IZmZRService.ZRDetectState.Detecting_By_UltraSound);
        detectZoomRoomForZRC();
    }

    @Override
    public void onClickPairedZoomRoom() {
        // When the next-step UI is enabled, the pairing service fragment opens; otherwise
        // PairedRoomDialog shows the room name.
        if (ZmZRMgr.getInstance().isNextStepUIEnabled()) {
            startPairCallNextStep(true);
        } else {
            FragmentManager manager = getChildFragmentManager();
            PairedRoomDialog.show(manager, null, null, false, ZmZRMgr.getInstance().getZRName());
        }
    }

    private void startPairCallNextStep(boolean joinVoip) {
        // Looks up the pairing service with logging and shows its fragment only when the service
        // is found.
        IZRCService service = (IZRCService) ServiceFinder.findWithLog(TAG, "start pair call next step UI", new Object[]{},
                IZRCService.class);
        if (service != null) {
            service.showZRCFragment();
        }
    }

    @Override
    public void updateUIElement() {

    }

    @Override
    public void lazyLoadData() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Request code 1002 with RESULT_OK carries the new meeting as a serializable "meetingItem"
        // extra; a null intent is ignored.
        if (requestCode == 1002 &&
                resultCode == Activity.RESULT_OK) {
            if (intent == null) {
                return;
            }
            ScheduledMeetingItem meetingItem = (ScheduledMeetingItem) intent.getSerializableExtra("meetingItem");
            handleScheduleSuccess(meetingItem);
        }
    }

    private void handleScheduleSuccess(ScheduledMeetingItem meetingItem) {
        if (getContext() == null) {
            return;
        }
        // A host that is not a ZMActivity is reported to ErrorLogger and nothing is shown.
        if (!(getContext() instanceof ZMActivity)) {
            // Unexpected host type; report it.
            ErrorLogger.report(new ClassCastException("IMMyMeetingsFragment-> onScheduleSuccess: " + getContext()));
            return;
        }
        ZMActivity context = (ZMActivity) getContext();
        us.zoom.proguard.EventTaskManager eventTaskManager = context.getNonNullEventTaskManagerOrThrowException();
        // The meeting info screen opens with request code 104 when the queued action runs against
        // a ZMActivity.
        eventTaskManager.push(new EventAction("onScheduleSuccess") {
            @Override
            public void run(UIElement iuiListener) {
                if (iuiListener instanceof  ZMActivity) {
                    MeetingInfoActivity.show(((ZMActivity)iuiListener), meetingItem, true, 104);
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        // Removes the two listeners added in onCreate and onCreateView.
        ZMPTIMeetingMgr.getInstance().removeIPTUIStatusListener(this);
        PTUI.getInstance().removePTMeetingListener(this);
        FragmentActivity act = getActivity();
        if (act != null) {
            // The view model is detached and taken off the activity lifecycle only when both the
            // activity and the model exist, then dropped.
            if (meetingListViewModel != null) {
                Logger2.e("IMMyMeetingsFragment", " onDestroy mMeetingListViewModel=="+meetingListViewModel);
                meetingListViewModel.detach(this);
                act.getLifecycle().removeObserver(meetingListViewModel);
                meetingListViewModel = null;
            }
        }
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removes the listeners that onCreateView added, except the meeting listener, which
        // onDestroy removes.
        ZmZRMgr.getInstance().removeZRDetectListener(zrMgrListener);
        EventBusManager.getInstance().unregister(this);
        if (toolbar != null) {
            toolbar.setParentFragment(null);
        }
        if (meetingListView != null) {
            meetingListView.setParentFragmentMgr(null);
        }
        IChatAicService chatAicService = (IChatAicService) ModuleServiceLoader.getService(IChatAicService.class);
        if (chatAicService != null) {
            // Removes both the "meetings" UI context set by startAicPlus and the config callback.
            chatAicService.unregisterAicUIContext();
            chatAicService.unregisterAicConfigCallback(aicConfigCallback);
        }

    }

    @Override
    public void onPTMeetingEvent(int event, long result) {
        // Event codes 38 and 53 each queue an action that runs handleTransferTimeOut on this
        // fragment; other codes are ignored. getNonNullEventTaskManagerOrThrowException throws
        // when no manager is available.
        if (event == 38) {
            getNonNullEventTaskManagerOrThrowException().push(new EventAction("sinkTrandferMeeting") {
                @Override
                public void run(UIElement target) {
                    if (target instanceof IMMyMeetingsFragment) {
                        forwardTransferTimeOut((IMMyMeetingsFragment) target);
                    }
                }
            });
        } else if (event == 53) {
            getNonNullEventTaskManagerOrThrowException().push(new EventAction("sinkAvSettings") {
                @Override
                public void run(UIElement target) {
                    if (target instanceof IMMyMeetingsFragment) {
                        forwardTransferTimeOut((IMMyMeetingsFragment) target);
                    }
                }
            });
        }
    }

    @Override
    public void onWebLogin(long ret) {
        // A web login can change both PMI availability and the sync tip, so both are refreshed.
        updatePmiVisibility();
        refreshBiSyncCalendar();
    }

    @Override
    public void onCalendarConfigReady(long ret) {
    }

    @Override
    public void onRefreshMyNotes() {
    }

    @Override
    public void onCallStatusChanged(long ret) {
    }

    @Override
    public void onProfileChangeDisablePMI(long proflieInfo) {
        // Profile changes can disable the PMI, so its visibility is recomputed.
        updatePmiVisibility();
    }

    private void updatePmiVisibility() {
        Logger2.e(TAG, "updatePMI() called");
        // Tablets never show the PMI button, so no update is made there.
        if (ZmDeviceUtils.isTabletNew(VideoBoxApplication.getNonNullInstance())) {
            Logger2.e(TAG, "updatePMI() returned, isTabletNew == true, no need to update");
            return;
        }
        if (pmiButton == null) {
            Logger2.e(TAG, "updatePMI() returned, mBtnPMI == null");
            return;
        }
        // Unlike the list-change observer, this path can also hide a visible button.
        pmiButton.setVisibility(PMIHelper.canShowPMIButton() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onDetectStateDismissed(IZmZRService.ZRDetectState state) {
        ZmZRDialogUtil.dismiss(state);
    }

    @Override
    public int onZMTabGetPAAPNavigateLocate(String tab) {
        // The "Meetings" tab maps to locate value 4; every other tab name maps to 0.
        if (StringUtils.isSameString(tab, "Meetings")) {
            return 4;
        }
        return 0;
    }

    @Override
    public boolean onZMTabHandleTabAction(ZMTabAction action, ZMTabParam tabInfo) {
        // Only logs the switch to the meetings tab, and returns false so the action is not treated
        // as consumed.
        if (action == ZMTabAction.TAB_ACTION_ON_MEETING_LOG_EVENT_TRACK) {
            ZoomLogEventTracking.eventTrackSwitchTabToMeeting();
        }
        return false;
    }

    private void refreshCalendarAuthResult() {
        PTUserProfile userProfile = UserProfileProvider.getUserProfile();
        if (userProfile == null) {
            return;
        }
        // Reads the stored result so the banner is correct before any new calendar event arrives.
        int result = userProfile.getCalendarAuthResult();
        Logger2.e(TAG, "getCalendarAuthResult result==" + result);
        updateCalAuthMessage(result);
    }
    @Override
    public void onCalendarEventResult(int eventType, int ret) {
        Logger2.e(TAG, "onCalendarEventResult event==" + eventType + " result==" + ret);
        // Only event types 26 and 27 carry calendar auth results that update the banner.
        if (eventType == 26 || eventType == 27) {
            updateCalAuthMessage(ret);
        }
    }
    private void updateCalAuthMessage(int ret) {
        // Negative results leave the banner as it is and 0 hides it. Code 5037 shows the
        // unsupported-auth text with the user's email, and three other codes show their own texts.
        // Any other positive result, such as 7, shows the generic disconnect text.
        // calAuthExpiredMsg is used without a null check, so this needs the view created.
        if (ret < 0) {
            return;
        }
        if (ret == 0){
            calAuthExpiredMsg.setVisibility(View.GONE);
        }else if (ret == 5037){
            calAuthExpiredMsg.setVisibility(View.VISIBLE);
            PTUserProfile userProfile = ZmPTApp.getInstance().getUserApp().getCurrentUserProfile();
            String userName = "";
            if (userProfile != null){
                userName = StringUtils.safeString(userProfile.getEmail());
            }
            calAuthExpiredMsg.setText(getString(R.string.zm_lbl_calendar_ews_auth_unsupported_332614 ,userName));
        }else if (ret == 30096105){
            calAuthExpiredMsg.setVisibility(View.VISIBLE);
            calAuthExpiredMsg.setText(getString(R.string.zm_calendar_auth_365_expired_834461));
        }else if (ret == 30096119) {
            calAuthExpiredMsg.setVisibility(View.VISIBLE);
            calAuthExpiredMsg.setText(getString(R.string.zm_calendar_auth_failed_834461));
        }else if (ret == 30096110) {
            calAuthExpiredMsg.setVisibility(View.VISIBLE);
            calAuthExpiredMsg.setText(getString(R.string.zm_calendar_auth_policy_failed_834461));
        }else {
            calAuthExpiredMsg.setVisibility(View.VISIBLE);
            calAuthExpiredMsg.setText(R.string.zm_lbl_calendar_service_disconnect_184563);
        }

    }

    @Override
    public void onCalendarBiSyncOptionChanged(long ret) {
        // A change to the two-way sync option re-evaluates whether the tip panel should show.
        refreshBiSyncCalendar();
    }

    private void onClickCalAuthExpired() {
        PTUserProfile userProfile = UserProfileProvider.getUserProfile();
        if(userProfile == null){
            return;
        }
        String url = userProfile.getCalendarAuthUrl();
        // Does nothing when there is no profile, no URL or no context.
        if (!StringUtils.isEmptyOrNull(url)) {
            Context context = getContext();
            if (context != null) {
                ExternalLinkUtils.openUrl(context, url);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume queues a pair-room refresh and starts listening for calendar auth results;
        // onPause stops listening.
        registerPairZRListener(true);
        PTUI.getInstance().addCalendarAuthListener(this);
        // Records a home tab interaction with fixed arguments on every resume.
        ZmPTApp.getInstance().getCommonApp().trackingHomeTabInteract(
                0,
                1,
                3,
                false,
                false,
                false,
                false,
                false);
    }

    @Override
    public void onPause() {
        super.onPause();
        PTUI.getInstance().removeCalendarAuthListener(this);
    }

    private void refreshBiSyncCalendar() {
        if (biDirectionalPanel == null) {
            return;
        }
        PTUserProfile userProfile = UserProfileProvider.getUserProfile();
        if (userProfile == null) {
            return;
        }
        boolean isShowBiTip = userProfile.isShowCalendarBiSyncFeatureTips();
        Logger2.e(TAG, ",refreshBiSyncCalendar isShowCalendarBiSyncFeatureTips==" + isShowBiTip);
        // The panel shows only when the profile asks for the tip and the preference under
        // getBiSyncTipsKey does not read true. For example, after the user closes the tip it stays
        // hidden on later refreshes.
        if (isShowBiTip && !PreferenceUtil.readBooleanValue(PMIHelper.getBiSyncTipsKey(),false)) {
            biDirectionalPanel.setVisibility(View.VISIBLE);
        } else {
            biDirectionalPanel.setVisibility(View.GONE);
        }
    }

    private void onCloseBiDirectional() {
        if (biDirectionalPanel != null) {
            biDirectionalPanel.setVisibility(View.GONE);
            // Hides the panel and saves the closed state through PMIHelper, which
            // refreshBiSyncCalendar reads through the same helper.
            PMIHelper.saveBiSyncTipsClosed();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        EventTaskManager eventTaskManager = getNonNullEventTaskManagerOrThrowException();
        // The result is queued as an EventAction, so it is handled when the manager runs it
        // against this fragment.
        eventTaskManager.push(new EventAction() {
            @Override
            public void run(UIElement target) {
                if (target instanceof IMMyMeetingsFragment) {
                    forwardPermissionResult((IMMyMeetingsFragment) target, requestCode, permissions, grantResults);
                }

            }
        });
    }

    private void handlePermissionResult(int requestCode, String[] permissions, int[] grantResults) {
        // A null permissions or grant array is ignored.
        if (permissions == null || grantResults == null) {
            return;
        }
        if (requestCode == REQUEST_RECORD_AUDIO) {
            // Re-checks the current permission instead of reading grantResults. When granted,
            // detection starts; otherwise FragmentDialogUtil shows its dialog in a ZMActivity
            // host.
            if (checkSelfPermission("android.permission.RECORD_AUDIO")
                    == PackageManager.PERMISSION_GRANTED) {
                detectZoomRoomForZRC();
            } else {
                Context context = getContext();
                if (context instanceof ZMActivity) {
                    FragmentDialogUtil.showDialog((
                            (ZMActivity) context).getSupportFragmentManager(), null);
                }
            }
        }
    }

    /**
     * Context menu entry for the PMI menu. It holds the meeting it acts on plus one of the four
     * action codes.
     */
    public static class MeetingMenuItem extends BaseContextMenuItem {
        public static final int ACTION_START_MEETING = 1;
        public static final int ACTION_RETURN_TO_MEETING = 2;
        public static final int ACTION_SEND_INVITATION = 3;
        public static final int ACTION_EDIT_MEETING = 4;


        public ScheduledMeetingItem meetingItem;

        public MeetingMenuItem(ScheduledMeetingItem item,
                String label, int action) {
            // Entries are created as enabled and get their icon from the action code.
            super(action, label, true, getDefaultIconResForAction(action));
            this.meetingItem = item;
        }

        private static int getDefaultIconResForAction(int action) {
            switch (action) {
                case ACTION_START_MEETING:
                    return BaseContextMenuItem.ICON_PMI_START_MEETING;
                case ACTION_RETURN_TO_MEETING:
                    return BaseContextMenuItem.ICON_PMI_BACK_MEETING;
                case ACTION_SEND_INVITATION:
                    return BaseContextMenuItem.ICON_PMI_SEND_INVITATION;
                case ACTION_EDIT_MEETING:
                    return ICON_PMI_EDIT_MEETING;
            }
            // Action codes outside 1 to 4 get -1 as their icon value.
            return -1;
        }

        public ScheduledMeetingItem getMeetingItem() {
            return meetingItem;
        }
    }

    @ZmRoute(path = "/zschedule/service/pathReplaceForIMMyMeeting")
    public static class IMMyMeetingPathReplaceService implements PathReplaceInterceptorRegisterService {
        @Override
        public void registerPathReplaceInterceptor(Map<String, PathReplaceInterceptor> interceptorMap) {
            interceptorMap.put(
                    ExportablePageEnum.IM_MY_MEETINGS.getUiVal(),
                    new PathReplaceInterceptor() {
                        @Override
                        public String replace(String s) {
                            // Returns this fragment's route path whatever the input, and watch
                            // accepts every path.
                            return "/zschedule/fragment/imMyMeeting";
                        }

                        @Override
                        public boolean watch(String s) {
                            return true;
                        }
                    }
            );
        }
    }

    /**
     * The static helpers below let queued actions and callbacks reach private members on the
     * target fragment passed to them. That target can be a different instance from the one that
     * queued the action.
     */
    public static void forwardContextMenuItem(IMMyMeetingsFragment fragment,
            MeetingMenuItem item) {
        fragment.onClickContextMenuItem(item);
    }

    public static  void forwardTransferTimeOut(IMMyMeetingsFragment fragment) {
        fragment.handleTransferTimeOut();
    }

    public static void forwardUpdatePmi(IMMyMeetingsFragment fragment) {
        fragment.updatePmiVisibility();
    }

    public static void forwardOpenLink(IMMyMeetingsFragment fragment, String url, String title) {
        fragment.openBiDirectionalLink(url,title);
    }

    public static void forwardBiDirectionalDialog(IMMyMeetingsFragment fragment,String url,String title) {
        fragment.showBiDirectionalDialog(url,title);
    }

    public static View getPmiButton(IMMyMeetingsFragment fragment) {
        return fragment.pmiButton;
    }

    public static ChatMeetToolbar getToolbar(IMMyMeetingsFragment fragment) {
        return fragment.toolbar;
    }

    private void handleTransferTimeOut() {
        Logger2.e(TAG, "transferTimeOut==");
        // Does nothing unless the fragment is attached. Otherwise it dismisses the join waiting
        // dialog by tag and shows a timeout message with showNow.
        if (!isAdded()) {
            return;
        }
        FragmentManager fragmentManager = getFragmentManager();
        if (fragmentManager != null) {
            DialogUtils.dismissByTag(fragmentManager, "join_onzoom_waiting_dialog");
            String message = VideoBoxApplication.getNonNullInstance().
                    getString(R.string.zm_transfer_meeting_timeout_msg_273688);
            String title = VideoBoxApplication.getNonNullInstance().
                    getString(R.string.zm_transfer_meeting_timeout_title_273688);
            SimpleMessageDialog dialog = SimpleMessageDialog.newInstance(message, title, false);
            dialog.showNow(fragmentManager, SimpleMessageDialog.class.getName());
        }
    }

    public static void refreshAicPlusButton(IMMyMeetingsFragment fragment, AicPlusTabState state) {
        fragment.updateAicPlusButton(state);
    }

    public static AppCompatImageView getAicPlusButton(IMMyMeetingsFragment fragment) {
        return fragment.aicPlusButton;
    }

    private void updateAicPlusButton(AicPlusTabState state) {
        // Expects a non-null state. States for other tab groups are ignored, and a MEETINGS state
        // shows the button only when it is visible and AIC is enabled.
        if (aicPlusButton != null && state.getTabGroup() == TabletTabGroup.MEETINGS) {
            aicPlusButton.setVisibility(state.isVisible() && AicManager.getInstance().isAicEnabled() ? View.VISIBLE : View.GONE);
        }
    }

    public static void refreshPairRoomState(IMMyMeetingsFragment fragment, boolean add) {
        // Queues a pair-room refresh; add picks push over pushLater, as in registerPairZRListener.
        fragment.registerPairZRListener(add);
    }

    public static void forwardPermissionResult(IMMyMeetingsFragment fragment, int requestCode, String[] permissions, int[] grantResults) {
        fragment.handlePermissionResult(requestCode, permissions, grantResults);
    }
}
