/*
 * Drives one schedule option row for a companion privilege, which is either summary or query
 * depending on the option type held in optionData. initViewData loads the privilege items from the
 * user settings, marks the chosen one from the existing meeting proto if there is one, and sets
 * the row's checked and hidden state. The three observers recompute the checked state when
 * view-model data changes, and an activity result swaps the selected item. selectedItem, shared by
 * these paths, is what applyToMeetingBuilder writes into the meeting builder, and a click pushes
 * the item list to the view model.
 */
package com.belrozo.videobox.view.schedule;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;

import androidx.lifecycle.Observer;

import com.belrozo.videobox.common.user.PTUserSetting;
import com.belrozo.videobox.confapp.meeting.CompanionPrivilegeItem;
import com.belrozo.videobox.ptapp.MeetingInfoProtos;
import com.belrozo.videobox.view.ScheduledMeetingItem;

import java.util.ArrayList;
import java.util.List;

import us.zoom.proguard.ActivityResultData;
import us.zoom.proguard.CompanionPrivilegeOptionData;
import us.zoom.proguard.Logger2;
import us.zoom.proguard.MeetingProtoHelper;
import us.zoom.proguard.PTUserSettingHelper;
import us.zoom.proguard.ScheduleSelectOptionData;
import us.zoom.uicommon.activity.ZMActivity;

public class ZmScheduleSelectCompanionPrivilegeOptionView extends ZmBaseScheduleSelectOptionItemView {

   private static final String TAG = "ZmScheduleSelectCompanionPrivilegeOptionView";

   /**
    * Item whose attribute id goes into the meeting builder. It stays null until loadPrivilegeItems
    * finds a checked item or an activity result supplies one, and while it is null
    * applyToMeetingBuilder writes nothing.
    */
   private CompanionPrivilegeItem selectedItem;

   /**
    * Runs only for summary-type rows. The row is checked when the summary setting is on and the
    * user holds the summary privilege, and a row with no companion items is left unchecked.
    */
   Observer summaryPrivilegeObserver = (data) -> {

      if (optionData instanceof CompanionPrivilegeOptionData == false) {
         return;
      }

      if (optionData.getOptionType() == ZmScheduleViewModel.ScheduleOptionType.summaryPrivilege.ordinal()) {
         Boolean isEnableAutoMeetingSummary = (Boolean) data;
         String userId = optionData.getUserId();
         PTUserSetting userSetting = PTUserSettingHelper.getUserSetting();
         if (userSetting == null) {
            return;
         }
         optionData.setChecked(isEnableAutoMeetingSummary && userSetting.hasSummaryPrivilege(userId));
         if (((CompanionPrivilegeOptionData) optionData).getCompanionItems().isEmpty()) {
            optionData.setChecked(false);
         }
         refreshView();
      }

   };

   /**
    * Query counterpart of summaryPrivilegeObserver, using the query privilege check instead.
    */
   Observer queryPrivilegeObserver = (data) -> {

      if (optionData instanceof CompanionPrivilegeOptionData == false) {
         return;
      }

      if (optionData.getOptionType() == ZmScheduleViewModel.ScheduleOptionType.queryPrivilege.ordinal()) {
         Boolean isEnableAutoMeetingQuery = (Boolean) data;
         String userId = optionData.getUserId();
         PTUserSetting userSetting = PTUserSettingHelper.getUserSetting();
         if (userSetting == null) {
            return;
         }
         optionData.setChecked(isEnableAutoMeetingQuery && userSetting.hasQueryPrivilege(userId));
         if (((CompanionPrivilegeOptionData) optionData).getCompanionItems().isEmpty()) {
            optionData.setChecked(false);
         }
         refreshView();
      }

   };
   /**
    * Unlike the two type-specific observers, this one serves both types. It does nothing for an
    * inactive row or when the user setting is missing, leaving the checked state as it was.
    */
   Observer autoPrivilegeObserver = (data) -> {

      if (optionData instanceof CompanionPrivilegeOptionData == false) {
         return;
      }

      if (optionData.isActive() == false) {
         return;
      }

      Boolean isAutoEnabled = (Boolean) data;
      String userId = optionData.getUserId();
      PTUserSetting userSetting = PTUserSettingHelper.getUserSetting();
      if (userSetting == null) {
         return;
      }
      if (optionData.getOptionType() == ZmScheduleViewModel.ScheduleOptionType.summaryPrivilege.ordinal()) {
         optionData.setChecked(isAutoEnabled && userSetting.hasSummaryPrivilege(userId));
      } else if (optionData.getOptionType() == ZmScheduleViewModel.ScheduleOptionType.queryPrivilege.ordinal()) {
         optionData.setChecked(isAutoEnabled && userSetting.hasQueryPrivilege(userId));
      }
      // An empty item list overrides the result, so a row with nothing to choose stays unchecked
      // even when auto mode and the privilege are both on.
      if (((CompanionPrivilegeOptionData) optionData).getCompanionItems().isEmpty()) {
         optionData.setChecked(false);
      }
      refreshView();
   };

