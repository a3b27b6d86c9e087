// Stand-in for Compose runtime's Composer under an obfuscated name (Q.m_2).
package Q

typealias m_2 = androidx.compose.runtime.Composer
