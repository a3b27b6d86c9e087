/*
 * Meeting chat emoji panel: it takes the base categories but drops the animated one, and uses the
 * common panel layout with a span count of 4 and a fixed orientation value. Custom emoji
 * availability comes from emojiSource, and taps on the custom-emoji add and settings entries are
 * forwarded to its action listener as chat item actions.
 */
package us.zoom.zmeetingmsg.emoji;

import android.content.Context;
import android.util.AttributeSet;

import com.belrozo.videobox.emoji.EmojiParseHandler;

import java.util.List;

import us.zoom.proguard.EmojiCategory;
import us.zoom.proguard.StringUtils;
import us.zoom.videomeetings.R;
import us.zoom.zmsg.view.mm.ChatItemAction;

public class ZmMeetChatEmojiPanelView extends ZmMeetEmojiPanelView {
  public ZmMeetChatEmojiPanelView(Context context) {
    super(context);
  }
  
  public ZmMeetChatEmojiPanelView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
  
  @Override
  public List<EmojiCategory> getEmojiCategories() {
    // The list from the base class is edited in place and returned.
    List<EmojiCategory> list = super.getEmojiCategories();
    if (!list.isEmpty())
      for (EmojiCategory category : list) {
        // Only a category whose name equals the Animated special category's name is removed.
        if (category == null || !StringUtils.isSameString(category.getName(), EmojiParseHandler.SpecialCategory.Animated.name()))
          continue; 
        list.remove(category);
        // Stopping right after the removal keeps the for-each loop from advancing over a list it
        // has just changed, which would throw ConcurrentModificationException.
        break;
      }  
    return list;
  }
  
  @Override
  public int getLayoutResourceId() {
    return R.layout.zm_mm_emoji_common_panel;
  }
  
  @Override
  public int getSpanCount() {
    return 4;
  }
  
  @Override
  public int getRecyclerViewOrientation() {
    return 0;
  }
  
  @Override
  public boolean isCustomEmojiEnabled() {
    return emojiSource.isCustomEmojiEnabled();
  }
  
  @Override
  public boolean isCustomEmojiEntryVisible() {
    return true;
  }
  
  @Override
  public void onClickCustomEmojiAdd() {
    // Does nothing when emojiSource has no action listener.
    if (emojiSource.getActionListener() != null)
      emojiSource.getActionListener().onChatItemAction(ChatItemAction.CustomEmojiAdd); 
  }
  
  @Override
  public void onClickCustomEmojiSetting() {
    if (emojiSource.getActionListener() != null)
      emojiSource.getActionListener().onChatItemAction(ChatItemAction.CustomEmojiSetting); 
  }
}
