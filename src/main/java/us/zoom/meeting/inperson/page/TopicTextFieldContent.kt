/*
 * Composable body for the topic text field: it shows the current name and writes each edit back
 * into the same MutableState through UpdateNameAction. TopicLabelContent and ClearIconContent are
 * passed in as content lambdas that share that state, so clearing or typing updates both. Three
 * callbacks are each kept in their own composer slot inside a replaceable group: the semantics
 * block, the Done handler and the value-change handler. Each group's start and end calls must stay
 * paired and in this order. The layout is full width with 10 dp top padding and 10 dp rounded
 * corners, and it uses a text keyboard whose Done action hides the keyboard.
 */
package us.zoom.meeting.inperson.page

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions

import N.J3_2
import N.y3_2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState

import Y.f_2

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp

import androidx.compose.ui.Modifier

import us.zoom.proguard.PrismTheme

internal class TopicTextFieldContent(
    private val titleStr: String,
    private val nameState: MutableState<String>,
    private val keyboardController: SoftwareKeyboardController?
) : (Composer, Int) -> Unit {
    override operator fun invoke(composer: Composer, changed: Int) {
        // Skip when nothing changed and the composer allows skipping
        if ((changed and 0xb) == 2) {
            val composerImpl = composer
            if (composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
                return
            }
        }
        // The name is read once per run. New text comes back only through onValueChange below,
        // never by assigning to name.
        val name = ZmPersonalMeetingPage.nameOf(nameState)
        val fullWidthModifier = Modifier.fillMaxWidth(1.0f)
        // Same value serves as top padding and corner radius
        val spacing = 10f
        val paddedModifier = fullWidthModifier.padding(top = spacing.dp)
        val composerImpl = composer
        // Semantics block remembered per title and name state
        composerImpl.startReplaceableGroup(511388516)
        // The non-short-circuit or makes both changed calls run every time. The composer therefore
        // sees the same sequence of key checks whether or not titleStr differed.
        val semanticsKeysChanged = composerImpl.changed(titleStr) or composerImpl.changed(nameState)
        var semanticsAction = composerImpl.rememberedValue()
        val empty = Composer.Empty
        // The semantics action is rebuilt only when titleStr or nameState changed or the slot
        // is still empty; otherwise the same object is reused.
        if (semanticsKeysChanged || semanticsAction === empty) {
            semanticsAction = TitleSemanticsContent(titleStr, nameState)
            composerImpl.updateRememberedValue(semanticsAction)
        }
        composerImpl.endReplaceableGroup()
        // With false as the first argument, descendants are not merged. The cast is valid because
        // this group's slot only ever receives a TitleSemanticsContent.
        val modifier = paddedModifier.semantics(false, semanticsAction as TitleSemanticsContent)
        // The first three colour arguments all take the theme's fieldColor, which is read once for
        // each.
        val colors = y3_2.c(
            PrismTheme.theme(composerImpl, PrismTheme.stability).fieldColor,
            PrismTheme.theme(composerImpl, PrismTheme.stability).fieldColor,
            PrismTheme.theme(composerImpl, PrismTheme.stability).fieldColor,
            0L, 0L, 0L, null, i0.q_2.j, i0.q_2.j, 0L, 0L, composerImpl, 2147477391
        )
        val shape = RoundedCornerShape(spacing.dp)
        val defaultOptions = KeyboardOptions.Default
        // Copying Default changes only the keyboard type and the IME action. All other keyboard
        // options keep their default values.
        val keyboardOptions = defaultOptions.copy(keyboardType = KeyboardType.Text, imeAction = ImeAction.Done)
        val controller = keyboardController
        // Keyboard action remembered per keyboard controller
        composerImpl.startReplaceableGroup(1157296644)
        val controllerChanged = composerImpl.changed(controller)
        var onDone = composerImpl.rememberedValue()
        // A null controller still yields a HideKeyboardAction, which then does nothing when Done
        // is pressed.
        if (controllerChanged || onDone === empty) {
            onDone = HideKeyboardAction(controller)
            composerImpl.updateRememberedValue(onDone)
        }
        composerImpl.endReplaceableGroup()
        // Only Done gets a handler, so other IME actions are left without one.
        val keyboardActions = KeyboardActions(onDone = onDone as (KeyboardActionScope) -> Unit)
        // Value change handler remembered per name state
        composerImpl.startReplaceableGroup(1157296644)
        val nameChanged = composerImpl.changed(nameState)
        var onValueChange = composerImpl.rememberedValue()
        // The handler is bound to nameState, so every new string from the field is passed to
        // setNameOf.
        if (nameChanged || onValueChange === empty) {
            onValueChange = UpdateNameAction(nameState)
            composerImpl.updateRememberedValue(onValueChange)
        }
        composerImpl.endReplaceableGroup()
        // The label and trailing content lambdas are built fresh each run and passed through f_2.b
        // with fixed keys, alongside the remembered callbacks, options, shape and colours.
        J3_2.a(
            name, onValueChange as (String) -> Unit, modifier, false, false, null, null,
            f_2.b(composerImpl, -621059564, TopicLabelContent(nameState)), null,
            f_2.b(composerImpl, 1599886930, ClearIconContent(nameState)), null,
            null, null, false, null, keyboardOptions, keyboardActions, true, 0, 0, null, shape, colors, composerImpl,
            817889280, 12582912, 0
        )
    }
}
