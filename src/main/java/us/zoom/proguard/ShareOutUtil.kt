package us.zoom.proguard

/**
 * Rules for this user's outgoing share.
 */
class ShareOutUtil(private val providerManager: ProviderManager)
