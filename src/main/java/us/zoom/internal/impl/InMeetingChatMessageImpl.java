/*
 * Holds one in-meeting chat message together with its rich-text formatting, kept as a list of
 * SegmentDetails runs. setContent cuts the text to 1024 chars and creates one segment per char.
 * applyTextStyleItems, addTextStyle and removeTextStyle record style items and write style flags
 * onto segments through applyStyleToRange. applyTextStyleItems then joins neighbouring segments
 * whose styles match. Every range is checked against the current segment count, so content must be
 * set before any styling, with no segments every range is rejected, and after a merge indices
 * count merged segments rather than characters.
 */
package us.zoom.internal.impl;

import android.util.SparseArray;

import java.util.ArrayList;
import java.util.List;

import us.zoom.sdk.IRichTextStyleItem;
import us.zoom.sdk.IRichTextStyleOffset;
import us.zoom.sdk.InMeetingChatMessage;
import us.zoom.sdk.RichTextStyle;
import us.zoom.sdk.SegmentDetails;
import us.zoom.sdk.ZoomSDKChatMessageType;

public class InMeetingChatMessageImpl implements InMeetingChatMessage {
    /**
     * Limit on stored content in UTF-16 chars: a 1500-char message keeps its first 1024 chars and
     * gets 1024 segments.
     */
    private final static int MAX_CONTENT_LENGTH = 1024;

    private ZoomSDKChatMessageType chatMessageType;
    private String content;
    private String msgId;
    private String receiverDisplayName;
    private long receiverUserId;
    private long senderUserId;
    private String senderDisplayName;
    private long time;
    private boolean isThread;
    private boolean isComment;
    private String threadId;
    /**
     * Style items in insertion order; styleItemsByStyle below maps a style's ordinal to one item
     * so addTextStyle and removeTextStyle can find the item to extend or prune, and if
     * applyTextStyleItems receives two items of the same style both stay here while the map keeps
     * the later one.
     */
    private final List<IRichTextStyleItem> textStyleItems = new ArrayList();
    private final SparseArray<IRichTextStyleItem> styleItemsByStyle = new SparseArray();

    /**
     * Styled runs of the content; starts as one single-char segment per char and shrinks when
     * mergeSegments joins equal neighbours.
     */
    private final List<SegmentDetails> segments = new ArrayList();

    @Override
    public ZoomSDKChatMessageType getChatMessageType() {
        return this.chatMessageType;
    }

    @Override
    public String getContent() {
        return this.content;
    }

    @Override
    public String getMsgId() {
        return this.msgId;
    }

    @Override
    public String getReceiverDisplayName() {
        return this.receiverDisplayName;
    }

    @Override
    public long getReceiverUserId() {
        return this.receiverUserId;
    }

    /**
     * A new list is returned, so callers can add or remove entries without changing this message,
     * but the SegmentDetails objects inside are the same instances this class keeps styling.
     */
    @Override
    public List<SegmentDetails> getSegmentDetails() {
        return new ArrayList<>(this.segments);
    }

    @Override
    public String getSenderDisplayName() {
        return this.senderDisplayName;
    }

    @Override
    public long getSenderUserId() {
        return this.senderUserId;
    }

    /**
     * The live list is returned, so an item that addTextStyle adds later appears in a list a
     * caller already holds.
     */
    @Override
    public List<IRichTextStyleItem> getTextStyleItemList() {
        return this.textStyleItems;
    }

    @Override
    public long getTime() {
        return this.time;
    }

    /**
     * True only for the To_All type; with a null type all three isChatTo checks return false.
     */
    @Override
    public boolean isChatToAll() {
        return this.chatMessageType == ZoomSDKChatMessageType.ZoomSDKChatMessageType_To_All;
    }

    @Override
    public boolean isChatToAllPanelist() {
        return this.chatMessageType == ZoomSDKChatMessageType.ZoomSDKChatMessageType_To_All_Panelist;
    }

    @Override
    public boolean isChatToWaitingroom() {
        return this.chatMessageType == ZoomSDKChatMessageType.ZoomSDKChatMessageType_To_WaitingRoomUsers;
    }

    @Override
    public boolean isComment() {
        return this.isComment;
    }

    @Override
    public boolean isThread() {
        return this.isThread;
    }

    @Override
    public String getThreadId() {
        return this.threadId;
    }


    public void setChatMessageType(ZoomSDKChatMessageType chatMessageType) {
        this.chatMessageType = chatMessageType;
    }

    public void setMsgId(String str) {
        this.msgId = str;
    }

    public void setReceiverDisplayName(String str) {
        this.receiverDisplayName = str;
    }

    public void setReceiverUserId(long j) {
        this.receiverUserId = j;
    }

    public void setSenderUserId(long j) {
        this.senderUserId = j;
    }

    public void setTime(long j) {
        this.time = j;
    }

