/*
 * Shows an alert dialog that asks for a meeting passcode, a screen name, or both, depending on
 * what the passcode parameter says is required. Three Compose state fields hold the typed name,
 * the typed passcode and whether OK may be pressed. Each recomposition of Content recomputes the
 * enabled flag and the instruction text from those fields and the parameter. Text field edits
 * write straight back into that state. OK dismisses the dialog and submits the current values to
 * the meeting service, while Cancel dismisses it and asks the controller to leave the meeting.
 */
package us.zoom.component.businessline.meeting.business.dialog

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import us.zoom.component.businessline.meeting.layout.common.controller.ZmMeetingAlertPageController
import us.zoom.prism.compose.widgets.dialog.DialogStyle
import us.zoom.prism.compose.widgets.dialog.ZMAlertDialog
import us.zoom.prism.compose.widgets.textfield.TextFieldSize
import us.zoom.prism.compose.widgets.textfield.TextFieldState
import us.zoom.prism.compose.widgets.textfield.TextFieldVariation
import us.zoom.prism.compose.widgets.textfield.ZMTextField
import us.zoom.proguard.AppContext2
import us.zoom.proguard.ComposableContent
import us.zoom.proguard.ContextHelper
import us.zoom.proguard.Logger2
import us.zoom.proguard.PasscodeParam
import us.zoom.proguard.ServiceLocator
import us.zoom.proguard.SpacerHelper
import us.zoom.videomeetings.R

/**
 * The controller removes the dialog when this same instance is passed to dismissDialog, so every
 * close path hands over this.
 */
class RequestNamePwdDialog(
    private val controller: ZmMeetingAlertPageController,
    private val param: PasscodeParam
) : ComposableContent {

    companion object {
        private const val TAG = "RequestNamePwdDialog"
    }

    /**
     * Starts from the screen name the parameter already holds, so a known name is pre-filled and a
     * name-only dialog can have OK enabled on its first frame.
     */
    private var name by mutableStateOf(param.getScreenName())

    /**
     * Always starts empty, so whenever a passcode is requested OK starts disabled.
     */
    private var passcode by mutableStateOf("")

    /**
     * Written only inside Content; when neither field is requested no branch assigns it and it
     * stays false.
     */
    private var confirmEnabled by mutableStateOf(false)

    @Composable
    override
    fun Content() {
        val style = DialogStyle.DefaultStyle

        // The OK button is only enabled once every requested field has been filled in
        if (param.isPasscodeRequired() && param.isNameRequired()) {
            // Example: with both fields requested, a pre-filled non-empty name and an empty
            // passcode give false, and typing one passcode character gives true on the next
            // recomposition.
            val enabled = passcode.isNotEmpty() && name.isNotEmpty()
            confirmEnabled = enabled
        } else if (param.isPasscodeRequired()) {
            confirmEnabled = passcode.isNotEmpty()
        } else if (param.isNameRequired()) {
            confirmEnabled = name.isNotEmpty()
        }
        // Uses the same three cases as above, falling back to the passcode instructions when
        // neither field is requested.
        val description = if (param.isPasscodeRequired() && param.isNameRequired()) {
            R.string.zm_lbl_name_passcode_instructions_171920
        } else if (param.isPasscodeRequired()) {
            R.string.zm_lbl_passcode_instructions_171920
        } else if (param.isNameRequired()) {
            R.string.zm_lbl_name_instructions
        } else {
            R.string.zm_lbl_passcode_instructions_171920
        }


        ZMAlertDialog(

            variation = style,
            confirmText = stringResource(R.string.zm_btn_ok),
            dismissText = stringResource(R.string.zm_btn_cancel),
            confirmBtnEnabled = confirmEnabled,
            onConfirmBtnClicked = { onConfirmClick() },
            onDismissBtnClicked = { onDismissClick() },
            text = stringResource(description),
        ) {
            Column {

                // The passcode field sits above the name field, and the spacer between them
                // appears only when both are shown.
                if (param.isPasscodeRequired()) {
                    PwdTextField()
                }
                if (param.isPasscodeRequired() && param.isNameRequired()) {
                    SpacerHelper.verticalSpacer(10.dp, Modifier)
                }
                if (param.isNameRequired()) {
                    NameTextField()
                }
            }

        }

    }

    /**
     * Closes the dialog without the leave-meeting request that onDismissClick adds.
     */
    private fun onBack() {
        controller.dismissDialog(this)
    }

    @Composable
    private fun PwdTextField() {
        val keyboardController = LocalSoftwareKeyboardController.current

        // The state depends only on emptiness: any typed text gives Disabled, while an empty field
        // gives Hovered if the parameter reports a wrong passcode, otherwise Focused.
        var state: TextFieldState = TextFieldState.Disabled
        if (passcode.isEmpty()) state = if (param.isPasscodeIncorrect()) TextFieldState.Hovered else TextFieldState.Focused
        var error: String? = null
        // The incorrect-passcode message is tied to Hovered, so it shows only while the field is
        // empty after a wrong passcode and disappears once the user types.
        if (state == TextFieldState.Hovered) {
            error = stringResource(R.string.zm_lbl_incorrect_meeting_passcode_171920)
        }
        // Each edit replaces the passcode state and recomposes Content, which re-evaluates
        // confirmEnabled; the Done key only hides the soft keyboard and submits nothing.
        ZMTextField(
            modifier = Modifier
                .fillMaxWidth(1f)
                .padding(top = 10.dp),
            value = passcode,
            onValueChange = { passcode = it },
            onClickClear = { passcode = "" },
            hintStr = stringResource(R.string.zm_hint_meeting_passcode_171920),
            supportingStr = error,
            size = TextFieldSize.Default,
            state = state,
            variation = TextFieldVariation.Outlined,
            visualTransformation = PasswordVisualTransformation(),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text, imeAction = ImeAction.Done),
            keyboardActions = KeyboardActions(
                onDone = {
                    keyboardController?.hide()
                }),
            maxLines = 1,
            minLines = 1,
            )
    }

    @Composable
    private fun NameTextField() {
        val keyboardController = LocalSoftwareKeyboardController.current
        var state: TextFieldState = TextFieldState.Disabled
        // Unlike the passcode field there is no error case: an empty name gives Focused and any
        // text gives Disabled.
        if (name.isEmpty()) state = TextFieldState.Focused
        ZMTextField(
            modifier = Modifier
                .fillMaxWidth(1f)
                .padding(top = 10.dp),
            value = name,
            onValueChange = { name = it },
            onClickClear = { name = "" },
            hintStr = stringResource(R.string.zm_hint_screen_name),
            size = TextFieldSize.Default,
            state = state,
            variation = TextFieldVariation.Outlined,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text, imeAction = ImeAction.Done),
            keyboardActions = KeyboardActions(
                onDone = {
                    keyboardController?.hide()
                }),
            maxLines = 1,
            minLines = 1,
        )
    }

    private fun onDismissClick() {
        Logger2.e(TAG, "onDismiss called")
        // The dialog is removed first, then the leave request is sent, so Cancel both closes the
        // prompt and leaves the meeting.
        controller.dismissDialog(this)
        controller.onRequestLeaveMeeting()
    }

    private fun onConfirmClick() {
        Logger2.e(TAG, "onConfirm called")
        // The values sent are read from current state after dismissal, so an unrequested field
        // still goes along, either as the untouched empty passcode or as the pre-filled name.
        controller.dismissDialog(this)
        val appContext = AppContext2
        val context = ContextHelper.getContext(appContext)
        ServiceLocator.getMeetingService(appContext).submitNameAndPasscode(context, passcode, name, false)
    }
}
