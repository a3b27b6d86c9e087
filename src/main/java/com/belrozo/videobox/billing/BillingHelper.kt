package com.belrozo.videobox.billing

/** Where the plans of the in-app subscription are offered on the account's web domain. */
object BillingHelper {
    /** Path of the web purchase page, added to WebUrlUtils.getBaseUrl(). */
    const val PLAN_PATH = "/billing/plan/mobile"

    @JvmStatic
    fun getPlanUrl(): String = PLAN_PATH
}
