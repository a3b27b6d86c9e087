package us.zoom.module.api.captions;

/** The meeting's captions module. */
public interface ICaptionsService {
    /** Turns live captions on for the meeting in progress where the meeting allows it. */
    void autoStartCaptions();
}
