// Stand-in for Compose runtime's (published-internal) invalidApplier under an obfuscated name (Q.r_2.H, throws).
package Q

object r_2 {
    @JvmStatic
    fun H(): Unit = throw IllegalStateException("Invalid applier")
}
