// Stand-in for Compose runtime's Applier under an obfuscated name (Q.d_2).
package Q

typealias d_2 = androidx.compose.runtime.Applier<*>
