package us.zoom.proguard

/** The route shown in the tablet layout's right panel; empty when the panel is closed. */
data class RightSideRoute(val rightSidePageContentRoute: String = "") {
    fun currentRoute(): String = rightSidePageContentRoute
}
