package us.zoom.proguard

/** Keys of the icons shown in text fields; StringResources.icon draws each. */
object TextFieldStrings {
    enum class Default {
        Label,
    }
}
