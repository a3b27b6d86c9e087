package us.zoom.switchscene.data

/** Extra states of the meeting screen that switch its scenes (e.g. the share being edited). */
enum class ExtralState {
    /** The shared content is being annotated/edited. */
    ShareExtralStateForEdit
}
