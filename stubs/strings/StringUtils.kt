// Stand-in for Kotlin's string concatenation helper (Intrinsics.stringPlus) under an invented name (strings.StringUtils.concat).
package strings

object StringUtils {
    @JvmStatic
    fun concat(first: String?, second: Any?): String = first + second
}
