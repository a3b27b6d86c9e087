// Stand-in for the inlined start of a remembered value inside Compose's ConstraintLayout under an obfuscated name (u.i.c): opens the layout's group and the first remember group, then reads the slot.
package u

import androidx.compose.runtime.Composer

object i {
    @JvmStatic
    fun c(composer: Composer, layoutKey: Int, rememberKey: Int): Any? {
        composer.startReplaceableGroup(layoutKey)
        composer.startReplaceableGroup(rememberKey)
        return composer.rememberedValue()
    }
}
