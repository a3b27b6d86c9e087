package us.zoom.proguard;

/** A GIF picked in the chat input. */
public class GiphyItem {
}
