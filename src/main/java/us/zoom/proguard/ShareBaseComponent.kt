package us.zoom.proguard

/**
 * Base of the share components. Only subclasses build it; they pass the companion as the
 * construction token.
 */
open class ShareBaseComponent(token: Companion) {
    companion object
}
