// Stand-in for Compose runtime's MutableState under an obfuscated name (Q.Z_2).
package Q

typealias Z_2<T> = androidx.compose.runtime.MutableState<T>
