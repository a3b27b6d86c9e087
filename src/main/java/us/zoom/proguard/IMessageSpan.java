package us.zoom.proguard;

/** A span that a chat message's text carries, with its kind. */
public interface IMessageSpan {
    /** 1 is an @-mention; spans of other kinds override this. */
    default int getSpanType() {
        return 1;
    }
}
