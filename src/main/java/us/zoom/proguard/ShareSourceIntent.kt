package us.zoom.proguard

/** What the share-source view model is asked to do: a status change, a control or a display refresh. */
sealed interface ShareSourceIntent
