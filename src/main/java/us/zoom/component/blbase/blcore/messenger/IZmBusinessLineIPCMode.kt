package us.zoom.component.blbase.blcore.messenger

/**
 * How a business-line message travels; callers pass the ordinal. Unicast goes to the one line it
 * names, Broadcast to every line that listens for it.
 */
enum class IZmBusinessLineIPCMode {
    Unicast,
    Broadcast
}
