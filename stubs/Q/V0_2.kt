// Stand-in for Compose runtime's State under an obfuscated name (Q.V0_2).
package Q

typealias V0_2<T> = androidx.compose.runtime.State<T>
