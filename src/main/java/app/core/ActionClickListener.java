/*
 * Routes a view click to one of many handlers, chosen by an integer action code fixed at
 * construction, so one listener class serves many screens. Each branch casts the target to the
 * type it expects, so the code and the target must be paired correctly or the cast throws
 * ClassCastException. The login branch checks connectivity, packs the credentials and device
 * details into JSON, and posts them through AuthManager with a MainHolder callback. The logout,
 * reconnect and screen-switch branches act on their activities directly. Most other branches
 * forward the target and the clicked view to a static method on the target's class.
 */
package app.core;

import app.auth.AuthManager;
import E5.MainHolder;
import app.prefs.PrefsEditorHolder;

import android.app.AlertDialog;
import android.provider.Settings;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;

import com.rsdeveloper.johntv.LoginActivity;
import com.rsdeveloper.johntv.MainActivity;
import com.rsdeveloper.johntv.NoInternetActivity;
import com.rsdeveloper.johntv.R;
import com.rsdeveloper.johntv.inmeetingfunction.customizedmeetingui.MyMeetingActivity;
import com.belrozo.annotate.widget.AnnoToolbar;
import com.belrozo.videobox.confapp.meeting.immersive.ZmImmersiveFragmentImplNew;
import com.belrozo.videobox.confapp.meeting.immersive.share.ZmImmersiveShareCoverView;
import com.belrozo.videobox.conference.ui.fragment.DriveUIFragmentProxy;
import com.belrozo.videobox.fragment.SettingAboutFragment;
import com.belrozo.videobox.view.mm.IMVirtualBkgBottomView;
import com.belrozo.videobox.view.sip.efax.PBXFaxHistoryFragment;
import com.belrozo.videobox.view.sip.efax.PBXFaxNumberSelectDialog;
import com.belrozo.videobox.view.sip.voicemail.forward.PBXVoicemailForwardSelectListView;

import org.json.JSONException;
import org.json.JSONObject;

import us.zoom.captions.ui.ZmRequestCaptionsDialog;
import us.zoom.meeting.advisory.dialog.DisclaimerDialog;
import us.zoom.prism.dialog.ZMPrismDialogController;
import us.zoom.prism.text.textfield.ZMPrismInputBox;
import us.zoom.zapp.misc.BasicModeUIMgr;
import us.zoom.zimmsg.chatlist.module.MMCLFilterTool;
import us.zoom.zimmsg.chats.IMThreadsFragment;
import us.zoom.zimmsg.draft.MMDraftsScheduleFragment;
import us.zoom.zmeetingmsg.view.mm.MeetingSubgroupItemView;

/**
 * Holds only the target and the action code, so a given pair always runs the same branch on every
 * click.
 */
