package us.zoom.meeting.inperson.page

import H.Y_2
import H.a0_2

import N.J3_2
import N.y3_2

import Q.Z_2
import Q.l_2
import Q.m_2
import Q.q_2

import Y.f_2

import androidx.compose.foundation.layout.c_2
import androidx.compose.foundation.layout.d_2
import androidx.compose.ui.platform.SoftwareKeyboardController

import c0.o_2

import us.zoom.proguard.PrismTheme

internal class TopicTextFieldContent(
    private val titleStr: String,
    private val nameState: Z_2<String>,
    private val keyboardController: SoftwareKeyboardController?
) : (m_2, Int) -> Unit {
    override operator fun invoke(composer: m_2, changed: Int) {
        // Skip when nothing changed and the composer allows skipping
        if ((changed and 0xb) == 2) {
            val composerImpl = composer as q_2
            if (composerImpl.B()) {
                composerImpl.P()
                return
            }
        }
        // This is read outside the remembered blocks, so the field always shows the current name.
        val name = ZmPersonalMeetingPage.nameOf(nameState)
        val fullWidthModifier = d_2.c(o_2.c, 1.0f)
        // Same value serves as top padding and corner radius
        val spacing = 10f
        val paddedModifier = c_2.k(fullWidthModifier, 0.0f, spacing, 0.0f, 0.0f, 13)
        val composerImpl = composer as q_2
        // Semantics block remembered per title and name state
        composerImpl.U(511388516)
        val semanticsKeysChanged = composerImpl.g(titleStr) or composerImpl.g(nameState)
        var semanticsAction = composerImpl.K()
        val empty = l_2.a
        // The semantics action is rebuilt only when titleStr or nameState changed or the slot
        // still holds l_2.a; otherwise the same object is reused.
        if (semanticsKeysChanged || semanticsAction === empty) {
            semanticsAction = TopicTitleChangeAction(hint = titleStr, nameState = nameState)
            composerImpl.g0(semanticsAction)
        }
        composerImpl.t(false)
        val modifier = C0.l_2.b(paddedModifier, false, semanticsAction as TopicTitleChangeAction)
        // The first three colour slots all take fieldColor, so those states look the same.
        val colors = y3_2.c(
            PrismTheme.theme(composerImpl, PrismTheme.stability).fieldColor,
            PrismTheme.theme(composerImpl, PrismTheme.stability).fieldColor,
            PrismTheme.theme(composerImpl, PrismTheme.stability).fieldColor,
            0L, 0L, 0L, null, i0.q_2.j, i0.q_2.j, 0L, 0L, composerImpl, 2147477391
        )
        val shape = G.e_2.b(spacing)
        val defaultOptions = a0_2.e
        val keyboardOptions = a0_2(defaultOptions.a, 1, 7, defaultOptions.b)
        val controller = keyboardController
        // Keyboard action remembered per keyboard controller
        composerImpl.U(1157296644)
        val controllerChanged = composerImpl.g(controller)
        var onDone = composerImpl.K()
        // A new controller must replace the action, or Done would keep calling the old controller.
        if (controllerChanged || onDone === empty) {
            onDone = HideKeyboardAction(controller)
            composerImpl.g0(onDone)
        }
        composerImpl.t(false)
        val keyboardActions = H.Z_2(onDone as (Y_2) -> Unit, 62)
        // Value change handler remembered per name state
        composerImpl.U(1157296644)
        val nameChanged = composerImpl.g(nameState)
        var onValueChange = composerImpl.K()
        // The handler depends only on nameState, so typing never rebuilds it; it is rebuilt only
        // when the state object is swapped.
        if (nameChanged || onValueChange === empty) {
            onValueChange = UpdateNameAction(nameState)
            composerImpl.g0(onValueChange)
        }
        composerImpl.t(false)
        // The label and clear icon both read nameState and so follow each edit; shape and colors
        // use the spacing and fieldColor set above.
        J3_2.a(
            name, onValueChange as (String) -> Unit, modifier, false, false, null, null,
            f_2.b(composerImpl, -621059564, TopicLabelContent(nameState)), null,
            f_2.b(composerImpl, 1599886930, ClearIconContent(nameState)), null,
            null, null, false, null, keyboardOptions, keyboardActions, true, 0, 0, null, shape, colors, composerImpl,
            817889280, 12582912, 0
        )
    }
}
