package us.zoom.sdk;

import java.util.List;

/** One style of a chat message with the ranges it covers. */
public interface IRichTextStyleItem {
    RichTextStyle getTextStyle();

    List<IRichTextStyleOffset> getTextStyleOffsetList();
}
