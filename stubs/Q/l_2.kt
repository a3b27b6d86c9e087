// Stand-in for Compose runtime's Composer.Empty under an obfuscated name (Q.l_2.a).
package Q

object l_2 {
    @JvmField val a: Any = androidx.compose.runtime.Composer.Empty
}
