package us.zoom.proguard

/**
 * Rules for this user's outgoing share.
 */
class ShareOutUtil(private val providerManager: ProviderManager) {
    /**
     * The result of the information-barrier command (0xC1) is the set of features the barrier
     * blocks for this user; bit 0 blocks sharing.
     */
    fun shouldDisableShareByBarrier(ret: Long): Boolean = ret and BARRIER_BLOCKS_SHARE != 0L

    private companion object {
        const val BARRIER_BLOCKS_SHARE = 1L
    }
}
