// Stand-in for Compose UI's stringResource with the composer passed by hand under an invented name (e2.StringResources; see e2.a_2.U).
package e2

import androidx.compose.runtime.Composer

object StringResources {
    @JvmStatic
    fun stringResource(composer: Composer, id: Int): String = a_2.U(composer, id)
}
