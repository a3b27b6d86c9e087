// Stand-in for the Compose runtime's composableLambdaInstance under an obfuscated name (Y.a_2: key, body, tracked), giving the body's own function type back.
package Y

import androidx.compose.runtime.internal.composableLambdaInstance

@Suppress("UNCHECKED_CAST")
fun <F : Any> a_2(key: Int, block: F, tracked: Boolean): F = composableLambdaInstance(key, tracked, block) as F
