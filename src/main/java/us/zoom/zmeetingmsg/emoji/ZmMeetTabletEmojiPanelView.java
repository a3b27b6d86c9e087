/*
 * Tablet emoji panel: the categories come from EmojiManager, and the source depends on whether
 * BusinessModuleProvider reports itself enabled. Custom emoji availability follows a conference
 * feature flag. Taps on the custom-emoji add and settings entries go to a CustomEmojiClickListener
 * registered with setICustomEmojiClickEvent.
 */
package us.zoom.zmeetingmsg.emoji;

import android.content.Context;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.List;

import us.zoom.common.emoji.EmojiManager;
import us.zoom.proguard.BusinessModuleProvider;
import us.zoom.proguard.EmojiCategory;
import us.zoom.proguard.ConfFeatureFlags;
import us.zoom.proguard.CollectionsUtil;
import us.zoom.videomeetings.R;

public class ZmMeetTabletEmojiPanelView extends ZmMeetEmojiPanelView {
  private CustomEmojiClickListener clickListener;
  
  public ZmMeetTabletEmojiPanelView(Context context) {
    super(context);
  }
  
  public ZmMeetTabletEmojiPanelView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
  
  @Override
  public List<EmojiCategory> getEmojiCategories() {
    // When enabled, the full category set is fetched again on every call. Otherwise the default
    // provider's categories are copied once and the cached list is reused on later calls.
    if (BusinessModuleProvider.getInstance().isEnabled()) {
      categories = EmojiManager.getInstance().getAllCategories();
    } else if (CollectionsUtil.isEmpty(categories)) {
      categories = new ArrayList();
      categories.addAll(EmojiManager.getInstance().getDefaultCategoryProvider().getCategories());
    } 
    return categories;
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
    return ConfFeatureFlags.isCustomEmojiEnabled();
  }
  
  @Override
  public boolean isCustomEmojiEntryVisible() {
    return true;
  }
  
  /**
   * The two custom-emoji click handlers call this listener directly, so it has to be set before
   * those entries can be tapped.
   */
  public void setICustomEmojiClickEvent(CustomEmojiClickListener clickListener) {
    this.clickListener = clickListener;
  }
  
  @Override
  public void onClickCustomEmojiAdd() {
    this.clickListener.onCustomEmojiAdd();
  }
  
  @Override
  public void onClickCustomEmojiSetting() {
    this.clickListener.onCustomEmojiSetting();
  }
  
  /**
   * Receives taps on the custom-emoji add and settings entries of the tablet panel.
   */
  public interface CustomEmojiClickListener {
    void onCustomEmojiAdd();
    
    void onCustomEmojiSetting();
  }
}
