package us.zoom.zmsg.view.mm;

/** Actions a chat view asks its host to carry out. */
public enum ChatItemAction {
    CustomEmojiAdd,
    CustomEmojiSetting
}