   public ZmScheduleSelectCompanionPrivilegeOptionView(Context context) {
      super(context);
   }

   public ZmScheduleSelectCompanionPrivilegeOptionView(Context context, AttributeSet attrs) {
      super(context, attrs);
   }

   public ZmScheduleSelectCompanionPrivilegeOptionView(Context context, AttributeSet attrs, int defStyle) {
      super(context, attrs, defStyle);
   }

   @Override
   public void handleActivityResult(ActivityResultData result) {

      if (optionData instanceof CompanionPrivilegeOptionData == false) {
         return;
      }

      // Only results for request code 2015 are handled, and the picked item arrives as a
      // parcelable extra.
      if (result.getRequestCode() == 2015) {
         Intent data = result.getData();
         if (data == null) {
            return;
         }
         CompanionPrivilegeItem item = (CompanionPrivilegeItem) data.getParcelableExtra("RESULT_SELECT_COMPANION_PRIVILEGE_ITEM");
         // The item is applied only when its privilege type matches this row's option type, so a
         // summary item returned to a query row is ignored. The view model is still notified
         // either way.
         if (item != null && ((optionData.getOptionType() == ZmScheduleViewModel.ScheduleOptionType.summaryPrivilege.ordinal() && CompanionPrivilegeItem.CompanionPrivilegeType.SummaryPrivilege == item.getmCompanionPrivilegeType())
                 || (optionData.getOptionType() == ZmScheduleViewModel.ScheduleOptionType.queryPrivilege.ordinal() && CompanionPrivilegeItem.CompanionPrivilegeType.QueryPrivilege == item.getmCompanionPrivilegeType()
         ))) {
            applyPrivilegeItem(item);
         }
         if (viewModel != null) {
            viewModel.notifyChanged();
         }
      }
   }

   /**
    * Makes item the selection, copies its description to the row, and rechecks the stored list so
    * that only items whose attribute id equals the picked one stay checked. For example, with ids
    * 3, 8 and 12 and a picked 8, only the middle item stays checked.
    */
   private void applyPrivilegeItem(CompanionPrivilegeItem item) {
      if (optionData instanceof CompanionPrivilegeOptionData == false && item != null) {
         return;
      }
      if (item != null) {
         selectedItem = item;
         ((CompanionPrivilegeOptionData) optionData).setDescription(item.getmDescription());
         updateDescriptionView();
         List<CompanionPrivilegeItem> companionItems = ((CompanionPrivilegeOptionData) optionData).getCompanionItems();
         for (int i = 0; i < companionItems.size(); i++) {
            companionItems.get(i).setmChecked(companionItems.get(i).getmAttributeId() == item.getmAttributeId());
         }
      }
   }

   @Override
   public void bindObservers(ZMActivity activity) {

      // Without a view model no observer is registered, so the row never reacts to later data
      // changes.
      if (viewModel == null) {
         return;
      }

      // The activity is the lifecycle owner, so these observers are tied to its lifecycle.
      viewModel.getAutoPrivilegeData().observe(activity, autoPrivilegeObserver);
      viewModel.getSummaryPrivilegeData().observe(activity, summaryPrivilegeObserver);
      viewModel.getQueryPrivilegeData().observe(activity, queryPrivilegeObserver);

   }

   @Override
   public void applyToMeetingBuilder(MeetingInfoProtos.MeetingInfoProto.Builder meetingInfoProto) {
      // Leaves the builder untouched until a selection exists, and writes only the field matching
      // the option type.
      if (meetingInfoProto == null || optionData == null || !(optionData instanceof CompanionPrivilegeOptionData) || selectedItem == null) {
         return;
      }
      int optionType = optionData.getOptionType();
      if (optionType == ZmScheduleViewModel.ScheduleOptionType.summaryPrivilege.ordinal()) {
         meetingInfoProto.setMeetingSummaryPrivilegeAttributeId(selectedItem.getmAttributeId());
      }
      if (optionType == ZmScheduleViewModel.ScheduleOptionType.queryPrivilege.ordinal()) {
         meetingInfoProto.setMeetingQueryPrivilegeAttributeId(selectedItem.getmAttributeId());
      }
   }

