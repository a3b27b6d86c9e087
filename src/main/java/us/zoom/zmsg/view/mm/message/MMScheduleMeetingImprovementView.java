/*
 * Renders a chat message card for a scheduled meeting and turns taps on it into actions sent to a
 * listener set by the host code. bind stores the MessageItem and MessageState, then chooses
 * PastMeetingBinder when the meeting type is 1 and UpcomingMeetingBinder otherwise. The chosen
 * binder fills the title, time and recording preview. The view itself then fills attendees, asset
 * labels, message text, host actions, the AI button and the divider. Click handlers read
 * meetingInfo, messageItem and scheduleMeetingCallback when the click happens, so they act on the
 * latest bind. A share tap calls ScheduleChannelMeetingMgr, and a listener registered while the
 * view is attached turns the share button back on when the matching response arrives in time.
 */
package us.zoom.zmsg.view.mm.message;

import android.content.Context;
import android.graphics.Outline;
import android.graphics.drawable.Drawable;
import android.text.format.DateUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.fragment.app.FragmentActivity;

import com.belrozo.videobox.ptapp.IMProtos;
import com.belrozo.videobox.ptapp.ZMsgProtos;
import com.belrozo.videobox.view.AvatarView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import tuple.Tuple3;
import us.zoom.module.api.IMainService;
import us.zoom.proguard.AICPanelActionData;
import us.zoom.proguard.AvatarParamsFactory;
import us.zoom.proguard.BuddyNameUtils;
import us.zoom.proguard.CollectionUtils;
import us.zoom.proguard.ContextMenuDialog;
import us.zoom.proguard.ContextMenuItem;
import us.zoom.proguard.ContextMenuListAdapter;
import us.zoom.proguard.ContextMenuListener;
import us.zoom.proguard.ImageLoader;
import us.zoom.proguard.MessageState;
import us.zoom.proguard.ScheduleMeetingActionData;
import us.zoom.proguard.ModuleServiceLoader;
import us.zoom.proguard.StringBuilderUtils;
import us.zoom.proguard.StringUtils;
import us.zoom.proguard.TimeUtils;
import us.zoom.proguard.ViewUtils;
import us.zoom.videomeetings.R;
import us.zoom.zmsg.model.ScheduleMeetingBean;
import us.zoom.zmsg.model.ZmBuddyMetaInfo;
import us.zoom.zmsg.ptapp.callback.ScheduleChannelMeetingUICallback;
import us.zoom.zmsg.ptapp.jnibean.ZoomBuddy;
import us.zoom.zmsg.ptapp.mgr.ScheduleChannelMeetingMgr;
import us.zoom.zmsg.ptapp.trigger.ZoomMessenger;
import us.zoom.zmsg.view.ZmViewWrapper;
import us.zoom.zmsg.view.mm.MessageItem;
import us.zoom.zmsg.view.mm.MessageItemAction;

/**
 * Card view that must be bound with bind before its handlers do anything. Until then meetingInfo
 * and messageItem are null, and every handler returns early.
 */
public class MMScheduleMeetingImprovementView extends LinearLayout {
    /**
     * Bit in MessageState.getAssetFlags() that selects the recording icon and labels in
     * typeViewMap.
     */
    private static final int RECORDING_FLAG = 4;
    
    /**
     * Bit in the asset flags that selects the summary icon and labels, and that updateHostActions
     * also tests to decide whether the summary counts as pending for the host.
     */
    private static final int SUMMARY_FLAG = 8; 
    
    /**
     * Receiver of every action this card emits (details, recurring tip, AI panel). While it is
     * null, taps on the card are ignored.
     */
    @Nullable
    private AbsMessageView.OnMessageActionListener scheduleMeetingCallback;

    private TextView titleText;
    private DateTimeTextView dateTimeText;
    private LinearLayout avatarsPanel;
    private TextView moreCountText;
    private AvatarView hostAvatar;
    private View hostDivider;
    private ViewGroup membersPanel;
    
    private ViewGroup meetingInfoLayout;
    
    private ViewGroup recurringLayout;
    private TextView recurringLabel;

    private ViewGroup recordingPreviewLayout;
    private ImageView recordingPreviewImage;
    private ImageView playImage;
    private TextView timestampText;
    private ImageView pendingImage;
    private TextView pendingText;

    private ViewGroup attachmentGroupView;
    private View summaryImage;
    private View recordingImage;
    private View transcriptImage;
    private View attachmentImage;
    private TextView attachmentsText;
    
    private View recordPreviewDivider;
    private View aiImage;

    private TextView messageText;
    private ViewGroup actionsViewGroup;
    private TextView recordStatusText;
    private Button negativeButton;
    private Button positiveButton;
    /**
     * Maps each asset flag bit to (icon view, label used when it comes first, label used after a
     * separator). The LinkedHashMap keeps insertion order 8, 4, 2, 1, and updateShareTypeLabels
     * reads labels in that order.
     */
    private final Map<Integer, Tuple3> typeViewMap = new LinkedHashMap<>();
    @Nullable
    private IMProtos.ScheduleMeetingInfo meetingInfo;
    @Nullable
    private MessageItem messageItem;
    @Nullable
    private MessageState messageState;

