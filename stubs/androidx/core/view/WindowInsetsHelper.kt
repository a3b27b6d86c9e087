// Stand-in for Compose foundation's windowInsetsPadding with the system-bar insets, filed under an invented name (androidx.core.view.WindowInsetsHelper).
package androidx.core.view

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import Y.withComposer

object WindowInsetsHelper {
    @JvmStatic
    fun rememberInsets(composer: Composer): WindowInsets = withComposer(composer) { WindowInsets.systemBars }

    @JvmStatic
    fun insetsPadding(modifier: Modifier, insets: WindowInsets): Modifier = modifier.windowInsetsPadding(insets)
}
