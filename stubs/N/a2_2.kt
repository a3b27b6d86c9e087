// Stand-in for material3's OutlinedTextField under an obfuscated name (N.a2_2.a), for compiled callers that pass the composer and change masks themselves. Their call starts at onValueChange: the field they show is empty. As with N.J3_2, the zero values they pass stand for the defaults; the slots are label, placeholder, leading and trailing icon, prefix, suffix, supporting text.
package N

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import Y.slot
import Y.withComposer

object a2_2 {
    @JvmStatic
    fun a(
        onValueChange: (String) -> Unit, modifier: Modifier?, enabled: Boolean, readOnly: Boolean, textStyle: Any?,
        label: Function2<Composer, Int, Unit>?, placeholder: Function2<Composer, Int, Unit>?,
        leadingIcon: Function2<Composer, Int, Unit>?, trailingIcon: Function2<Composer, Int, Unit>?,
        prefix: Function2<Composer, Int, Unit>?, suffix: Function2<Composer, Int, Unit>?,
        supportingText: Function2<Composer, Int, Unit>?, isError: Boolean, visualTransformation: Any?,
        keyboardOptions: KeyboardOptions?, keyboardActions: KeyboardActions?, singleLine: Boolean, maxLines: Int,
        minLines: Int, interactionSource: Any?, shape: Any?, colors: Any?,
        composer: Composer, changed: Int, changed1: Int, changed2: Int
    ) {
        withComposer(composer) {
            OutlinedTextField(
                "", onValueChange, modifier ?: Modifier,
                readOnly = readOnly,
                label = slot(label),
                placeholder = slot(placeholder),
                leadingIcon = slot(leadingIcon),
                trailingIcon = slot(trailingIcon),
                prefix = slot(prefix),
                suffix = slot(suffix),
                supportingText = slot(supportingText),
                isError = isError,
                keyboardOptions = keyboardOptions ?: KeyboardOptions.Default,
                keyboardActions = keyboardActions ?: KeyboardActions.Default,
                singleLine = singleLine,
                maxLines = if (singleLine) 1 else if (maxLines > 0) maxLines else Int.MAX_VALUE,
                minLines = if (minLines <= 0) 1 else minLines
            )
        }
    }
}
