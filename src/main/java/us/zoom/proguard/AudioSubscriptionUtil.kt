/*
 * Tracks which share sessions' audio this user is subscribed to, keyed by conference instance type
 * and session type. Each subscribe or unsubscribe updates the local set and passes the change to
 * the SDK audio helper, using the share source user id from the state provider;
 * isShareAudioSubscribed reads only the local set.
 */
package us.zoom.proguard

import us.zoom.internal.jni.helper.ZoomMeetingSDKAudioHelper

/**
 * Which shares' audio this user listens to, per conference instance and share source.
 */
class AudioSubscriptionUtil(private val providerManager: ProviderManager) {
    private val subscriptions = HashSet<Pair<Int, Long>>()

    fun subscribeShareAudio(confInstanceType: Int, sessionType: Long) {
        subscriptions.add(Pair(confInstanceType, sessionType))
        ZoomMeetingSDKAudioHelper.getInstance().setShareAudioSubscribed(
            providerManager.stateProvider().getShareSourceUserId(confInstanceType, sessionType), true)
    }

    fun unsubscribeShareAudio(confInstanceType: Int, sessionType: Long) {
        subscriptions.remove(Pair(confInstanceType, sessionType))
        ZoomMeetingSDKAudioHelper.getInstance().setShareAudioSubscribed(
            providerManager.stateProvider().getShareSourceUserId(confInstanceType, sessionType), false)
    }

    fun isShareAudioSubscribed(confInstanceType: Int, sessionType: Long): Boolean =
        subscriptions.contains(Pair(confInstanceType, sessionType))

    fun resetAudioSubscription() {
        // Iterates over a copy because unsubscribeShareAudio removes from the set, and removing
        // during iteration of the set itself would throw ConcurrentModificationException.
        for ((confInstanceType, sessionType) in subscriptions.toList()) {
            unsubscribeShareAudio(confInstanceType, sessionType)
        }
    }
}
