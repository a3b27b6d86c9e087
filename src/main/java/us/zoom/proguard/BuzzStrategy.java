package us.zoom.proguard;

/** How a buzz is set off once a request's attachments are ready. */
public interface BuzzStrategy {
    /** Sets the buzz off at once. */
    BuzzStrategy DEFAULT = BuzzHandler::buzz;

    void execute(BuzzHandler buzz);
}
