package us.zoom.proguard;

/** Names the speaker-tag service of a meeting screen in the ServiceRegistry. */
public interface SpeakerTagModule {
}
