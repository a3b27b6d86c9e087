package us.zoom.proguard

/** Builds the conference instance the engine is addressed by when a caller names none. */
class ConfInstInfoFactory private constructor() {
    fun create(): ConfInstInfo = DefaultConfInstInfo()

    companion object {
        @JvmStatic
        val instance: ConfInstInfoFactory = ConfInstInfoFactory()
    }
}
