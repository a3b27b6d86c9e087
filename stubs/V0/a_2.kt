// Stand-in for Kotlin's string concatenation helper (Intrinsics.stringPlus) under an obfuscated name (V0.a_2.l).
package V0

object a_2 {
    @JvmStatic
    fun l(first: String?, second: Any?): String = first + second
}
