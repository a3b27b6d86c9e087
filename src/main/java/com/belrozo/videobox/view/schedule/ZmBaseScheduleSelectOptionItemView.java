package com.belrozo.videobox.view.schedule;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belrozo.videobox.ptapp.MeetingInfoProtos;
import com.belrozo.videobox.view.ScheduledMeetingItem;

import us.zoom.proguard.ActivityResultData;
import us.zoom.proguard.ScheduleSelectOptionData;
import us.zoom.uicommon.activity.ZMActivity;

/**
 * One option row of the schedule screen: its state (optionData) shown as a checked row with a
 * description, hidden when the account does not offer the option.
 */
public abstract class ZmBaseScheduleSelectOptionItemView extends LinearLayout implements View.OnClickListener {

    protected ScheduleSelectOptionData optionData;
    protected ZmScheduleViewModel viewModel;
    private final TextView descriptionView;

    public ZmBaseScheduleSelectOptionItemView(Context context) {
        this(context, null);
    }

    public ZmBaseScheduleSelectOptionItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZmBaseScheduleSelectOptionItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setOrientation(VERTICAL);
        descriptionView = new TextView(context);
        addView(descriptionView);
    }

    /** Sets the row up for an option of the meeting (null for a new meeting) and shows it. */
    public void initView(ZmScheduleViewModel viewModel, int optionType, String userId, ScheduledMeetingItem meetingItem) {
        this.viewModel = viewModel;
        optionData = getScheduleSelectOptionData();
        optionData.setOptionType(optionType);
        optionData.setUserId(userId);
        optionData.setMeetingItem(meetingItem);
        optionData.setConfContext(getContext());
        bindClickListener();
        initViewData();
        refreshView();
    }

    public ScheduleSelectOptionData getOptionData() {
        return optionData;
    }

    /** Shows the row's state: hidden or shown, checked, enabled unless locked, and its description. */
    public void refreshView() {
        if (optionData == null) {
            return;
        }
        setVisibility(optionData.isHidden() ? GONE : VISIBLE);
        setSelected(optionData.isChecked());
        setEnabled(!optionData.isLocked());
        updateDescriptionView();
    }

    /** The description shows only while the option is checked. */
    public void updateDescriptionView() {
        if (optionData == null) {
            return;
        }
        String description = optionData.getDescription();
        descriptionView.setText(description == null ? "" : description);
        descriptionView.setVisibility(optionData.isChecked() && description != null ? VISIBLE : GONE);
    }

    public TextView getDescriptionView() {
        return descriptionView;
    }

    public abstract void handleActivityResult(ActivityResultData result);

    public abstract void bindObservers(ZMActivity activity);

    public abstract void applyToMeetingBuilder(MeetingInfoProtos.MeetingInfoProto.Builder meetingInfoProto);

    public abstract void initViewData();

    public abstract ScheduleSelectOptionData getScheduleSelectOptionData();

    public abstract String getTAG();

    public abstract void reloadViewData();

    public abstract void bindClickListener();
}
