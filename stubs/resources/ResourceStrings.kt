// Stand-in for Compose UI's stringResource with format arguments and the composer passed by hand under an invented name (resources.ResourceStrings).
package resources

import androidx.compose.runtime.Composer

object ResourceStrings {
    @JvmStatic
    fun stringResource(id: Int, formatArgs: Array<Any?>, composer: Composer): String = e2.a_2.T(id, formatArgs, composer)
}