    /**
     * Each char becomes its own SegmentDetails holding just that char, so a surrogate pair is
     * spread over two segments; segments are appended to the list as it stands, and the stored
     * content is the truncated text.
     */
    public void setContent(String str) {
        String substring = str;
        if (substring.length() > MAX_CONTENT_LENGTH) {
            substring = substring.substring(0, MAX_CONTENT_LENGTH);
        }
        char[] toCharArray = substring.toCharArray();
        for (char c : toCharArray) {
            SegmentDetails segmentDetails = new SegmentDetails();
            segmentDetails.strContent = String.valueOf(c);
            this.segments.add(segmentDetails);
        }
        this.content = substring;
    }

    public void setThread(boolean z) {
        this.isThread = z;
    }

    /**
     * A null or empty list leaves existing styles and segments as they are; otherwise the stored
     * items are replaced, null entries skipped, each offset styles segments, and all segments are
     * merged once at the end.
     */
    public void applyTextStyleItems(List<IRichTextStyleItem> list) {
        if (list != null && !list.isEmpty()) {
            this.textStyleItems.clear();
            this.styleItemsByStyle.clear();
            for (IRichTextStyleItem iRichTextStyleItem : list) {
                if (iRichTextStyleItem != null) {
                    this.textStyleItems.add(iRichTextStyleItem);
                    this.styleItemsByStyle.put(iRichTextStyleItem.getTextStyle().ordinal(), iRichTextStyleItem);
                    for (IRichTextStyleOffset iRichTextStyleOffset : iRichTextStyleItem.getTextStyleOffsetList()) {
                        int start = iRichTextStyleOffset.getPositionStart();
                        // Offsets here carry an inclusive end while applyStyleToRange takes an
                        // exclusive one: positions 0..4 on "hello" become start 0, end 5, which
                        // passes the size-5 check and styles all five segments; an offset outside
                        // the segments is skipped but its item is still stored.
                        int end = iRichTextStyleOffset.getPositionEnd() + 1;
                        int size = this.segments.size();
                        if (size > 0 && start <= size && end <= size && start <= end) {
                            applyStyleToRange(start, end, iRichTextStyleItem.getTextStyle(), iRichTextStyleOffset.getReserve(), true);
                        }
                    }
                }
            }
            // Merging only after every item is applied keeps all offsets indexed against the
            // segments as they were before merging; merging earlier would shift later indices.
            mergeSegments(this.segments);
        }
    }

    /**
     * mergeSegments uses this to install its merged result in place of the old entries.
     */
    public void setSegmentDetails(List<SegmentDetails> list) {
        this.segments.clear();
        this.segments.addAll(list);
    }

    public void setComment(boolean z) {
        this.isComment = z;
    }

    /**
     * Adds an offset to this style's item, creating and registering the item on first use, then
     * styles segments from start up to but not including end; unlike applyTextStyleItems it
     * neither adds one to end nor merges afterwards. A negative start passes isValidRange, so the
     * offset is recorded, but applyStyleToRange's loop stops at once and no segment changes.
     */
    public void addTextStyle(int start, int end, RichTextStyle richTextStyle, String str) {
        if (!isValidRange(start, end)) {
            return;
        }

        IRichTextStyleItem styleItem = this.styleItemsByStyle.get(richTextStyle.ordinal());
        if (styleItem == null) {
            styleItem = new RichTextStyleItemImpl(richTextStyle);
            this.styleItemsByStyle.put(richTextStyle.ordinal(), styleItem);
            this.textStyleItems.add(styleItem);
        }

        ((RichTextStyleItemImpl) styleItem).addTextStyleOffset(new RichTextStyleOffsetImpl(start, end, str));
        applyStyleToRange(start, end, richTextStyle, str, true);
    }

    /**
     * The item is dropped from both collections once its last offset is removed, and the segments
     * in the range are cleared even when no item existed for this style.
     */
    public void removeTextStyle(int start, int end, RichTextStyle richTextStyle) {
        if (!isValidRange(start, end)) {
            return;
        }

        IRichTextStyleItem item = this.styleItemsByStyle.get(richTextStyle.ordinal());
        if (item != null) {
            RichTextStyleItemImpl styleItem = (RichTextStyleItemImpl) item;
            styleItem.removeTextStyleOffset(new RichTextStyleOffsetImpl(start, end, ""));
            if (styleItem.getTextStyleOffsetList().isEmpty()) {
                this.styleItemsByStyle.remove(richTextStyle.ordinal());
                this.textStyleItems.remove(item);
            }
        }

        // Passing "" means an Indent removal changes nothing, since the Indent case ignores an
        // empty string.
        applyStyleToRange(start, end, richTextStyle, "", false);
    }

