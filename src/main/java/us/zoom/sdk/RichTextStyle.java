/*
 * One constant per style; SegmentDetails has a matching field for each, a flag or, for size,
 * colors, indent, paragraph and link, a value.
 */
package us.zoom.sdk;

/** The rich-text styles of a chat message. */
public enum RichTextStyle {
    TextStyle_Bold,
    TextStyle_Italic,
    TextStyle_Strikethrough,
    TextStyle_BulletedList,
    TextStyle_NumberedList,
    TextStyle_Underline,
    TextStyle_FontSize,
    TextStyle_FontColor,
    TextStyle_BackgroundColor,
    TextStyle_Indent,
    TextStyle_Paragraph,
    TextStyle_Quote,
    TextStyle_InsertLink
}
