package us.zoom.proguard;

/** How a clickable span of a message is drawn. */
public interface IClickableSpanStyle {
    boolean hasCustomTextColor();

    boolean hasCustomBackgroundColor();

    boolean showUnderline();
}