    /**
     * Only reacts while the view is attached, because onAttachedToWindow adds it and
     * onDetachedFromWindow removes it. Its job is to turn the share button back on after the
     * request sent by the positive button gets its answer.
     */
    private final ScheduleChannelMeetingUICallback.IZoomScheduleChannelMeetingUIListener scheduleListener =
            new ScheduleChannelMeetingUICallback.SimpleScheduleChannelMeetingUIListener() {
                
                @Override
                public void OnRequestShareMeetingAssets(ZMsgProtos.ShareMeetingAssetsSimpleInfo result, String meetingId, final boolean responseTimeout) {
                    super.OnRequestShareMeetingAssets(result, meetingId, responseTimeout);

                    // Copies the fields into locals first, because a later bind can replace them
                    // while the callback runs.
                    MessageItem item = messageItem;
                    MessageState state = messageState;
                    if (item == null || state == null || result == null) {
                        return;
                    }

                    // Accepts the response only when both its session id and message id match the
                    // bound message. This keeps a response meant for another card from enabling
                    // this card's button.
                    if (StringUtils.isSameString(item.sessionId, result.getSessionId())
                            && StringUtils.isSameString(messageItem.messageId, result.getMessageId())) {
                        // On timeout the button stays disabled, and state.isShareEnabled() stays
                        // false. A later rebind therefore also shows it disabled.
                        if (!responseTimeout) {
                            ZmViewWrapper.ofText(positiveButton).setEnabled(true);
                            state.setShareEnabled(true);
                        }
                    }
                }
            };
    
    /**
     * Each of the three constructors ends in initViews, so the layout and handlers are set up
     * however the view is created.
     */
    public MMScheduleMeetingImprovementView(Context context) {
        super(context);
        initViews();
    }

