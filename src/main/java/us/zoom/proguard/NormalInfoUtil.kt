package us.zoom.proguard

/**
 * General meeting facts for the share screens.
 */
class NormalInfoUtil(private val providerManager: ProviderManager)
