// Stand-in for Compose runtime's (published-internal) invalidApplier under an invented name (runtime.ComposablesKt).
package runtime

object ComposablesKt {
    @JvmStatic
    fun invalidApplier(): Unit = throw IllegalStateException("Invalid applier")
}
