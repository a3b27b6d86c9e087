/*
 * Click handler that shows a dialog with a voicemail intent's name and description and three
 * buttons: close, remove topic and manage tags. Remove asks the content view to show its
 * remove-topic dialog for that intent. Manage tags opens the prioritization manager, choosing how
 * to show it by device type. A null intent still shows the dialog, with null name, description and
 * id passed through.
 */
package com.belrozo.videobox.view.sip.coverview

import android.content.Context
import android.content.DialogInterface
import android.view.View
import com.belrozo.videobox.ptapp.PhoneProtos
import com.belrozo.videobox.view.sip.voicemail.prioritization.PBXVoicemailPrioritizationManageFragment
import com.belrozo.videobox.view.sip.voicemail.prioritization.PrioritizationManageCompanion
import us.zoom.libtools.utils.ZmDeviceUtils
import us.zoom.proguard.DialogHelper
import us.zoom.uicommon.activity.ZMActivity
import us.zoom.videomeetings.R

class VoicemailItemClickListener(
    private val contentView: PBXVoicemailContentView,
    private val voicemailIntent: PhoneProtos.CmmSIPCallVoicemailIntentProto?
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val ctx = contentView.context ?: run {
            return
        }

        // Nothing is shown unless the view's context is a ZMActivity, which the dialog and the
        // later casts in openPrioritizationManage rely on.
        if (ctx !is ZMActivity) return

        DialogHelper.showDialog(
            ctx,
            true,
            voicemailIntent?.name,
            voicemailIntent?.description,
            R.string.zm_btn_close,
            null,
            R.string.zm_pbx_voicemail_prioritization_dialog_remove_button_612094,
            DialogInterface.OnClickListener { dialog, which ->
                onRemoveClicked(contentView, voicemailIntent, dialog, which)
            },
            R.string.zm_pbx_voicemail_prioritization_dialog_manage_tags_612094,
            DialogInterface.OnClickListener { dialog, which ->
                onManageTagsClicked(ctx, dialog, which)
            }
        )
    }

    companion object {
        @JvmStatic
        fun onRemoveClicked(
            contentView: PBXVoicemailContentView,
            voicemailIntent: PhoneProtos.CmmSIPCallVoicemailIntentProto?,
            dialog: DialogInterface?,
            which: Int
        ) {
            removeVoicemail(contentView, voicemailIntent, dialog, which)
        }

        @JvmStatic
        fun onManageTagsClicked(
            ctx: Context,
            dialog: DialogInterface?,
            which: Int
        ) {
            openPrioritizationManage(ctx, dialog, which)
        }

        private fun removeVoicemail(
            contentView: PBXVoicemailContentView,
            voicemailIntent: PhoneProtos.CmmSIPCallVoicemailIntentProto?,
            dialog: DialogInterface?,
            which: Int
        ) {
            // Passes the intent's name and id, both null when the intent is null.
            PBXVoicemailContentView.showRemoveTopicDialogOf(
                contentView,
                voicemailIntent?.name,
                voicemailIntent?.id
            )
        }

        private fun openPrioritizationManage(ctx: Context, dialog: DialogInterface?, which: Int) {
            // Tablets get the manager through the companion's show on the activity's fragment
            // manager. Other devices get the fragment's own show with the activity.
            if (ZmDeviceUtils.isTabletNew(ctx)) {
                PrioritizationManageCompanion.show((ctx as ZMActivity).supportFragmentManager)
            } else {
                PBXVoicemailPrioritizationManageFragment.show((ctx as ZMActivity))
            }
        }
    }
}