   /**
    * Reads the attribute id saved in the meeting for this row's type. It returns -1 when there is
    * no proto or the type is neither summary nor query.
    */
   private int getPrivilegeAttributeId(MeetingInfoProtos.MeetingInfoProto meetingInfoProto) {
      if (!(optionData instanceof CompanionPrivilegeOptionData)) {
         return -1;
      }
      if (meetingInfoProto != null) {
         if (optionData.getOptionType() == ZmScheduleViewModel.ScheduleOptionType.summaryPrivilege.ordinal()) {
            return meetingInfoProto.getMeetingSummaryPrivilegeAttributeId();
         } else if (optionData.getOptionType() == ZmScheduleViewModel.ScheduleOptionType.queryPrivilege.ordinal()) {
            return meetingInfoProto.getMeetingQueryPrivilegeAttributeId();
         }
      }
      return -1;
   }

   /**
    * The meeting proto wins when present, and the user setting is then not consulted. Only without
    * a proto does the answer come from the user's privilege and auto-enabled flags, and both must
    * hold.
    */
   private boolean isPrivilegeEnabled(String userId, MeetingInfoProtos.MeetingInfoProto meetingInfoProto, PTUserSetting userSetting) {
      if (!(optionData instanceof CompanionPrivilegeOptionData)) {
         return false;
      }
      // Guarantees userSetting is non-null in the else branch below.
      if (meetingInfoProto == null && userSetting == null) {
         return false;
      }
      if (meetingInfoProto != null) {
         if (optionData.getOptionType() == ZmScheduleViewModel.ScheduleOptionType.summaryPrivilege.ordinal()) {
            return meetingInfoProto.getIsEnableAutoMeetingSummary();
         } else if (optionData.getOptionType() == ZmScheduleViewModel.ScheduleOptionType.queryPrivilege.ordinal()) {
            return meetingInfoProto.getIsEnableAutoMeetingQuery();
         }
      } else {
         if (optionData.getOptionType() == ZmScheduleViewModel.ScheduleOptionType.summaryPrivilege.ordinal()) {
            return userSetting.hasSummaryPrivilege(userId) && userSetting.isSummaryAutoEnabled(userId);
         } else if (optionData.getOptionType() == ZmScheduleViewModel.ScheduleOptionType.queryPrivilege.ordinal()) {
            return userSetting.hasQueryPrivilege(userId) && userSetting.isQueryAutoEnabled(userId);
         }
      }
      return false;
   }

   /**
    * Decides visibility rather than checked state: loadPrivilegeItems hides the row when this
    * returns false.
    */
   private boolean isPrivilegeAllowed(String userId, PTUserSetting userSetting) {
      if (!(optionData instanceof CompanionPrivilegeOptionData)) {
         return false;
      }
      if (userSetting == null) {
         return false;
      }
      if (optionData.getOptionType() == ZmScheduleViewModel.ScheduleOptionType.summaryPrivilege.ordinal()) {
         return userSetting.isSummaryAllowed(userId);
      } else if (optionData.getOptionType() == ZmScheduleViewModel.ScheduleOptionType.queryPrivilege.ordinal()) {
         return userSetting.isQueryAllowed(userId);
      }
      return false;
   }

