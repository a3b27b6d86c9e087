// Stand-in for Compose runtime's composableLambda under an invented name (Y.ComposableLambdas; see Y.f_2.b).
package Y

import androidx.compose.runtime.Composer

object ComposableLambdas {
    @JvmStatic
    fun composableLambda(composer: Composer, key: Int, block: Any): Function2<Composer, Int, Unit> = f_2.b(composer, key, block)
}
