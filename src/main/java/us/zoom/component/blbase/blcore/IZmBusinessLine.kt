package us.zoom.component.blbase.blcore

/**
 * The business lines of the app; callers pass the ordinal as the line's id. A line that runs in
 * its own process names it with [processExtName] (the part after "<package>:").
 */
enum class IZmBusinessLine(val processExtName: String) {
    Platform(""),
    Meeting("meeting");
}