   private void loadPrivilegeItems() {

      if (optionData instanceof CompanionPrivilegeOptionData == false) {
         return;
      }
      PTUserSetting userSetting = PTUserSettingHelper.getUserSetting();
      if (userSetting == null) {
         return;
      }
      String userId = optionData.getUserId();
      // Items are rebuilt from the user's settings on every load, each carrying its setting item's
      // own checked flag.
      ArrayList<CompanionPrivilegeItem> companionItems = new ArrayList<>();
      if (optionData.getOptionType() == ZmScheduleViewModel.ScheduleOptionType.summaryPrivilege.ordinal()) {
         MeetingInfoProtos.arrSummaryPrivilegeSettings summaryCompanionSettings = userSetting.getSummaryPrivilegeSettings(userId);
         if (summaryCompanionSettings != null) {
            for (int i = 0; i < summaryCompanionSettings.getPrivilegeSettingItemCount(); i++) {
               companionItems.add(new CompanionPrivilegeItem(CompanionPrivilegeItem.CompanionPrivilegeType.SummaryPrivilege,
                       summaryCompanionSettings.getPrivilegeSettingItem(i).getAttributeId(),
                       summaryCompanionSettings.getPrivilegeSettingItem(i).getDescription(),
                       summaryCompanionSettings.getPrivilegeSettingItem(i).getChecked()));
            }
         }
      } else if (optionData.getOptionType() == ZmScheduleViewModel.ScheduleOptionType.queryPrivilege.ordinal()) {
         MeetingInfoProtos.arrQueryPrivilegeSettings queryCompanionSettings = userSetting.getQueryPrivilegeSettings(userId);
         if (queryCompanionSettings != null) {
            for (int i = 0; i < queryCompanionSettings.getPrivilegeSettingItemCount(); i++) {
               companionItems.add(new CompanionPrivilegeItem(CompanionPrivilegeItem.CompanionPrivilegeType.QueryPrivilege,
                       queryCompanionSettings.getPrivilegeSettingItem(i).getAttributeId(),
                       queryCompanionSettings.getPrivilegeSettingItem(i).getDescription(),
                       queryCompanionSettings.getPrivilegeSettingItem(i).getChecked()));
            }
         }
      }
      // With no items the row is unchecked and the method stops early, so the stored item list,
      // selection and hidden flag keep their previous values.
      if (companionItems.isEmpty()) {
         optionData.setChecked(false);
         return;
      }
      // A meeting proto is looked up only when there is a meeting item. Without one, the checked
      // flags stay as the settings gave them.
      ScheduledMeetingItem meetingItem = optionData.getMeetingItem();
      MeetingInfoProtos.MeetingInfoProto meetingInfoProto = null;
      if (meetingItem != null) {
         meetingInfoProto = MeetingProtoHelper.getMeetingProto(optionData.getConfContext(), meetingItem.getMeetingNo(), optionData.getUserId());
      }
      // The saved attribute id replaces the settings' flags, so the item stored with the meeting
      // is the one marked.
      if (meetingInfoProto != null) {
         int attributeId = getPrivilegeAttributeId(meetingInfoProto);
         for (int i = 0; i < companionItems.size(); i++) {
            companionItems.get(i).setmChecked(attributeId == companionItems.get(i).getmAttributeId());
         }
      }
      // If several items are checked, the last one in list order becomes the selection and
      // supplies the description. For example, checked ids 4 and 9 in that order select 9.
      for (int i = 0; i < companionItems.size(); i++) {
         if (companionItems.get(i).ismChecked()) {
            ((CompanionPrivilegeOptionData) optionData).setDescription(companionItems.get(i).getmDescription());
            selectedItem = companionItems.get(i);
         }
      }
      ((CompanionPrivilegeOptionData) optionData).setCompanionItems(companionItems);
      // A locked row is never checked, whatever the meeting or settings say.
      optionData.setChecked(isPrivilegeEnabled(userId, meetingInfoProto, userSetting) && !optionData.isLocked());
      optionData.setHidden(!isPrivilegeAllowed(userId, userSetting));

   }

   /**
    * Pushes the row's current item list to the view model, and runs on click.
    */
   private void syncItemsToModel() {
      if (viewModel != null && optionData instanceof CompanionPrivilegeOptionData) {
         viewModel.setCompanionPrivileges(((CompanionPrivilegeOptionData) optionData).getCompanionItems());
      }
   }

   @Override
   public void initViewData() {
      Logger2.e(getTAG(), " initViewData begin");

      if (optionData instanceof CompanionPrivilegeOptionData == false) {
         return;
      }

      loadPrivilegeItems();
   }

   @Override
   public ScheduleSelectOptionData getScheduleSelectOptionData() {
      // Returns a fresh data object on each call.
      return new CompanionPrivilegeOptionData();
   }

   @Override
   public String getTAG() {
      return TAG;
   }

   /**
    * Reloads the data before redrawing so that refreshView shows the new checked, hidden and
    * description values.
    */
   @Override
   public void reloadViewData() {
      initViewData();
      refreshView();
   }

   @Override
   public void bindClickListener() {
      // The whole view is the click target, and onClick only syncs the items without changing the
      // selection.
      setOnClickListener(this);
   }

   @Override
   public void onClick(View v) {
      syncItemsToModel();
   }
}