    /**
     * Writes one style onto segments start to end, end excluded, with i held within 0..size-1;
     * applyStyle true sets the style from str, false resets it, and the cases below read str as a
     * URL, heading, size code, hex color or indent amount.
     */
    public void applyStyleToRange(int start, int end, RichTextStyle richTextStyle, String str, boolean applyStyle) {
        for (int i = start; i < end && i < this.segments.size() && i >= 0; i++) {
            SegmentDetails segment = this.segments.get(i);
            switch (richTextStyle) {
                case TextStyle_InsertLink:
                    if (applyStyle) {
                        segment.insertLinkUrl = str;
                        break;
                    } else {
                        segment.insertLinkUrl = "";
                        break;
                    }
                case TextStyle_Strikethrough:
                    segment.bStrikethrough = applyStyle;
                    break;
                case TextStyle_Quote:
                    segment.bQuote = applyStyle;
                    break;
                // A heading sets bold plus a size: H1 passes "l" and H3 "s", while H2 passes "m",
                // which the FontSize case leaves unchanged; both the ParagraphAttrs constants and
                // "Paragraph_Hn" strings are accepted, and any other str sets only bold and leaves
                // strParagraph as it was. The nested calls restyle the whole start..end range, not
                // only segment i.
                case TextStyle_Paragraph:
                    if (applyStyle) {
                        applyStyleToRange(start, end, RichTextStyle.TextStyle_Bold, "", true);
                        if (!str.equals(SegmentDetails.ParagraphAttrs.RichTextStyle_Paragraph_H1) && !str.equals("Paragraph_H1")) {
                            if (!str.equals(SegmentDetails.ParagraphAttrs.RichTextStyle_Paragraph_H2) && !str.equals("Paragraph_H2")) {
                                if (str.equals(SegmentDetails.ParagraphAttrs.RichTextStyle_Paragraph_H3) || str.equals("Paragraph_H3")) {
                                    applyStyleToRange(start, end, RichTextStyle.TextStyle_FontSize, "s", true);
                                    segment.paragraphAttrs.strParagraph = SegmentDetails.ParagraphAttrs.RichTextStyle_Paragraph_H3;
                                    break;
                                }
                            } else {
                                applyStyleToRange(start, end, RichTextStyle.TextStyle_FontSize, "m", true);
                                segment.paragraphAttrs.strParagraph = SegmentDetails.ParagraphAttrs.RichTextStyle_Paragraph_H2;
                                break;
                            }
                        } else {
                            applyStyleToRange(start, end, RichTextStyle.TextStyle_FontSize, "l", true);
                            segment.paragraphAttrs.strParagraph = SegmentDetails.ParagraphAttrs.RichTextStyle_Paragraph_H1;
                            break;
                        }
                    } else {
                        segment.paragraphAttrs.strParagraph = "";
                        applyStyleToRange(start, end, RichTextStyle.TextStyle_Bold, "", false);
                        applyStyleToRange(start, end, RichTextStyle.TextStyle_FontSize, "m", false);
                        break;
                    }
                    break;
                case TextStyle_Bold:
                    segment.bBold = applyStyle;
                    break;
                case TextStyle_Italic:
                    segment.bItalic = applyStyle;
                    break;
                case TextStyle_Underline:
                    segment.bUnderline = applyStyle;
                    break;
                case TextStyle_BulletedList:
                    segment.bBulletedList = applyStyle;
                    break;
                case TextStyle_NumberedList:
                    segment.bNumberedList = applyStyle;
                    break;
                // "s" or "FontSize_Small" gives small and "l" or "FontSize_Large" gives large; any
                // other string, such as "m", keeps the current size, and removal always sets
                // medium.
                case TextStyle_FontSize:
                    if (applyStyle) {
                        if (!str.equals("s") && !str.equals("FontSize_Small")) {
                            if (str.equals("l") || str.equals("FontSize_Large")) {
                                segment.fontSizeAttrs.fontSize = SegmentDetails.FontSizeAttrs.FontSize_Large;
                                break;
                            }
                        } else {
                            segment.fontSizeAttrs.fontSize = SegmentDetails.FontSizeAttrs.FontSize_Small;
                            break;
                        }
                    } else {
                        segment.fontSizeAttrs.fontSize = SegmentDetails.FontSizeAttrs.FontSize_Medium;
                        break;
                    }
                    break;
                // The color must be exactly six hex digits read as RR GG BB pairs, so "FF8000"
                // gives red 255, green 128, blue 0; another length leaves the color unchanged,
                // non-hex chars make Integer.parseInt throw NumberFormatException, and removal
                // sets all three to 0.
                case TextStyle_FontColor:
                    if (!applyStyle || str.length() == 6) {
                        if (applyStyle) {
                            segment.fontColorAttrs.red = Integer.parseInt(str.substring(0, 2), 16);
                            segment.fontColorAttrs.green = Integer.parseInt(str.substring(2, 4), 16);
                            segment.fontColorAttrs.blue = Integer.parseInt(str.substring(4, 6), 16);
                            break;
                        } else {
                            segment.fontColorAttrs.red = 0;
                            segment.fontColorAttrs.green = 0;
                            segment.fontColorAttrs.blue = 0;
                            break;
                        }
                    }
                    break;
                // Same six-digit parsing and reset to 0 as the font color, applied to the
                // background.
                case TextStyle_BackgroundColor:
                    if (!applyStyle || str.length() == 6) {
                        if (applyStyle) {
                            segment.backgroundColorAttrs.red = Integer.parseInt(str.substring(0, 2), 16);
                            segment.backgroundColorAttrs.green = Integer.parseInt(str.substring(2, 4), 16);
                            segment.backgroundColorAttrs.blue = Integer.parseInt(str.substring(4, 6), 16);
                            break;
                        } else {
                            segment.backgroundColorAttrs.red = 0;
                            segment.backgroundColorAttrs.green = 0;
                            segment.backgroundColorAttrs.blue = 0;
                            break;
                        }
                    }
                    break;
                // applyStyle is not read here: str is divided by 40 with integer division and
                // added to the current indent, so "80" adds 2, "60" adds 1 and "-120" subtracts 3,
                // with the result kept at 0 or above; an empty str, as every removal passes,
                // leaves indent unchanged.
                case TextStyle_Indent:
                    if (str.isEmpty()) {
                        break;
                    } else {
                        segment.indent += Integer.parseInt(str) / 40;
                        if (segment.indent < 0) {
                            segment.indent = 0;
                            break;
                        }
                    }
                    break;
            }
        }
    }

