/*
 * Resolves the three meeting providers for the share utilities. Each getter asks ShareComponent
 * for the provider registered through initProviders. When that slot is still null, it falls back
 * to a default built lazily inside this manager instance.
 */
package us.zoom.share.base

import us.zoom.proguard.DefaultMeetingAnnotationProvider
import us.zoom.proguard.DefaultMeetingShareProvider
import us.zoom.proguard.DefaultMeetingStatusProvider
import us.zoom.proguard.MeetingAnnotationProvider
import us.zoom.proguard.MeetingShareProvider
import us.zoom.proguard.MeetingStatusProvider
import us.zoom.proguard.ProviderManager

/**
 * Returns the providers set on [ShareComponent], falling back to defaults when none were set.
 */
class ProviderManagerImpl : ProviderManager {

    /**
     * Built only on the first fallback, so a manager whose providers were registered first never
     * constructs it.
     */
    private val defaultMeetingStatusProvider by lazy(LazyThreadSafetyMode.NONE) {
        DefaultMeetingStatusProvider()
    }

    private val defaultMeetingShareProvider by lazy(LazyThreadSafetyMode.NONE) {
        DefaultMeetingShareProvider()
    }

    private val defaultMeetingAnnotationProvider by lazy(LazyThreadSafetyMode.NONE) {
        DefaultMeetingAnnotationProvider()
    }

    /**
     * Checked again on every call rather than cached, so a provider registered later replaces the
     * default from then on.
     */
    override fun getMeetingStatusProvider(): MeetingStatusProvider {
        return ShareComponent.getMeetingStatusProvider() ?: defaultMeetingStatusProvider
    }

    override fun getMeetingShareProvider(): MeetingShareProvider {
        return ShareComponent.getMeetingShareProvider() ?: defaultMeetingShareProvider
    }

    override fun getMeetingAnnotationProvider(): MeetingAnnotationProvider {
        return ShareComponent.getMeetingAnnotationProvider() ?: defaultMeetingAnnotationProvider
    }

}