public final class ActionClickListener implements android.view.View.OnClickListener {
    /**
     * Object the chosen branch acts on; its runtime type must match the cast in the branch that
     * action selects.
     */
    public final Object target;
    /**
     * Selects the branch in onClick; codes 0 to 27 each have a case, and any other value,
     * negatives included, falls to the default branch.
     */
    public final int action;
    public ActionClickListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }
    @Override
    public final void onClick(android.view.View v) {
        Object obj = this.target;
        switch (this.action) {
            case 0:
                int i = LoginActivity.STATE_CODE;
                LoginActivity loginActivity = (LoginActivity) obj;
                loginActivity.getClass();

                // Connectivity is checked before the form is read, so without a validated
                // connection the user only sees a toast, and no request is sent and no log line is
                // written.
                if (!AppUtils.isNetworkAvailable(loginActivity)) {
                    android.widget.Toast.makeText(loginActivity.context, "Please check out your internet", android.widget.Toast.LENGTH_SHORT).show();
                    return;
                }
                // The status view is hidden before a new request is started.
                loginActivity.statusView.setVisibility(View.GONE);
                EditText etUsername = loginActivity.findViewById(R.id.etUsername);
                EditText etPassword = loginActivity.findViewById(R.id.etPassword);
                String usernameStr = etUsername.getText().toString();
                String passwordStr = etPassword.getText().toString();
                // ANDROID_ID can come back null; JSONObject.put with a null value removes the key,
                // so the payload would then have no android_id entry rather than a null one.
                String deviceId = Settings.Secure.getString(
                        loginActivity.getContentResolver(),
                        Settings.Secure.ANDROID_ID
                );

                String deviceBrand = android.os.Build.BRAND;
                String deviceModel = android.os.Build.MODEL;

                // Create JSON payload
                JSONObject jsonBody = new JSONObject();
                try {
                    jsonBody.put("username", usernameStr);
                    jsonBody.put("password", passwordStr);
                    jsonBody.put("android_id", deviceId);
                    jsonBody.put("mobile_name", deviceBrand);
                    jsonBody.put("mobile_model", deviceModel);
                    jsonBody.put("action", "generateLoginToken");
                } catch (JSONException e) {
                    // If building the payload fails, the exception is handed to an ActionRunnable
                    // with code 5 on the UI thread, and no request is sent.
                    loginActivity.runOnUiThread(new app.dispatch.ActionRunnable(5, loginActivity, e));
                    return;
                }
                // The line goes to the same user_logs.txt that LogShareClickListener can share.
                AppUtils.writeLog(loginActivity, "Login Start");

                PrefsEditorHolder prefsHolder = new PrefsEditorHolder(loginActivity);
                AuthManager sender = new AuthManager(loginActivity);
                // The button text changes before the asynchronous post starts; nothing in this
                // branch sets it back.
                loginActivity.loginButton.setText("Please Wait");
                String url = AppUtils.BASE_URL + "/login";
                // MainHolder handles the response and receives the activity, the preferences
                // holder, the password field and the values 15 and false; this branch returns
                // without waiting for the reply.
                sender.postJson(url, jsonBody, new MainHolder(loginActivity, prefsHolder, etPassword, 15, false));

                return;
            case 1:
                int i_0 = MainActivity.STATE_CODE;
                MainActivity mainActivity = (MainActivity) obj;
                mainActivity.getClass();
                // The dialog is non-cancellable, so it closes only through Yes, which goes to
                // DialogClickListener with code 0, or No, which goes to DialogDismissListener with
                // code 0.
                new AlertDialog.Builder(mainActivity)
                        .setTitle("Are you sure you want to logout?")
                        .setCancelable(false)
                        .setPositiveButton("Yes", new DialogClickListener(mainActivity, 0))
                        .setNegativeButton("No", new DialogDismissListener(0))
                        .show();
                return;
            case 2:
                int i_001 = NoInternetActivity.STATE_CODE;
                NoInternetActivity noInternetActivity = (NoInternetActivity) obj;
                noInternetActivity.getClass();
                // Connectivity is checked again on each tap. Only when it succeeds is MainActivity
                // started with the given flag bits and this activity finished; otherwise the user
                // stays on this screen with a toast.
                if (AppUtils.isNetworkAvailable(noInternetActivity)) {
                    android.widget.Toast.makeText(noInternetActivity, "Internet Connected...", android.widget.Toast.LENGTH_SHORT).show();
                    android.content.Intent intent = new android.content.Intent(noInternetActivity, MainActivity.class);
                    intent.addFlags(335544320);
                    noInternetActivity.startActivity(intent);
                    noInternetActivity.finish();
                } else {
                    android.widget.Toast.makeText(noInternetActivity, "No internet connection.", android.widget.Toast.LENGTH_SHORT).show();
                }
                return;
            case 3:
                MyMeetingActivity myMeetingActivity = (MyMeetingActivity) obj;
                // Mode 6 blocks switching and shows the screen-sharing toast; every other mode
                // calls switchScreen.
                if (myMeetingActivity.currentMode == 6) {
                    android.widget.Toast.makeText(myMeetingActivity, "Unable to switch screens during screen sharing", android.widget.Toast.LENGTH_SHORT).show();
                } else {
                    myMeetingActivity.switchScreen();
                }
                return;
            case 4:
                ((com.google.android.material.datepicker.l_2) obj).A5();
                throw null;
            case 5:
                // From here on, each branch passes the target and the clicked view to a static
                // method on the target's class, and the work happens there.
                AnnoToolbar.a((AnnoToolbar) obj, v);
                return;
            case 6:
                ZmImmersiveFragmentImplNew.A5((ZmImmersiveFragmentImplNew) obj, v);
                return;
            case 7:
                ZmImmersiveShareCoverView.c((ZmImmersiveShareCoverView) obj, v);
                return;
            case 8:
                DriveUIFragmentProxy.b((DriveUIFragmentProxy) obj, v);
                return;
            case 9:
                SettingAboutFragment.C5((SettingAboutFragment) obj, v);
                return;
            case 10:
                com.belrozo.videobox.fragment.settings.h_2.i.d((com.belrozo.videobox.fragment.settings.h_2) obj, v);
                return;
            case 11:
                IMVirtualBkgBottomView.l((IMVirtualBkgBottomView) obj, v);
                return;
            case 12:
                PBXFaxHistoryFragment.E5((PBXFaxHistoryFragment) obj, v);
                return;
            case 13:
                PBXFaxNumberSelectDialog.U((PBXFaxNumberSelectDialog) obj, v);
                return;
            case 14:
                com.belrozo.videobox.view.sip.efax.b_2.U((com.belrozo.videobox.view.sip.efax.b_2) obj, v);
                return;
            case 15:
                PBXVoicemailForwardSelectListView.k((PBXVoicemailForwardSelectListView) obj, v);
                return;
            case 16:
                // Clears the text in field i only when that field exists, then calls q(); with a
                // null field, neither the clear nor q() runs.
                s5.c_2 clearHandler = (s5.c_2) obj;
                android.widget.EditText etInput = clearHandler.i;
                if (etInput != null) {
                    android.text.Editable text = etInput.getText();
                    if (text != null) {
                        text.clear();
                    }
                    clearHandler.q();
                }
                return;
            case 17:
                ((s5.h_2) obj).u();
                return;
            case 18:
                s5.r_2 passwordToggle = (s5.r_2) obj;
                android.widget.TextView tvInput = passwordToggle.f;
                if (tvInput != null) {
                    // The cursor end is read before the transformation is swapped and put back
                    // afterwards; getSelectionEnd returns -1 when there is no selection, and then
                    // the cursor is not restored.
                    int selectionEnd = tvInput.getSelectionEnd();
                    android.widget.TextView et2 = passwordToggle.f;
                    // Toggles the text: an existing PasswordTransformationMethod is removed, and
                    // anything else, including no method, is replaced by the password mask.
                    if (et2 != null && (et2.getTransformationMethod() instanceof PasswordTransformationMethod)) {
                        passwordToggle.f.setTransformationMethod(null);
                    } else {
                        passwordToggle.f.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    if (selectionEnd >= 0) {
                        passwordToggle.f.setSelection(selectionEnd);
                    }passwordToggle.q();
                }
                return;
            case 19:
                ZmRequestCaptionsDialog.D5((ZmRequestCaptionsDialog) obj, v);
                return;
            case 20:
                DisclaimerDialog.C5((DisclaimerDialog) obj, v);
                return;
            case 21:
                ZMPrismDialogController.b((ZMPrismDialogController) obj, v);
                return;
            case 22:
                ZMPrismInputBox.b((ZMPrismInputBox) obj, v);
                return;
            case 23:
                // Unlike the branches around it, action 23 expects the target to be an
                // AlertDialog.
                BasicModeUIMgr.b((AlertDialog) obj, v);
                return;
            case 24:
                MMCLFilterTool.c((MMCLFilterTool) obj, v);
                return;
            case 25:
                IMThreadsFragment.f8((IMThreadsFragment) obj, v);
                return;
            case 26:
                MMDraftsScheduleFragment.C5((MMDraftsScheduleFragment) obj, v);
                return;
            case 27:
                us.zoom.zimmsg.draft.sentmessage.a_2.d_2.b((us.zoom.zimmsg.draft.sentmessage.a_2) obj, v);
                return;
            default:
                // Catches every action not listed above, so a mistyped code ends up here and fails
                // the cast unless the target is a MeetingSubgroupItemView.
                MeetingSubgroupItemView.a((MeetingSubgroupItemView) obj, v);
                return;
        }
    }
}
