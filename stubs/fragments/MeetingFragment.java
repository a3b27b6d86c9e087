// Stands in for the fragment library's fragment named in a debug string.
package fragments;

public class MeetingFragment {}
