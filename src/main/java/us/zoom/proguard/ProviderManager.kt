package us.zoom.proguard

/**
 * Gives the share component the meeting's state, share and annotation providers.
 */
interface ProviderManager {
    fun getMeetingStatusProvider(): MeetingStatusProvider

    fun getMeetingShareProvider(): MeetingShareProvider

    fun getMeetingAnnotationProvider(): MeetingAnnotationProvider

    fun stateProvider(): MeetingStatusProvider = getMeetingStatusProvider()

    fun shareProvider(): MeetingShareProvider = getMeetingShareProvider()

    /** Rendering of the shared content is part of the share provider. */
    fun renderProvider(): MeetingShareProvider = getMeetingShareProvider()
}
