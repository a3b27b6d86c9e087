// Stand-in for material3's Scaffold under an obfuscated name (N.x2_2.b), for compiled callers that pass the composer themselves: modifier, top bar, bottom bar, snackbar host, floating action button and its position (0 end), container color (packed), content color (0 the theme's), window insets (null the defaults), then the content (a function of the inner padding, the composer and change flags).
package N

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.FabPosition
import androidx.compose.material3.Scaffold
import androidx.compose.material3.ScaffoldDefaults
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import Y.withComposer

object x2_2 {
    @JvmStatic
    fun b(
        modifier: Modifier?, topBar: Function2<Composer, Int, Unit>?, bottomBar: Function2<Composer, Int, Unit>?,
        snackbarHost: Function2<Composer, Int, Unit>?, floatingActionButton: Function2<Composer, Int, Unit>?,
        floatingActionButtonPosition: Int, containerColor: Long, contentColor: Long, contentWindowInsets: Any?,
        content: Function3<PaddingValues, Composer, Int, Unit>, composer: Composer, changed: Int
    ) {
        withComposer(composer) {
            val container = Color(containerColor.toULong())
            Scaffold(
                modifier = modifier ?: Modifier,
                topBar = { topBar?.invoke(currentComposer, 0) },
                bottomBar = { bottomBar?.invoke(currentComposer, 0) },
                snackbarHost = { snackbarHost?.invoke(currentComposer, 0) },
                floatingActionButton = { floatingActionButton?.invoke(currentComposer, 0) },
                floatingActionButtonPosition = if (floatingActionButtonPosition == 0) FabPosition.End else FabPosition.Center,
                containerColor = container,
                contentColor = if (contentColor == 0L) contentColorFor(container) else Color(contentColor.toULong()),
                contentWindowInsets = ScaffoldDefaults.contentWindowInsets
            ) { padding ->
                content(padding, currentComposer, 0)
            }
        }
    }
}
