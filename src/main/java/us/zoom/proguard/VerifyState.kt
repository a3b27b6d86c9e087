package us.zoom.proguard

/** The older name of [VerifyUrlResult]. */
typealias VerifyState = VerifyUrlResult
