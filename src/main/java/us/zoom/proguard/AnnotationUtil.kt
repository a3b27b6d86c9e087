package us.zoom.proguard

/**
 * Annotation on the shared content.
 */
class AnnotationUtil(private val providerManager: ProviderManager)
