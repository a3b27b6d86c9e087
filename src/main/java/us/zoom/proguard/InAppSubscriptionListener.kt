package us.zoom.proguard

import com.belrozo.videobox.ptapp.PTAppProtos

/** Told of in-app subscription changes reported by the account service. */
interface InAppSubscriptionListener {
    fun onInAppBillingPushNotification(appBillingPush: PTAppProtos.InAppBillingPush)

    fun onInAppSubscriptionUpdate(appBilling: PTAppProtos.InAppBilling)
}
