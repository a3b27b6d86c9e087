// Stand-in for Compose UI's semantics modifier under an obfuscated name (C0.l_2.b), the properties given as a one-argument function (T7.c_2).
package C0

import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics

object l_2 {
    @JvmStatic
    fun b(modifier: Modifier, mergeDescendants: Boolean, properties: T7.c_2): Modifier =
        modifier.semantics(mergeDescendants) { properties.invoke(this) }

    /** The properties as a Kotlin function. */
    @JvmStatic
    fun b(modifier: Modifier, mergeDescendants: Boolean, properties: (androidx.compose.ui.semantics.SemanticsPropertyReceiver) -> Unit): Modifier =
        modifier.semantics(mergeDescendants) { properties(this) }
}
