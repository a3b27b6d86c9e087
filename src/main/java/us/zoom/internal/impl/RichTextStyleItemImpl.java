package us.zoom.internal.impl;

import java.util.ArrayList;
import java.util.List;

import us.zoom.sdk.IRichTextStyleItem;
import us.zoom.sdk.IRichTextStyleOffset;
import us.zoom.sdk.RichTextStyle;

/** One style of a message with its ranges, built up by InMeetingChatMessageImpl. */
class RichTextStyleItemImpl implements IRichTextStyleItem {
    private final RichTextStyle style;
    private final List<IRichTextStyleOffset> offsets = new ArrayList<>();

    RichTextStyleItemImpl(RichTextStyle style) {
        this.style = style;
    }

    @Override
    public RichTextStyle getTextStyle() {
        return style;
    }

    @Override
    public List<IRichTextStyleOffset> getTextStyleOffsetList() {
        return offsets;
    }

    void addTextStyleOffset(IRichTextStyleOffset offset) {
        offsets.add(offset);
    }

    /** Drops the ranges with the same positions. */
    void removeTextStyleOffset(IRichTextStyleOffset offset) {
        while (offsets.remove(offset)) {
        }
    }
}