    /**
     * One pass appends each next segment's text to the current run while isSameSegmentStyle holds
     * and starts a new run otherwise, reusing the first object of each run and changing its
     * strContent in place; a(bold) b(bold) c(plain) becomes "ab"(bold), "c". An empty list returns
     * early, and any other result replaces this.segments whatever list was passed in.
     */
    public void mergeSegments(List<SegmentDetails> list) {
        List<SegmentDetails> arrayList = new ArrayList();
        int size = list.size();
        if (size == 0) {
            return;
        }
        SegmentDetails segmentDetails = list.get(0);
        for (int i = 1; i < size; i++) {
            if (isSameSegmentStyle(segmentDetails, list.get(i))) {
                segmentDetails.strContent += list.get(i).strContent;
            } else {
                arrayList.add(segmentDetails);
                segmentDetails = list.get(i);
            }
        }
        arrayList.add(segmentDetails);
        setSegmentDetails(arrayList);
    }

    /**
     * Segments match only when every style flag, the link URL, both colors, the paragraph, font
     * size and indent are equal; strContent is not compared.
     */
    private boolean isSameSegmentStyle(SegmentDetails segmentDetails, SegmentDetails segmentDetails2) {
        return segmentDetails.bBold == segmentDetails2.bBold && segmentDetails.bItalic == segmentDetails2.bItalic && segmentDetails.bStrikethrough == segmentDetails2.bStrikethrough && segmentDetails.bBulletedList == segmentDetails2.bBulletedList && segmentDetails.bNumberedList == segmentDetails2.bNumberedList && segmentDetails.bUnderline == segmentDetails2.bUnderline && segmentDetails.bQuote == segmentDetails2.bQuote && segmentDetails.insertLinkUrl.equals(segmentDetails2.insertLinkUrl) && segmentDetails.fontColorAttrs.red == segmentDetails2.fontColorAttrs.red && segmentDetails.fontColorAttrs.green == segmentDetails2.fontColorAttrs.green && segmentDetails.fontColorAttrs.blue == segmentDetails2.fontColorAttrs.blue && segmentDetails.backgroundColorAttrs.red == segmentDetails2.backgroundColorAttrs.red && segmentDetails.backgroundColorAttrs.green == segmentDetails2.backgroundColorAttrs.green && segmentDetails.backgroundColorAttrs.blue == segmentDetails2.backgroundColorAttrs.blue && segmentDetails.paragraphAttrs.strParagraph.equals(segmentDetails2.paragraphAttrs.strParagraph) && segmentDetails.fontSizeAttrs.fontSize == segmentDetails2.fontSizeAttrs.fontSize && segmentDetails.indent == segmentDetails2.indent;
    }


    /**
     * Accepts start and end up to the segment count with start <= end; start equal to end passes
     * but styles nothing, and negative values are not rejected here.
     */
    private boolean isValidRange(int start, int end) {
        int count = this.segments.size();
        return count > 0 && start <= count && end <= count && start <= end;
    }

    public void setSenderDisplayName(String senderDisplayName) {
        this.senderDisplayName = senderDisplayName;
    }

    public void setThreadId(String threadId) {
        this.threadId = threadId;
    }
}
