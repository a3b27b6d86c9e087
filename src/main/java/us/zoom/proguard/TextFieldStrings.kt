package us.zoom.proguard

/** Keys of the icons shown in text fields; StringResources.icon draws each. */
object TextFieldStrings {
    enum class Default {
        Label,
    }

    /** Icons a text field draws itself, such as the clear button; IconPainters.painterOf draws each. */
    enum class Icons {
        clear,
    }
}
