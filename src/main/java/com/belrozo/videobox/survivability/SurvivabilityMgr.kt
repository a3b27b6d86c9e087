/*
 * Keeps one process-wide disaster-mode flag, tells registered listeners when it changes, and
 * builds the survivability tip shown to the user. setDisasterMode acts only on a real change: on
 * entering the mode it first runs a fake login with the id stored earlier by setFakeLoginId, then
 * notifies the listeners. So setFakeLoginId has to be called before the switch for the login to
 * happen. showTipText joins the mode message with a description built by buildTipView, in which
 * applyClickSpans makes the learn-more phrase open the link held by the common app.
 */
package com.belrozo.videobox.survivability

import android.app.Activity
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.style.ClickableSpan
import android.view.View
import com.belrozo.videobox.ptapp.PTUI
import com.belrozo.videobox.ptapp.ZmPTApp
import java.util.regex.Pattern
import us.zoom.annotation.DebugProperty
import us.zoom.proguard.ExternalLinkUtils
import us.zoom.proguard.SurvivabilityTipBottomSheet
import us.zoom.proguard.TipMessageUtils
import us.zoom.uicommon.activity.ZMActivity
import us.zoom.videomeetings.R

public object SurvivabilityMgr {
    public const val ZERO_ID: Long = 0
    public const val UNSET_ID: Long = -1L

    private const val BOTTOM_SHEET_TAG = "survivabilityBottomSheetTip"

    /**
     * Starts at UNSET_ID (-1); only values above ZERO_ID start a fake login, so both 0 and -1 mean
     * no login.
     */
    private var fakeLoginId: Long = UNSET_ID
    private var disasterMode = false
    /**
     * Kept in registration order and notified in that order; addListener keeps out duplicates.
     */
    private val listeners = ArrayList<DisasterModeListener>()


    @JvmStatic
    @DebugProperty("isInDisasterMode")
    public fun isInDisasterMode(): Boolean {
        return disasterMode
    }

    @JvmStatic
    private fun doNothing() {}

    @JvmStatic
    public fun setDisasterMode(isInDisasterMode: Boolean) {
        // Listeners hear only real transitions: calling setDisasterMode(true) twice notifies them
        // once.
        if (this.disasterMode == isInDisasterMode) {
            // do nothing when the disaster mode do not changed.
            return
        }
        this.disasterMode = isInDisasterMode
        // Runs only when entering the mode and before any listener is told. For example, with
        // fakeLoginId 42 a false-to-true switch calls fakeLoginForDisasterMode(42), while -1 or 0
        // skips it; leaving the mode makes no matching call.
        if (isInDisasterMode && fakeLoginId > ZERO_ID) {
            PTUI.getInstance().fakeLoginForDisasterMode(fakeLoginId)
        }
        for (l in listeners) {
            l.onDisasterModeChanged(isInDisasterMode)
        }
    }

    @JvmStatic
    public fun addListener(listener: DisasterModeListener) {
        // contains compares with equals, so a second add of an equal listener leaves one entry.
        if (!listeners.contains(listener)) {
            listeners.add(listener)
        }
    }

    @JvmStatic
    public fun removeListener(listener: DisasterModeListener) {
        listeners.remove(listener)
    }

    @JvmStatic
    public fun setFakeLoginId(loginId: Long) {
        // Not checked here; the value is read only on the next switch into disaster mode.
        this.fakeLoginId = loginId
    }

    @JvmStatic
    public fun showBottomSheetTip(activity: ZMActivity?) {
        if (activity == null) {
            return
        }
        val tip = SurvivabilityTipBottomSheet()
        tip.show(activity.supportFragmentManager, BOTTOM_SHEET_TAG)
    }

    @JvmStatic
    public fun showTipText(activity: ZMActivity?) {
        if (activity == null) {
            return
        }
        val survivabilityMode = activity.getString(R.string.zm_survivability_meeting_tip_753659)
        // The result reads as the mode message, a comma and a space, then the description with its
        // clickable phrase.
        val span = SpannableStringBuilder(survivabilityMode).append(", ")
            .append(buildTipView(activity as Activity, ZmPTApp.getInstance().commonApp.survivabilityModeLearnMoreLink))
        TipMessageUtils.showTip(activity, span)
    }

    public fun buildTipView(activity: Activity, learnMoreUrl: String): CharSequence {
        val learnMore = activity.getString(R.string.zm_survivability_meeting_tip_learn_more_753659)
        val tip_description =
            activity.getString(R.string.zm_survivability_meeting_tip_learn_more_description_753659)
        val span = SpannableStringBuilder(tip_description)
        applyClickSpans(
            span, tip_description, learnMore,
            activity.getColor(R.color.text_text_primary)
        ) {
            // With an empty link the phrase still looks like a link, but a click does nothing.
            if (!TextUtils.isEmpty(learnMoreUrl)) {
                ExternalLinkUtils.openUrl(activity, learnMoreUrl)
            }
        }
        return span
    }

    public interface DisasterModeListener {
        public fun onDisasterModeChanged(isInDisaster: Boolean)
    }

    /**
     * Draws its range in the given color without an underline and runs the given action on click.
     */
    public class ClickableColorSpan(private val action: () -> Unit, private val color: Int) :
        ClickableSpan() {
        override fun onClick(view: View) {
            action()
        }

        override fun updateDrawState(ds: TextPaint) {
            // The base class sets the link color and underline first; the two lines below then
            // override both.
            super.updateDrawState(ds)
            ds.isUnderlineText = false
            ds.color = color
        }
    }

    // Marks every match of target inside content as a clickable, colored span.
    private fun applyClickSpans(
        span: SpannableStringBuilder, content: String, target: String, color: Int,
        action: () -> Unit,
    ) {
        val pattern = Pattern.compile(target)
        // Match positions are used straight away as offsets in span, which holds only because span
        // was built from this same content string.
        val matcher = pattern.matcher(content)
        while (matcher.find()) {
            val start = matcher.start()
            val end = matcher.end()
            span.setSpan(ClickableColorSpan(action, color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
}
