package us.zoom.component.blbase.blcore.messenger

/**
 * The thread a business-line message runs on; callers pass the ordinal. Unspecified runs on the
 * calling thread, Main on the main thread, Worker on a background thread.
 */
enum class IZmBusinessLineThreadMode {
    Unspecified,
    Main,
    Worker
}
