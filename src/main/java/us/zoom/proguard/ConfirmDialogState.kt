package us.zoom.proguard

/**
 * A confirmation the conference asks for (start-archive notice). The empty state means nothing is
 * pending; a dialog is shown only when both texts are present.
 */
data class ConfirmDialogState(
    val title: String? = null,
    val message: String? = null,
)
