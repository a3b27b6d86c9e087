/*
 * Meeting variant of the photo picker: it supplies the navigation context, messenger instance and
 * chat option from meeting-side providers and inherits all other behavior.
 */
package us.zoom.zmeetingmsg.fragment;

import us.zoom.proguard.MeetNavContextProvider;
import us.zoom.proguard.MeetChatOptionProvider;
import us.zoom.proguard.NavContext;
import us.zoom.proguard.ChatOption;
import us.zoom.proguard.MessageItemData;
import us.zoom.zmeetingmsg.model.msg.MessengerHelper;
import us.zoom.zmsg.photopicker.PhotoPickerFragment;

public class MeetPhotoPickerFragment extends PhotoPickerFragment {
  @Override
  public NavContext getNavContext() {
    return MeetNavContextProvider.getNavContext();
  }
  
  @Override
  public MessageItemData getMessengerInst() {
    return MessengerHelper.getInstance();
  }
  
  @Override
  public ChatOption getChatOption() {
    return MeetChatOptionProvider.getChatOption();
  }
}
