// Stand-in for kotlin.Unit under an obfuscated name (G7.m_2.a).
package G7

object m_2 {
    @JvmField val a: Unit = Unit
}
