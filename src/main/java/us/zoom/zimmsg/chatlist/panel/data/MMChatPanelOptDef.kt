/*
 * Defines the fixed set of chat-list panel options, each bound to one MMCLPanelOptItem that holds
 * its tag, title string, normal and custom icons, an initial count and a notify flag. The
 * constants are built once when the enum class is first loaded, so the
 * MMCLPanelOptUtils.defaultCount() values are read at that moment only. toString shows each item's
 * tag name and position, and findByName maps a stored key back to its constant through each item's
 * key().
 */
package us.zoom.zimmsg.chatlist.panel.data

import us.zoom.proguard.MMCLPanelOptItem
import us.zoom.proguard.MMCLPanelOptUtils
import us.zoom.videomeetings.R

enum class MMChatPanelOptDef(@Transient val item: MMCLPanelOptItem) {

    /**
     * STARRED, FOLDERS, MENTIONS, DRAFTS and DRAFTS_AND_SENT use a fixed count of 1. Every other
     * entry except CUSTOMIZE takes MMCLPanelOptUtils.defaultCount().
     */
    STARRED(
        MMCLPanelOptItem(
            tag = MMCLPanelOptTag.STARRED,
            title = R.string.zm_starred_list_head_txt_65147,
            icon = R.drawable.ic_im_chatlist_panel_starred,
            customIcon = R.drawable.ic_im_chatlist_panel_custom_starred,
            count = 1,
            isNotify = false,
        )
    ),
    FOLDERS(
        MMCLPanelOptItem(
            tag = MMCLPanelOptTag.FOLDERS,
            title = R.string.zm_mm_header_folder_357393,
            icon = R.drawable.ic_im_chatlist_panel_folders,
            customIcon = R.drawable.ic_im_chatlist_panel_custom_folders,
            count = 1,
            isNotify = false,
        )
    ),
    /**
     * This is one of three entries with isNotify = true; the other two are REMINDERS and
     * EXTERNAL_REQUESTS.
     */
    MENTIONS(
        MMCLPanelOptItem(
            tag = MMCLPanelOptTag.MENTIONS,
            title = R.string.zm_im_chatlist_panel_opt_mention_552428,
            icon = R.drawable.ic_im_chatlist_panel_mentions,
            customIcon = R.drawable.ic_im_chatlist_panel_custom_mentions,
            count = 1,
            isNotify = true,
        )
    ),
    /**
     * defaultCount() runs here only once, during enum initialisation, so later changes to what it
     * returns do not reach this entry.
     */
    SharedSpaces(
        MMCLPanelOptItem(
            tag = MMCLPanelOptTag.SHARED_SPACES,
            title = R.string.zm_shared_spaces_title_525481,
            icon = R.drawable.ic_im_chatlist_panel_shared_spaces,
            customIcon = R.drawable.ic_im_chatlist_panel_custom_shared_spaces,
            count = MMCLPanelOptUtils.defaultCount(),
            isNotify = false,
        )
    ),
    DRAFTS(
        MMCLPanelOptItem(
            tag = MMCLPanelOptTag.DRAFTS,
            title = R.string.zm_scheduled_message_tab_drafts_479453,
            icon = R.drawable.ic_im_chatlist_panel_drafts,
            customIcon = R.drawable.ic_im_chatlist_panel_custom_drafts,
            count = 1,
            isNotify = false,
        )
    ),
    /**
     * This entry shares its title and both icons with DRAFTS, so only the tag tells the two apart.
     */
    DRAFTS_AND_SENT(
        MMCLPanelOptItem(
            tag = MMCLPanelOptTag.DRAFTS_AND_SENT,
            title = R.string.zm_scheduled_message_tab_drafts_479453,
            icon = R.drawable.ic_im_chatlist_panel_drafts,
            customIcon = R.drawable.ic_im_chatlist_panel_custom_drafts,
            count = 1,
            isNotify = false,
        )
    ),
    BOOKMARKS(
        MMCLPanelOptItem(
            tag = MMCLPanelOptTag.BOOKMARKS,
            title = R.string.zm_title_bookmark,
            icon = R.drawable.ic_im_chatlist_panel_bookmarks,
            customIcon = R.drawable.ic_im_chatlist_panel_custom_bookmarks,
            count = MMCLPanelOptUtils.defaultCount(),
            isNotify = false,
        )
    ),
    FILES(
        MMCLPanelOptItem(
            tag = MMCLPanelOptTag.FILES,
            title = R.string.zm_mm_lbl_group_files,
            icon = R.drawable.ic_im_chatlist_panel_files,
            customIcon = R.drawable.ic_im_chatlist_panel_custom_files,
            count = MMCLPanelOptUtils.defaultCount(),
            isNotify = false,
        )
    ),
    REMINDERS(
        MMCLPanelOptItem(
            tag = MMCLPanelOptTag.REMINDERS,
            title = R.string.zm_mm_lbl_group_reminders_285622,
            icon = R.drawable.ic_im_chatlist_panel_reminders,
            customIcon = R.drawable.ic_im_chatlist_panel_custom_reminders,
            count = MMCLPanelOptUtils.defaultCount(),
            isNotify = true,
        )
    ),
    EXTERNAL_REQUESTS(
        MMCLPanelOptItem(
            tag = MMCLPanelOptTag.EXTERNAL_REQUESTS,
            title = R.string.zm_mm_opt_external_860337,
            icon = R.drawable.ic_im_chatlist_panel_contact_request,
            customIcon = R.drawable.ic_im_chatlist_panel_custom_contact_requests,
            count = MMCLPanelOptUtils.defaultCount(),
            isNotify = true,
        )
    ),
    /**
     * This is the only entry that passes -1 as customIcon, a zero count, and explicit unreadType
     * and incUnreadCount values; every other entry leaves those two to the constructor's defaults.
     */
    CUSTOMIZE(
        MMCLPanelOptItem(
            tag = MMCLPanelOptTag.CUSTOM,
            title = R.string.zm_mm_opt_customize,
            icon = R.drawable.ic_im_chatlist_panel_custom,
            customIcon = -1,
            count = 0,
            isNotify = false,
            unreadType = UnreadType.NORMAL,
            incUnreadCount = Int.MAX_VALUE,
        )
    ),
    /**
     * The semicolon ends the constant list, and it is required because members follow.
     */
    ;

    override fun toString(): String {
        // Gives a debug form such as STARRED(tagName@position), joining the constant name with the
        // item's tag name and position.
        return "$name(${item.tagName()}@${item.position()})"
    }

    companion object {
        fun findByName(name: String) : MMChatPanelOptDef? {
            // Compares name against each item's key(), not the enum constant's name, and returns
            // the first match in declaration order, or null when none matches.
            return values().find { o -> o.item.key() == name }
        }
    }
}