    public MMScheduleMeetingImprovementView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public MMScheduleMeetingImprovementView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }

    /**
     * Inflates the layout into this LinearLayout, looks up the child views, and attaches the
     * handlers. None of the handlers capture data; they read the fields at click time, so they can
     * be attached once here and still serve later binds.
     */
    private void initViews() {
        setOrientation(VERTICAL);
        // Passing this as the root attaches the inflated children directly to this view, so the
        // findViewById calls below search its subtree.
        LayoutInflater.from(getContext()).inflate(R.layout.zm_meeting_schedule_improvement, this);
        
        titleText = findViewById(R.id.txtMeetingTitle);
        dateTimeText = findViewById(R.id.dateTimeText);
        membersPanel = findViewById(R.id.panelMembers);
        hostAvatar = findViewById(R.id.hostImage);
        hostDivider = findViewById(R.id.hostDevider);
        avatarsPanel = findViewById(R.id.panelAvatars);
        moreCountText = findViewById(R.id.txtMoreCount);
        recordingPreviewLayout = findViewById(R.id.recordingPreviewLayout);
        recordingPreviewImage = findViewById(R.id.recordingPreviewImage);
        playImage = findViewById(R.id.play_img);
        timestampText = findViewById(R.id.timestampText);
        pendingImage = findViewById(R.id.pendingImage);
        pendingText = findViewById(R.id.pendingText);
        attachmentGroupView = findViewById(R.id.attachmentGroupView);
        summaryImage = findViewById(R.id.summaryImage);
        recordingImage = findViewById(R.id.recordingImage);
        transcriptImage = findViewById(R.id.transcriptImage);
        attachmentImage = findViewById(R.id.attachmentImage);
        attachmentsText = findViewById(R.id.attachmentsText);
        messageText = findViewById(R.id.messageText);
        recordPreviewDivider = findViewById(R.id.recoredPreviewDivider);
        meetingInfoLayout = findViewById(R.id.meetingInfoLayout);
        recurringLayout = findViewById(R.id.recurringLayout);
        recurringLabel = findViewById(R.id.recurringLabel);
        actionsViewGroup = findViewById(R.id.actionsViewGroup);
        recordStatusText = findViewById(R.id.recordStatusText);
        negativeButton = findViewById(R.id.actionNegativeButton);
        positiveButton = findViewById(R.id.actionPostiveButton);
        aiImage = findViewById(R.id.aiImage);

        // set round corner
        if (recordingPreviewImage != null) {
            // The medium stroke dimension is used as the corner radius. The outline reads the
            // view's size on each call, so the rounding follows later size changes.
            int strokeSize = getResources().getDimensionPixelSize(R.dimen.zm_stroke_medium_size);
            recordingPreviewImage.setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), strokeSize);
                }
            });
            // Without clipping to the outline, the loaded preview bitmap would draw past the
            // rounded corners.
            recordingPreviewImage.setClipToOutline(true);
        }
        
        // Tapping the meeting info area, the recording preview, the message text, or the negative
        // button all emit the same details action, built from the current meetingInfo.
        if (meetingInfoLayout != null) {
            meetingInfoLayout.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    AbsMessageView.OnMessageActionListener scheduleCallback = scheduleMeetingCallback;
                    if (scheduleCallback != null) {
                        IMProtos.ScheduleMeetingInfo info = meetingInfo;
                        if (info != null) {
                            scheduleCallback.onAction(MessageItemAction.ScheduleMeetingShowMeetingDetailsForPostMeeting,
                                    new ScheduleMeetingActionData(info, null));
                        }
                    }
                }
            });
        }
        
        if (recordingPreviewLayout != null) {
            recordingPreviewLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    AbsMessageView.OnMessageActionListener scheduleCallback = scheduleMeetingCallback;
                    if (scheduleCallback != null) {
                        IMProtos.ScheduleMeetingInfo info = meetingInfo;
                        if (info != null) {
                            scheduleCallback.onAction(MessageItemAction.ScheduleMeetingShowMeetingDetailsForPostMeeting,
                                    new ScheduleMeetingActionData(info, null));
                        }
                    }
                }
            });

            // Gives the recording preview a spoken label and tooltip from a string resource, since
            // the layout alone provides no text for it.
            ViewCompat.setAccessibilityDelegate(recordingPreviewLayout, new AccessibilityDelegateCompat() {
                @Override
                public void onInitializeAccessibilityNodeInfo(View v, AccessibilityNodeInfoCompat accessibilityNodeInfo) {
                    // The default initialization runs first, so the label set after it as content
                    // description and tooltip stays.
                    super.onInitializeAccessibilityNodeInfo(v, accessibilityNodeInfo);
                    String label = v.getResources().getString(R.string.zm_im_meeting_card_accessbility_for_recording_play_779254);
                    accessibilityNodeInfo.setContentDescription(label);
                    accessibilityNodeInfo.setTooltipText(label);
                }
            });
        }

        // ZmViewWrapper is used here instead of a null check, so a missing recurringLayout is
        // handled by the wrapper.
        ZmViewWrapper.ofView(recurringLayout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                AbsMessageView.OnMessageActionListener scheduleCallback = scheduleMeetingCallback;
                if (scheduleCallback == null) {
                    return;
                }

                IMProtos.ScheduleMeetingInfo info = meetingInfo;
                if (info == null) {
                    return;
                }

                ScheduleMeetingBean scheduleMeetingBean = new ScheduleMeetingBean(info);
                // The recurring tip is only sent when the bean built from info gives a non-empty
                // string.
                if (!StringUtils.isEmptyOrNull(scheduleMeetingBean.toString())) {
                    scheduleCallback.onAction(MessageItemAction.ScheduleMeetingShowRecurringTip,
                            new ScheduleMeetingActionData(info, null));
                }
            }
        });

        ZmViewWrapper.ofText(messageText).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AbsMessageView.OnMessageActionListener scheduleCallback = scheduleMeetingCallback;
                if (scheduleCallback != null) {
                    IMProtos.ScheduleMeetingInfo info = meetingInfo;
                    if (info != null) {
                        scheduleCallback.onAction(MessageItemAction.ScheduleMeetingShowMeetingDetailsForPostMeeting,
                                new ScheduleMeetingActionData(info, null));
                    }
                }
            }
        });
        
        // Each entry pairs an icon with two strings. updateShareTypeLabels uses the second as the
        // first label in the list and the third for every label after it.
        typeViewMap.put(SUMMARY_FLAG, new Tuple3(summaryImage, 
                R.string.zm_im_meeting_card_summary_with_uppercase_823878, R.string.zm_im_meeting_card_summary_823878));
        typeViewMap.put(RECORDING_FLAG, new Tuple3(recordingImage, 
                R.string.zm_im_meeting_card_recording_with_uppercase_823878, R.string.zm_im_meeting_card_recording_823878));
        typeViewMap.put(2, new Tuple3(transcriptImage, 
                R.string.zm_im_meeting_card_transcript_with_uppercase_823878, R.string.zm_im_meeting_card_transcript_823878));
        typeViewMap.put(1, new Tuple3(attachmentImage, 
                R.string.zm_im_meeting_card_attachments_with_uppercase_823878, R.string.zm_im_meeting_card_attachments_823878));
    }

    /**
     * Builds a menu from the AI conference settings returned by ZoomMessenger and shows it as a
     * dialog. Picking an entry sends the chosen setting and the bound message to the callback. If
     * the message, the messenger, the settings, or the hosting FragmentActivity is missing,
     * nothing is shown.
     */
    private void showAiSettingsMenu() {
        if (messageItem == null) {
            return;
        }
        ZoomMessenger zoomMessenger = messageItem.getMessengerInst().getZoomMessenger();
        if (zoomMessenger == null) {
            return;
        }

        ZMsgProtos.AICConfSettingResult aicConfSettingResult = zoomMessenger.getAIConfSettings();
        // An empty settings list would give an empty menu, so the method returns instead.
        if (aicConfSettingResult == null || aicConfSettingResult.getListCount() == 0) {
            return;
        }

        // This menu has no shortcut pictures, so the adapter returns null for every item.
        final ContextMenuListAdapter<ContextMenuItem> mAIListMenuAdapter = new ContextMenuListAdapter<ContextMenuItem>(getContext()) {
            @Override
            public String getChatAppShortCutPicture(Object aiCompanionBean) {
                return null;
            }
        };

        // Menu rows are added in the same order as settings, so the row position pos in the click
        // handler indexes straight into this list.
        final List<ZMsgProtos.AICConfSetting> settings = aicConfSettingResult.getListList();
        for (ZMsgProtos.AICConfSetting aicConfSetting : settings) {
            mAIListMenuAdapter.add(new ContextMenuItem(0, aicConfSetting.getTitle()));
        }
        
        // The dialog is a fragment shown through the activity's support FragmentManager, so a view
        // not hosted in a FragmentActivity cannot show it.
        final FragmentActivity activity = ViewUtils.getFragmentActivity(this);
        if (activity == null) {
            return;
        }
        new ContextMenuDialog.Builder(activity)
                .setMenu(mAIListMenuAdapter, new ContextMenuListener() {
                    
                    @Override
                    public void onContextMenuClick(View v, int pos) {

                        ZMsgProtos.AICConfSetting item = settings.get(pos);
                        // Reads messageItem again at click time. If the view was rebound while the
                        // menu was open, the panel opens for the newly bound message.
                        MessageItem mMessageItem = messageItem;
                        if (mMessageItem == null) return;

                        AbsMessageView.OnMessageActionListener mListener = scheduleMeetingCallback;
                        if (mListener != null) {
                            mListener.onAction(MessageItemAction.MessageItemClickOpenAICPannel, new AICPanelActionData(item, mMessageItem));
                        }
                    }
                }).build().show(activity.getSupportFragmentManager());
    }

    /**
     * Entry point, called each time the card shows a message. The fields are stored before the
     * null checks, so a null item or a message without meeting info still replaces messageItem and
     * messageState. meetingInfo, however, keeps whatever an earlier bind stored.
     */
    public void bind(@Nullable MessageItem messageItem, @NonNull MessageState messageState) {
        this.messageItem = messageItem;
        this.messageState = messageState;
        
        if (messageItem == null) {
            return;
        }
        IMProtos.ScheduleMeetingInfo info = messageItem.getScheduleMeetingInfo();
        if (info == null) {
            return;
        }
        this.meetingInfo = info;

        // Meeting type 1 selects PastMeetingBinder; every other value, including 3 and 8, selects
        // UpcomingMeetingBinder. Both binders call updateRecordingState first.
        ScheduleMeetingBinder binder = info.getMeetingType() == 1L ?
                new PastMeetingBinder(this) : new UpcomingMeetingBinder(this);
        binder.bind(messageItem, info, messageState);

        updateAttendees(messageItem, info);
        // Asset flags drive both the icon row and its spoken label. For example, flags 12 show the
        // summary and recording icons.
        updateShareTypeLabels(messageState.getAssetFlags());

        // An empty text clears the text and description and also hides the view. The divider check
        // at the end depends on that visibility.
        if (StringUtils.isEmptyOrNull(messageState.getMessageText())) {
            ZmViewWrapper.ofText(messageText).setText("").setContentDescription("").setVisibility(View.GONE);
        } else {
            ZmViewWrapper.ofText(messageText)
                    .setText(messageState.getMessageText())
                    .setContentDescription(messageState.getMessageText())
                    .setVisibility(View.VISIBLE);
        }

        // When actions are shown, updateHostActions can still hide actionsViewGroup again if
        // nothing is pending. The divider check below therefore has to run after this call.
        if (!messageState.showActions()) {
            ZmViewWrapper.setVisibility(View.GONE, actionsViewGroup);
        } else {
            ZmViewWrapper.setVisibility(View.VISIBLE, actionsViewGroup);
            updateHostActions(messageState, StringUtils.safeString(info.getHostId()));
        }

        // The click listener is set or cleared together with the visibility, so a hidden AI image
        // never keeps a listener from an earlier bind.
        if (isAiCompanionAvailable(messageItem)) {
            ZmViewWrapper.ofView(aiImage).setVisibility(View.VISIBLE).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    showAiSettingsMenu();
                }
            });
        } else {
            ZmViewWrapper.ofView(aiImage).setVisibility(View.GONE).setOnClickListener(null);
        }

        // Must run last, because it reads the visibility set by the three steps above. The divider
        // shows if at least one of the text, actions, or AI image is visible.
        if (ZmViewWrapper.isVisible(messageText) ||
                ZmViewWrapper.isVisible(actionsViewGroup) ||
                ZmViewWrapper.isVisible(aiImage)) {
            ZmViewWrapper.setVisibility(View.VISIBLE, recordPreviewDivider);
        } else {
            ZmViewWrapper.setVisibility(View.GONE, recordPreviewDivider);
        }
    }

    /**
     * Guest users never get the AI button. Otherwise the answer comes from IMainService, and false
     * is returned if that service cannot be loaded.
     */
    private boolean isAiCompanionAvailable(MessageItem messageItem) {
        if (messageItem.getMessengerInst().isGuestUser()) {
            return false;
        }

        IMainService iMainService = ModuleServiceLoader.getService(IMainService.class);
        if (iMainService == null) {
            return false;
        }
        return iMainService.isAICompanionPlusEnabled();
    }

    /**
     * Shows the host avatar apart from the other attendees and passes the rest to
     * MMScheduleMeetingView.showAttendeeAvatars together with info.getAttendeeCount().
     */
    private void updateAttendees(MessageItem messageItem, IMProtos.ScheduleMeetingInfo info) {
        // Bit 1 of the status keeps the panel visible even when the attendee list is empty.
        boolean isManyAttendees = (info.getStatus() & 1L) == 1L;
        List<String> attendeeList = info.getAttendeeListList();
        
        // Hide the members panel when the status flag is unset and there are no attendees
        if (!isManyAttendees && CollectionUtils.isEmpty(attendeeList)) {
            ZmViewWrapper.setVisibility(GONE, membersPanel);
            return;
        } else {
            // has attendees or the status flag is set
            ZmViewWrapper.setVisibility(VISIBLE, membersPanel);
        }

        // Bind host
        String hostId = info.getHostId();
        ZmBuddyMetaInfo hostBuddy = null;
        // remove host from attendee list for avatars panel
        if (!StringUtils.isEmptyOrNull(hostId) && attendeeList.contains(hostId)) {
            // The host is only looked up when their id is in the attendee list. A host who is not
            // listed leaves hostBuddy null, so the host avatar stays hidden.
            hostBuddy = messageItem.getMessengerInst().getBuddyRepository().getBuddyByJid(info.getHostId());
            // Removes the host from a copy, so the list returned by info is not changed and the
            // host is not drawn twice.
            ArrayList<String> allBesideHost = new ArrayList<>(attendeeList);
            allBesideHost.remove(hostId);
            attendeeList = allBesideHost;
        }
        // A host id in the list that the buddy repository cannot resolve also hides the host
        // avatar and divider. The id is still left out of the avatar list.
        if (hostBuddy != null) {
            ZmViewWrapper.setVisibility(VISIBLE, hostAvatar, hostDivider);
            AvatarView.AvatarViewParams param = AvatarParamsFactory.create(hostBuddy, null);

            if (hostAvatar != null) {
                hostAvatar.setAvatar(param);

                // accessibility
                hostAvatar.setFocusable(true);
                // The host avatar is made focusable and important for accessibility so screen
                // readers announce it, using a string that includes the host's display name.
                hostAvatar.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
                hostAvatar.setContentDescription(getContext().getString(R.string.zm_sub_cmc_meeting_card_ax_participant_host_857876, hostBuddy.getDisplayName()));
            }

        } else {
            ZmViewWrapper.setVisibility(GONE, hostAvatar, hostDivider);
        }
        
        // Bind attendees avatars(except host)
        if (avatarsPanel != null && moreCountText != null) {
            // The count passed is info.getAttendeeCount(), not the size of the trimmed list,
            // together with the limit 4.
            MMScheduleMeetingView.showAttendeeAvatars(messageItem.getMessengerInst(), avatarsPanel, moreCountText, attendeeList, info.getAttendeeCount(), 4);
        }
        
    }

    /**
     * Shows or hides parts of the recording preview based on the recording state in MessageState.
     * States 0 and 2 hide the whole preview. State 1 shows a playable preview, and state 3 shows a
     * pending image and text. For any other value nothing changes, so the views keep the
     * visibility of an earlier bind.
     */
    private void updateRecordingState(MessageState state) {
        switch (state.getRecordingState()) {
            case 0:
            case 2:
                ZmViewWrapper.setVisibility(View.GONE, recordingPreviewLayout);
                break;
            case 1:
                // In state 1 the play icon is shown and the pending views are hidden. State 3 does
                // the opposite, so moving between the two states leaves no view from the other
                // state showing.
                ZmViewWrapper.setVisibility(View.VISIBLE, recordingPreviewLayout, playImage);
                ZmViewWrapper.setVisibility(View.GONE, pendingImage, pendingText);
                // With no preview image, the drawable is cleared so a recycled card shows no
                // leftover image. Otherwise ImageLoader loads the image, showing the recording
                // background while it loads and if it fails.
                if (state.getPreviewImage() == null) {
                    ZmViewWrapper.ofImage(recordingPreviewImage).setImageDrawable((Drawable)null);
                } else if (recordingPreviewImage != null) {
                    Context context = getContext();
                    new ImageLoader.Builder(context)
                            .load(state.getPreviewImage())
                            .placeholder(R.drawable.zm_bg_schedule_meeting_card_recording)
                            .error(R.drawable.zm_bg_schedule_meeting_card_recording)
                            .into(recordingPreviewImage);
                }
                // The duration is shown and read aloud only when it is non-empty; otherwise the
                // timestamp view is hidden.
                if (!StringUtils.isEmptyOrNull(state.getDuration())) {
                    ZmViewWrapper.ofText(timestampText).setText(StringUtils.safeString(state.getDuration())).setVisibility(View.VISIBLE);
                    if (timestampText != null) {
                        timestampText.setContentDescription(getResources().getString(R.string.zm_im_meeting_card_accessbility_for_recording_duration_779254,
                                StringUtils.safeString(StringUtils.safeString(state.getDuration()))));
                    }
                } else {
                    ZmViewWrapper.setVisibility(View.GONE, timestampText);
                }
                break;
            case 3:
                ZmViewWrapper.setVisibility(View.VISIBLE, recordingPreviewLayout, pendingImage, pendingText);
                ZmViewWrapper.setVisibility(View.GONE, playImage, timestampText);
                // State 3 sets both the pending drawable and the pending text, so they are always
                // filled in whenever they are shown.
                ZmViewWrapper.ofImage(pendingImage).setImageResource(R.drawable.zm_bg_schedule_meeting_card_recording_loading);
                ZmViewWrapper.ofText(pendingText).setText(R.string.zm_im_meeting_card_recording_recording_823878);
                break;
        }
    }

    /**
     * Shows one icon for each set bit of flag and builds the matching label list. For flag 12
     * (8|4), the summary icon and the recording icon show. The text is the summary's
     * first-position label, then the separator (a comma plus a space), then the recording's
     * later-position label.
     */
    private void updateShareTypeLabels(int flag) {
        if (attachmentGroupView == null) {
            return;
        }
        StringBuilder sb = new StringBuilder();
        // The separator is the comma resource plus a space. The last separator is found again
        // later by this exact string.
        String seq = getResources().getString(R.string.zm_mm_group_names_list_comma) + " ";

        // Walks the map in insertion order 8, 4, 2, 1, so labels always appear in that order
        // whatever order the bits were set in.
        for (Map.Entry<Integer, Tuple3> e : typeViewMap.entrySet()) {
            Tuple3 value = e.getValue();
            if (value == null) {
                continue;
            }
            Object firstView = value.first;
            if (firstView == null) {
                continue;
            }

            int key = e.getKey();
            // The whole bit must be set. Each key has a single bit, so with flag 5 (4|1) the
            // recording and attachments entries match and the others are hidden.
            if ((flag & key) == key) {
                ZmViewWrapper.setVisibility(View.VISIBLE, (View) firstView);
                // Only the first label added uses the second tuple entry. Every later label uses
                // the third entry, with the separator in front.
                sb.append(StringUtils.isEmpty(sb) ?
                        getResources().getString((Integer) value.second) :
                        StringBuilderUtils.newBuilder(seq).append(getResources().getString((Integer) value.third)).toString());
            } else {
                ZmViewWrapper.setVisibility(GONE, (View) firstView);
            }
        }

        if (!StringUtils.isEmpty(sb)) {
            // The content description is set from sb before the last separator is replaced below.
            ZmViewWrapper.ofView(attachmentGroupView).setContentDescription(sb).setVisibility(View.VISIBLE);

            // With only one label there is no separator, lastIndexOf returns -1, and nothing is
            // replaced. With three labels "A, b, c", only the second separator becomes the
            // and-word, giving "A, b and c".
            int lastIndex = sb.lastIndexOf(seq);
            if (lastIndex > 0) {
                sb.replace(lastIndex, lastIndex + seq.length(),
                        " " + getResources().getString(R.string.zm_mm_lbl_and_636050) + " ");
            }
        } else {
            ZmViewWrapper.setVisibility(GONE, attachmentGroupView);
        }

        // Runs on both branches. When no bit matches, sb is empty, so the text is cleared as well
        // as the group hidden.
        ZmViewWrapper.ofText(attachmentsText).setText(sb);
    }

    /**
     * Adds a centered icon with a 4 dp right margin to the end of parent. The layout params wrap
     * the content on both axes.
     */
    private void addAvatarIcon(ViewGroup parent, int resId) {
        MarginLayoutParams lp = new MarginLayoutParams(MarginLayoutParams.WRAP_CONTENT, MarginLayoutParams.WRAP_CONTENT);
        lp.rightMargin = ViewUtils.dpToPx(4.0F);
        
        ImageView imageView = new ImageView(parent.getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER);
        imageView.setImageResource(resId);
        
        parent.addView(imageView, lp);
    }

    /**
     * Chooses the status text and share button label from the pending recording and summary
     * states. It then shows the buttons only to the host who is not a guest. Each bind attaches
     * new listeners, and these capture state and the pending flags of that bind.
     */
    private void updateHostActions(@NonNull MessageState state, @Nullable String hostId) {
        MessageItem item = messageItem;
        // isMySelf is false when no message is bound. That hides both buttons below.
        boolean isMySelf = item != null && item.getMessengerInst().isMyself(hostId);
        int stateFlag = state.getAssetFlags();
        boolean isSummary = (stateFlag & SUMMARY_FLAG) == SUMMARY_FLAG;
        boolean isRecording = state.isRecordingPending();
        // For the host, the summary counts as pending whenever the summary bit is set in the asset
        // flags. For anyone else, only state.isSummaryPending() counts.
        final boolean isSummaryPreview = state.isSummaryPending() || (isMySelf && isSummary);

        // Recording and summary both pending gives the combined text and the share-both label.
        // Otherwise the first pending kind found picks the single-asset text and the share label.
        if (isRecording && isSummaryPreview) {
            ZmViewWrapper.ofText(recordStatusText)
                    .setText(isMySelf ?
                            R.string.zm_im_meeting_card_recording_and_summary_pending_authorization_v2_823878 :
                            R.string.zm_im_meeting_card_recording_and_summary_pending_authorization_for_not_host_823878);
            ZmViewWrapper.ofText(positiveButton)
                    .setText(R.string.zm_im_meeting_card_share_both_823878);
        } else if (isRecording) {
            ZmViewWrapper.ofText(recordStatusText)
                    .setText(isMySelf ?
                            R.string.zm_im_meeting_card_recording_pending_authorization_v2_823878 :
                            R.string.zm_im_meeting_card_recording_pending_authorization_for_not_host_823878);
            ZmViewWrapper.ofText(positiveButton)
                    .setText(R.string.zm_im_meeting_card_share_823878);
        } else if (isSummaryPreview) {
            ZmViewWrapper.ofText(recordStatusText)
                    .setText(isMySelf ?
                            R.string.zm_im_meeting_card_summary_pending_authorization_v2_823878 :
                            R.string.zm_im_meeting_card_summary_pending_authorization_for_not_host_823878);
            ZmViewWrapper.ofText(positiveButton)
                    .setText(R.string.zm_im_meeting_card_share_823878);
        } else {
            // With nothing pending, the whole action group is hidden, even though bind had just
            // made it visible.
            ZmViewWrapper.setVisibility(GONE, actionsViewGroup);
        }

        boolean isGuestUser = item != null && item.getMessengerInst().isGuestUser();
        // Both buttons share one visibility: shown only when the bound host is the current user
        // and that user is not a guest.
        ZmViewWrapper.setVisibility((isMySelf && !isGuestUser) ? VISIBLE : GONE, positiveButton, negativeButton);
        if (isMySelf && !isGuestUser) {
            ZmViewWrapper.ofText(negativeButton).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    AbsMessageView.OnMessageActionListener scheduleCallback = scheduleMeetingCallback;
                    if (scheduleCallback != null) {
                        IMProtos.ScheduleMeetingInfo info = meetingInfo;
                        if (info != null) {
                            scheduleCallback.onAction(MessageItemAction.ScheduleMeetingShowMeetingDetailsForPostMeeting, 
                                    new ScheduleMeetingActionData(info, null));
                        }
                    }
                }
            });
            ZmViewWrapper.ofText(positiveButton).setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View view) {

                    // The button and the state flag are disabled before any checks. An early
                    // return below therefore leaves sharing disabled until the listener above or a
                    // new MessageState turns it back on.
                    ZmViewWrapper.ofText(positiveButton).setEnabled(false);
                    state.setShareEnabled(false);

                    // Reads the field through the outer class, because the local name hides it.
                    MessageItem messageItem = MMScheduleMeetingImprovementView.this.messageItem;
                    if (messageItem == null) {
                        return;
                    }

                    IMProtos.ScheduleMeetingInfo info = meetingInfo;
                    if (info == null) {
                        return;
                    }

                    ScheduleChannelMeetingMgr mgr = 
                            messageItem.getMessengerInst().getScheduleChannelMeetingMgr();
                    if (mgr == null) {
                        return;
                    }
                    
                    // asset types to share
                    int authorizeType = 0;
                    // The code picked is 14 when both are pending, 12 for the summary only, and 10
                    // for the recording only. It stays 0 when neither is pending.
                    if (isSummaryPreview && isRecording) {
                        authorizeType = 14;
                    } else if (isSummaryPreview) {
                        authorizeType = 12;
                    } else if (isRecording) {
                        authorizeType = 10;
                    }

                    // No request is sent without both ids, because the response listener matches
                    // on exactly these two values.
                    if (StringUtils.isEmptyOrNull(messageItem.sessionId)
                            || StringUtils.isEmptyOrNull(messageItem.messageId)) {
                        return;
                    }

                    mgr.requestShareMeetingAssetsSimple(authorizeType, messageItem.sessionId,
                            StringUtils.safeString(info.getId()),
                            messageItem.messageId);
                }
            }).setEnabled(state.isShareEnabled());
        } else {
            ZmViewWrapper.ofText(negativeButton).setOnClickListener(null);
            // Clearing both listeners keeps a recycled card from sending actions or share requests
            // for a user who is not the host.
            ZmViewWrapper.ofText(positiveButton).setOnClickListener(null);
        }
    }

    /**
     * Returns null at the first missing link: a null jid, no ZoomMessenger, or no buddy for the
     * jid. Otherwise it returns the name from BuddyNameUtils.
     */
    private String getBuddyDisplayName(@NonNull MessageItem item, @Nullable String buddyJid) {
        if (buddyJid == null) {
            return null;
        }
        ZoomMessenger zoomMessenger = item.getMessengerInst().getZoomMessenger();
        if (zoomMessenger == null) {
            return null;
        }
        ZoomBuddy buddy = zoomMessenger.getBuddyWithJID(buddyJid);
        if (buddy == null) {
            return null;
        }
        return BuddyNameUtils.getDisplayName(buddy, null, false);
    }
    
    /**
     * Strategy base class for the meeting-specific part of the card. Subclasses write straight
     * into the private fields of the view they hold.
     */
    public abstract static class ScheduleMeetingBinder {
        protected final MMScheduleMeetingImprovementView view;
        
        public ScheduleMeetingBinder(MMScheduleMeetingImprovementView view) {
            this.view = view;
        }
        
        public abstract void bind(MessageItem item, IMProtos.ScheduleMeetingInfo info, MessageState state);

        /**
         * Gives subclasses the context of the bound view for resources and formatting.
         */
        public Context getContext() {
            return view.getContext();
        }
    }
    
    /**
     * Fills the card for every meeting type other than 1. Series meetings and meetings with no
     * start time show a recurring line; the rest show the date and time view.
     */
    public static class UpcomingMeetingBinder extends ScheduleMeetingBinder {
        public UpcomingMeetingBinder(MMScheduleMeetingImprovementView view) {
            super(view);
        }

        @Override
        public void bind(MessageItem item, IMProtos.ScheduleMeetingInfo info, MessageState state) {
            long status = info.getStatus();
            // Also sets the view's content description to the topic, replacing any text set by an
            // earlier bind.
            view.updateRecordingState(state);

            // set meeting title & timestamp
            String title = info.getTopic();
            ZmViewWrapper.ofText(view.titleText)
                    .setText(title)
                    .setVisibility(StringUtils.isEmptyOrNull(title) ? View.GONE : View.VISIBLE);
            ZmViewWrapper.ofView(view).setContentDescription(title);

            // Types 3 and 8, or a start time of 0 or less, show the recurring line and hide the
            // date view. For example, a start time of 0 shows the plain recurring string.
            if (isSeriesMeeting(info)
                    || info.getStartTime() <= 0) {
                // set recurring info
                CharSequence recurringInfo = formatTimeRange(info.getStartTime(), info.getEndTime());

                ZmViewWrapper.setVisibility(View.GONE, view.dateTimeText);
                ZmViewWrapper.ofView(view.recurringLayout)
                        .setVisibility(View.VISIBLE)
                        .setContentDescription(recurringInfo);
                ZmViewWrapper.ofText(view.recurringLabel).setText(recurringInfo);
            } else {
                ZmViewWrapper.setVisibility(View.GONE, view.recurringLayout);

                // Recurring type -1, or status bit 16, gives a single formatted date. Otherwise
                // the short start and end dates are joined with " - ".
                String day = info.getRecurringType() == -1L ?
                        TimeUtils.formatDate(getContext(), info.getStartTime()) :
                        (status & 16L) == 16L ? TimeUtils.formatDate(getContext(), info.getStartTime()) :
                                (TimeUtils.formatShortDate(getContext(), info.getStartTime()) + " - " + TimeUtils.formatShortDate(getContext(), info.getEndTime()));

                String startTimeAx = TimeUtils.formatTime(getContext(), info.getStartTime());
                // An end time of 0 or less leaves endTimeAx empty, and the time range below falls
                // back to the start time alone.
                String endTimeAx = info.getEndTime() <= 0 ? "" : TimeUtils.formatTime(getContext(), info.getEndTime());
                ZmViewWrapper.ofText(view.dateTimeText).setVisibility(View.VISIBLE);
                if (view.dateTimeText != null) {
                    // Both times present are merged by the duration format resource. Only the
                    // start time is used when there is no end.
                    String timeRange = StringUtils.isEmptyOrNull(endTimeAx) ?
                            startTimeAx :
                            getContext().getString(R.string.zm_time_duration_format_287600, startTimeAx, endTimeAx);
                    view.dateTimeText.setDateTime(day, timeRange);
                }
            }
        }

        /**
         * Meeting types 3 and 8 are treated as a series. Any other value goes to the single-date
         * branch unless the start time is missing.
         */
        private boolean isSeriesMeeting(IMProtos.ScheduleMeetingInfo info) {
            long meetingType = info.getMeetingType();
            return meetingType == 3L || meetingType == 8L;
        }

        /**
         * Builds the recurring text in up to four forms. A start of 0 or less gives the plain
         * recurring string. An end of 0 or less gives "date, time". The same day gives "date,
         * start - end". Different days give "date, time - date, time".
         */
        private CharSequence formatTimeRange(long startTimeMs, long endTimeMs) {
            if (startTimeMs <= 0) {
                return view.getContext().getString(R.string.zm_schedule_meeting_recurring_397534);
            }
            if (endTimeMs <= 0) {
                return TimeUtils.formatDate(getContext(), startTimeMs)
                        + ", "
                        + TimeUtils.formatTime(getContext(), startTimeMs);
            }
            StringBuilder sbRecurringInfo = new StringBuilder();
            // On the same day the date is written once, so a meeting from 10:00 to 11:00 becomes
            // "date, 10:00 - 11:00" in the locale format.
            if (TimeUtils.isSameDay(startTimeMs, endTimeMs)) {
                sbRecurringInfo.append(TimeUtils.formatDate(getContext(), startTimeMs));
                sbRecurringInfo.append(", ");
                sbRecurringInfo.append(TimeUtils.formatTime(getContext(), startTimeMs));
                sbRecurringInfo.append(" - ");
                sbRecurringInfo.append(TimeUtils.formatTime(getContext(), endTimeMs));
            } else {
                sbRecurringInfo.append(TimeUtils.formatDate(getContext(), startTimeMs)
                        + ", "
                        + TimeUtils.formatTime(getContext(), startTimeMs));
                sbRecurringInfo.append(" - ");
                sbRecurringInfo.append(TimeUtils.formatDate(getContext(), endTimeMs)
                        + ", "
                        + TimeUtils.formatTime(getContext(), endTimeMs));
            }
            return sbRecurringInfo;
        }
    }

    /**
     * Fills the card for meeting type 1. The title is the topic plus the actual start time, and
     * the date view shows the real duration.
     */
    public static class PastMeetingBinder extends ScheduleMeetingBinder {
        public PastMeetingBinder(MMScheduleMeetingImprovementView view) {
            super(view);
        }

        @Override
        public void bind(MessageItem item, IMProtos.ScheduleMeetingInfo info, MessageState state) {
            view.updateRecordingState(state);

            // set meeting title & timestamp
            StringBuilder sbTitle = new StringBuilder();
            // An empty topic leaves out both the topic and the " - " separator, so the title is
            // only the formatted start time.
            if (!StringUtils.isEmptyOrNull(info.getTopic())) {
                sbTitle.append(info.getTopic()).append(" - ");
            }
            sbTitle.append(formatStartTime(info.getStartedTime()));
            ZmViewWrapper.ofText(view.titleText)
                    .setText(sbTitle)
                    .setVisibility(View.VISIBLE);
            ZmViewWrapper.ofView(view).setContentDescription(sbTitle);

            // The date view hidden here is made visible again two lines below, so only the
            // recurring layout stays hidden in the end.
            ZmViewWrapper.setVisibility(View.GONE, view.recurringLayout, view.dateTimeText);

            String realDuration = TimeUtils.formatDuration(info.getRealDuration());
            ZmViewWrapper.ofText(view.dateTimeText).setText(realDuration).setVisibility(View.VISIBLE);
        }

        /**
         * Picks a format for the start time. Today and yesterday get a label, then a comma, then
         * the time. Other days in the current year get weekday, date and time without the year.
         * Earlier years include the year. All use abbreviated names.
         */
        private String formatStartTime(long startTimeMs) {
            StringBuilder b = new StringBuilder();
            long now = System.currentTimeMillis();
            // Yesterday is taken as now minus 86,400,000 ms (24 × 60 × 60 × 1000). isSameDay then
            // compares the start time against that instant's calendar day.
            long yesterday = now - 24 * 60 * 60 * 1000;
            if (TimeUtils.isSameDay(startTimeMs, now)) {
                // Today
                b.append(getContext().getString(R.string.zm_lbl_today_196942));
                b.append(",");
                b.append(DateUtils.formatDateTime(getContext(), startTimeMs, DateUtils.FORMAT_SHOW_TIME));
            } else if (TimeUtils.isSameDay(startTimeMs, yesterday)) {
                // Yesterday
                b.append(getContext().getString(R.string.zm_lbl_yesterday_196942));
                b.append(",");
                b.append(DateUtils.formatDateTime(getContext(), startTimeMs, DateUtils.FORMAT_SHOW_TIME));
            } else if (TimeUtils.isSameYear(startTimeMs, now)) {
                // earlier in this year
                b.append(DateUtils.formatDateTime(getContext(), startTimeMs,
                        DateUtils.FORMAT_ABBREV_ALL | DateUtils.FORMAT_NO_YEAR | DateUtils.FORMAT_SHOW_DATE
                                | DateUtils.FORMAT_SHOW_WEEKDAY | DateUtils.FORMAT_SHOW_TIME));
            } else {
                // other years
                b.append(DateUtils.formatDateTime(getContext(), startTimeMs,
                        DateUtils.FORMAT_ABBREV_ALL | DateUtils.FORMAT_SHOW_YEAR | DateUtils.FORMAT_SHOW_DATE
                                | DateUtils.FORMAT_SHOW_WEEKDAY | DateUtils.FORMAT_SHOW_TIME));
            }
            return b.toString();
        }
    }

    /**
     * Can be set or replaced at any time. Handlers read the field on each click, so the newest
     * listener gets the next action.
     */
    public void setScheduleMeetingCallback(@Nullable AbsMessageView.OnMessageActionListener scheduleMeetingCallback) {
        this.scheduleMeetingCallback = scheduleMeetingCallback;
    }
    
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        
        // Registering on attach and removing on detach keeps a single subscription while the view
        // is on screen, and keeps the shared callback from holding a detached view.
        ScheduleChannelMeetingUICallback.getInstance().addListener(scheduleListener);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        ScheduleChannelMeetingUICallback.getInstance().removeListener(scheduleListener);
    }
}
