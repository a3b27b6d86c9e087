package us.zoom.proguard

/** A share source as the share-source selection offers it; equal when the subscriptions are. */
data class ShareSourceInfo(val subscription: ShareSourceSubscription)
