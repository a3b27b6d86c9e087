/*
 * Plain holder of one styled run: strContent is the text, the flags and indent give the simple
 * styles, and the nested objects give colors, heading and size.
 */
package us.zoom.sdk;

/** A run of a chat message's text with one style. */
public class SegmentDetails {
    /**
     * Text and link start empty rather than null, and each attribute object is created here, so a
     * fresh segment needs no null checks.
     */
    public String strContent = "";
    public boolean bBold;
    public boolean bItalic;
    public boolean bStrikethrough;
    public boolean bBulletedList;
    public boolean bNumberedList;
    public boolean bUnderline;
    public boolean bQuote;
    public String insertLinkUrl = "";
    public int indent;
    public ColorAttrs fontColorAttrs = new ColorAttrs();
    public ColorAttrs backgroundColorAttrs = new ColorAttrs();
    public ParagraphAttrs paragraphAttrs = new ParagraphAttrs();
    public FontSizeAttrs fontSizeAttrs = new FontSizeAttrs();

    /**
     * Red, green and blue as plain ints; a new instance is all zero.
     */
    public static class ColorAttrs {
        public int red;
        public int green;
        public int blue;
    }

    public static class ParagraphAttrs {
        public static final String RichTextStyle_Paragraph_H1 = "RichTextStyle_Paragraph_H1";
        public static final String RichTextStyle_Paragraph_H2 = "RichTextStyle_Paragraph_H2";
        public static final String RichTextStyle_Paragraph_H3 = "RichTextStyle_Paragraph_H3";
        /**
         * Starts empty; the named values are the three heading constants above.
         */
        public String strParagraph = "";
    }

    public static class FontSizeAttrs {
        public static final int FontSize_Small = 1;
        public static final int FontSize_Medium = 2;
        public static final int FontSize_Large = 3;
        /**
         * Defaults to FontSize_Medium, which is 2; only the values 1 to 3 are named.
         */
        public int fontSize = FontSize_Medium;
    }
}
