package com.belrozo.videobox.billing

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.compose.setContent
import androidx.compose.runtime.collectAsState
import androidx.lifecycle.ViewModelProvider
import us.zoom.proguard.ActivityLauncher
import us.zoom.uicommon.activity.ZMActivity

/**
 * The upgrade prompt: the plan screen (plans loading, error with retry, annual or monthly with the
 * annual discount). Subscribing asks the store, which answers unpaid; the answer is shown as a toast.
 * FROM_MEETING_TAG marks a prompt opened from a meeting.
 */
class SubscriptionActivity : ZMActivity() {
    companion object {
        const val FROM_MEETING_TAG = "from_meeting"

        @JvmStatic
        fun show(context: Context, fromMeeting: Boolean) {
            val intent = Intent(context, SubscriptionActivity::class.java)
            intent.putExtra(FROM_MEETING_TAG, fromMeeting)
            if (context !is android.app.Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            ActivityLauncher.startActivity(context, intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val plans = ViewModelProvider(this)[SubscriptionPlanViewModel::class.java]
        setContent {
            SubscriptionDetailScreenA(
                onUiStateChanged = plans.uiState.collectAsState(),
                onCallApi = { plans.callApi() },
                onAnnualClicked = { plans.selectPlan(true) },
                onMonthlyClicked = { plans.selectPlan(false) },
                onSubscribeClicked = {
                    SubscribeClickAction({
                        plans.subscribe { reason -> Toast.makeText(this, reason, Toast.LENGTH_LONG).show() }
                    }, plans.selectedHasTrial()).invoke()
                },
                onBackPressed = { finish() },
            )
        }
    }
}
