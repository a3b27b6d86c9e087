// Stand-in for material3's TextField under an obfuscated name (N.J3_2.a), for compiled callers that pass the composer and change masks themselves. Their call form carries no default mask: the zero values they pass (false for enabled, 0 lines, null slots) stand for TextField's defaults, as the compiler passes them for defaulted parameters. Slot order as the callers use it: placeholder, label, leading and trailing icon, prefix, suffix, supporting text.
package N

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import Y.slot
import Y.withComposer

object J3_2 {
    @JvmStatic
    fun a(
        value: String, onValueChange: (String) -> Unit, modifier: Modifier?, enabled: Boolean, readOnly: Boolean,
        textStyle: Any?, placeholder: Function2<Composer, Int, Unit>?, label: Function2<Composer, Int, Unit>?,
        leadingIcon: Function2<Composer, Int, Unit>?, trailingIcon: Function2<Composer, Int, Unit>?,
        prefix: Function2<Composer, Int, Unit>?, suffix: Function2<Composer, Int, Unit>?,
        supportingText: Function2<Composer, Int, Unit>?, isError: Boolean, visualTransformation: Any?,
        keyboardOptions: KeyboardOptions, keyboardActions: KeyboardActions, singleLine: Boolean, maxLines: Int,
        minLines: Int, interactionSource: Any?, shape: Shape, colors: TextFieldColors,
        composer: Composer, changed: Int, changed1: Int, changed2: Int
    ) {
        withComposer(composer) {
            TextField(
                value, onValueChange, modifier ?: Modifier,
                readOnly = readOnly,
                label = slot(label),
                placeholder = slot(placeholder),
                leadingIcon = slot(leadingIcon),
                trailingIcon = slot(trailingIcon),
                prefix = slot(prefix),
                suffix = slot(suffix),
                supportingText = slot(supportingText),
                isError = isError,
                keyboardOptions = keyboardOptions,
                keyboardActions = keyboardActions,
                singleLine = singleLine,
                maxLines = if (singleLine) 1 else if (maxLines > 0) maxLines else Int.MAX_VALUE,
                minLines = if (minLines <= 0) 1 else minLines,
                shape = shape,
                colors = colors
            )
        }
    }
}
