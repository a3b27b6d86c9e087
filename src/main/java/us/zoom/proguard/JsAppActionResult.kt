package us.zoom.proguard

/** A request an app page made through its script: action 1 focus the title, 2 open appId, 3 fetch command results. */
data class JsAppActionResult(val appId: String, val action: Int)
