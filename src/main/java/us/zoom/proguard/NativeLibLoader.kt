package us.zoom.proguard

/** Loads the engine's native libraries in the order given. */
object NativeLibLoader {
    @JvmStatic
    fun loadLibraries(vararg names: String) {
        for (name in names) {
            System.loadLibrary(name)
        }
    }
}
