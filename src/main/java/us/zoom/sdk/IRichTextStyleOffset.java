package us.zoom.sdk;

/** One styled range of a chat message: positions and the style's value (colour, size, link, ...). */
public interface IRichTextStyleOffset {
    int getPositionStart();

    int getPositionEnd();

    String getReserve();
}
