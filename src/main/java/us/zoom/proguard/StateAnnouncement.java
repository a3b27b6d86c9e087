package us.zoom.proguard;

/** Texts a bottom sheet announces to accessibility services for each of its states. */
public interface StateAnnouncement {
    CharSequence expandedText();

    CharSequence halfExpandedText();

    CharSequence collapsedText();

    CharSequence hiddenText();
}
