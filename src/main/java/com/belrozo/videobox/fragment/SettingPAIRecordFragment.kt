/*
 * Drives a one-minute audio recording screen: it asks for microphone permission, starts recording
 * through SettingPAIRecordViewModel and shows a live countdown on the record button. The view
 * model publishes a record state, which is either a start timestamp or a negative state code, and
 * a separate result status. The fragment turns the state into button states and a
 * self-rescheduling one-second Handler tick. The status shows a success dialog that closes with a
 * result, or a failure dialog that resets the screen. onCreateView must run before any other view
 * code, because every method reads the lateinit binding.
 */
package com.belrozo.videobox.fragment

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.belrozo.videobox.SimpleActivity
import com.belrozo.videobox.VideoBoxApplication
import com.belrozo.videobox.viewmodel.SettingPAIRecordViewModel
import androidx.core.app.ActivityCompat
import us.zoom.libtools.utils.ZmDeviceUtils
import us.zoom.prism.dialog.ZMPrismDialogBuilder as PrismDialogBuilder
import us.zoom.proguard.AudioPermissionUtils
import us.zoom.proguard.BackPressHandler
import us.zoom.proguard.EventAction
import us.zoom.proguard.FragmentResultHelper
import us.zoom.proguard.FragmentSettingPaiRecordBinding
import us.zoom.proguard.PermissionDialogHelper
import us.zoom.proguard.UIElement as UiTarget
import us.zoom.uicommon.fragment.BaseFragment
import us.zoom.videomeetings.R

class SettingPAIRecordFragment : BaseFragment(), View.OnClickListener, BackPressHandler {
    companion object {
        private const val TAG = "SettingPAIRecordFragment"
        /**
         * The what code of the per-second tick message; it carries no data, because each tick
         * rereads the current record state.
         */
        private const val MSG_COUNTDOWN = 1
        /**
         * Request code matched in onRequestPermissionsResult to tell this screen's microphone
         * request apart.
         */
        private const val REQUEST_RECORD_AUDIO = 12

        /**
         * Opens this fragment in a SimpleActivity.
         */
        @JvmStatic
        fun show(
                fragment: Fragment?,
                requestCode: Int
        ) {
            // A null caller launches nothing and gives no error.
            if (fragment == null) {
                return
            }
            // Arguments start empty, so finishWithResult on tablets returns an empty Bundle;
            // requestCode lets the caller receive the RESULT_OK set on phones.
            SimpleActivity.show(
                    fragment,
                    SettingPAIRecordFragment::class.java.name,
                    Bundle(),
                    requestCode,
                    3,
                    false,
                    0
            )
        }
    }

    private val viewModel: SettingPAIRecordViewModel by viewModels()
    private lateinit var mBindingView: FragmentSettingPaiRecordBinding

    /**
     * Bound to the main looper so tick handling and view updates run on the UI thread.
     */
    private val timerHandler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == MSG_COUNTDOWN) {
                updateCountdown(viewModel.getRecordState().value?.peekContent())
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        getActivity()?.let { activity ->
            // Keep the screen on and show over the lock screen
            activity.window.addFlags(6815872)
            // Orientation is locked only on non-tablet devices.
            if (!ZmDeviceUtils.isTabletNew(activity)) {
                activity.setRequestedOrientation(1)
            }
        }
    }

    override fun onClick(v: View?) {
        when {
            v == mBindingView.btnBack -> closeFragment()
            v == mBindingView.btnClose -> closeFragmentOnBack()
            v == mBindingView.btnRecord -> startRecording()
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        val binding = FragmentSettingPaiRecordBinding.inflate(inflater, container, false)
        mBindingView = binding
        val root = binding.root
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        timerHandler.removeMessages(MSG_COUNTDOWN)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // The result is handled through the event task manager queue rather than inline inside
        // this callback.
        getEventTaskManager()?.push("SettingPAIRecordFragment.requestMic", object : EventAction() {
            override fun run(ui: UiTarget) {
                permissions?.let { ss ->
                    grantResults?.let { iArr ->
                        val length = ss.size
                        // Grant results are read by the same index as the permissions array.
                        for (i in 0 until length) {
                            // The first denied permission ends handling, so recording is not
                            // started.
                            if (iArr[i] != PackageManager.PERMISSION_GRANTED) {
                                getActivity()?.let { activity ->
                                    if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, ss[i])) {
                                        if (requestCode == REQUEST_RECORD_AUDIO) {
                                            PermissionDialogHelper.show(activity.supportFragmentManager, ss[i])
                                        }
                                    }
                                } ?: return
                                return
                            }
                        }
                        // Reached only when every permission was granted; startRecording then
                        // passes its permission check and continues.
                        if (requestCode == REQUEST_RECORD_AUDIO) {
                            startRecording()
                        }
                    }
                }
            }
        })
    }

    override fun onViewCreated(
            view: View,
            savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Without an activity, no click listeners or observers are installed, so the screen stays
        // inert.
        if (getActivity() == null) {
            return
        }
        mBindingView.btnBack.setOnClickListener(this)
        mBindingView.btnClose.setOnClickListener(this)
        mBindingView.btnRecord.setOnClickListener(this)
        initViewModels()
        setupLayout(savedInstanceState)
    }

    override fun onbackpressed(): Boolean {
        // Returning true consumes Back while btnBack is disabled, which showRecordingState and
        // showCountdown do; showStartState enables it again.
        return !mBindingView.btnBack.isEnabled()
    }

    override fun setTabletFragmentResult(result: Bundle?) {
        // A null result is ignored, so nothing is delivered.
        if (result == null) return
        FragmentResultHelper.setResult(this, result)
    }

    private fun initViewModels() {
        // Each state value goes to updateCountdown, which drives both the tick loop and the button
        // state.
        viewModel.getRecordState().observe(viewLifecycleOwner) {
            updateCountdown(it.peekContent())
        }

        viewModel.getRecordStatus().observe(viewLifecycleOwner) {
            when (it.peekContent()) {
                // The success dialog cannot be cancelled, so its close button, which finishes with
                // a result, is the only way out.
                1 -> {
                    PrismDialogBuilder(requireContext())
                        .setTitle(R.string.zm_title_pai_success_804107)
                        .setMessage(R.string.zm_msg_pai_success_804107)
                        .setNegativeButton(R.string.zm_btn_close) { _, _ ->
                            finishWithResult()
                        }
                        .setCancelable(false)
                        .show()
                }
                -1 -> {
                    PrismDialogBuilder(requireContext())
                        .setTitle(R.string.zm_title_pai_fail_804107)
                        .setMessage(R.string.zm_msg_pai_fail_804107)
                        .setNegativeButton(R.string.zm_btn_close) { _, _ ->
                            showStartState()
                        }
                        .setOnDismissListener {
                            showStartState()
                        }
                        .show()
                }
            }
        }

        // The view model gets the fragment's own lifecycle events, not the view lifecycle's.
        lifecycle.addObserver(viewModel)
    }

    private fun closeFragment() {
        finishFragment(true)
    }

    private fun startRecording() {
        // The permission request ends this call; recording resumes from onRequestPermissionsResult
        // once permission is granted.
        if (!AudioPermissionUtils.hasPermission(VideoBoxApplication.getNonNullInstance())) {
            zm_requestPermissions(
                arrayOf(Manifest.permission.RECORD_AUDIO),
                REQUEST_RECORD_AUDIO
            )
            return
        }

        // While the view model reports busy, a dialog is shown whose close button does nothing,
        // and no toggle happens.
        if (viewModel.isBusy()) {
            PrismDialogBuilder(requireContext())
                .setTitle(R.string.zm_title_error)
                .setMessage(R.string.zm_pbx_voicemail_drop_dialog_message_fail_598171)
                .setNegativeButton(R.string.zm_btn_close) { _, _ -> }
                .show()
        } else {
            viewModel.toggleRecording()
        }
    }

    private fun closeFragmentOnBack() {
        finishFragment(true)
    }

    private fun resetButtons() {
        showStartState()
    }

    private fun finishWithResult() {
        if (ZmDeviceUtils.isTabletNew()) {
            // On tablets the result is a copy of the arguments, or an empty Bundle when there are
            // none.
            val bundle = if (arguments != null) Bundle(arguments) else Bundle()
            setTabletFragmentResult(bundle)
        } else {
            val activity = getActivity()
            if (activity != null) {
                // On phones only RESULT_OK is set, with no data Intent.
                activity.setResult(Activity.RESULT_OK)
            }
        }
        finishFragment(true)
    }

    private fun showRecordingState() {
        mBindingView.btnRecord.isEnabled = false
        // The label is cleared while the progress bar stands in for it.
        mBindingView.btnRecord.text = ""
        mBindingView.btnBack.isEnabled = false
        mBindingView.btnClose.isEnabled = false
        mBindingView.progressBar.visibility = View.VISIBLE
    }

    private fun setupLayout(savedInstanceState: Bundle?) {
        // Tablets get a white title bar with primary text, and the close button replaces the back
        // button.
        if (ZmDeviceUtils.isTabletNew(VideoBoxApplication.getNonNullInstance())) {
            mBindingView.panelTitleBar.setBackgroundResource(R.color.zm_white);
            mBindingView.txtTitle.setTextColor(resources.getColor(R.color.zm_v2_txt_primary))
            mBindingView.btnClose.visibility = View.VISIBLE
            mBindingView.btnBack.visibility = View.GONE
        }
        showStartState()
    }

    private fun updateCountdown(startTime: Long?) {
        // Only positive values count as a start timestamp; zero, null and the negative codes stop
        // the tick loop instead.
        if (startTime != null && startTime > 0) {
            // Seconds left of a 60-second recording started at startTime
            val remainingSeconds = 60 - (System.currentTimeMillis() - startTime) / 1000
            // At 60 s or later, for example 61 s gives -1, the recording is finished instead of
            // showing a countdown, and no further tick is scheduled.
            if (remainingSeconds <= 0) {
                viewModel.finishRecording()
                return
            }
            showCountdown(remainingSeconds)
            // Each call queues one tick, and the handler calls back into this method, which forms
            // a one-second loop until the start time stops being positive or the view is
            // destroyed.
            timerHandler.sendEmptyMessageDelayed(MSG_COUNTDOWN, 1000)
        } else {
            timerHandler.removeMessages(MSG_COUNTDOWN)
        }

        // Only these negative codes change button state; positive timestamps, zero, null and other
        // values match no branch.
        when (startTime) {
            -3L -> showRecordingState()
            -6L,
            -4L,
            -5L -> showStartState()
            -7L -> finishFragment(true)
        }
    }

    private fun showStartState() {
        mBindingView.btnRecord.isEnabled = true
        mBindingView.btnRecord.text = getString(R.string.zm_msg_start_recording_378194)
        mBindingView.btnRecord.setBackgroundColor(resources.getColorStateList(R.color.zm_prism_basic_button_primary_bg_color, null).defaultColor)
        mBindingView.btnBack.isEnabled = true
        mBindingView.btnClose.isEnabled = true
        mBindingView.progressBar.visibility = View.GONE
    }

    private fun showCountdown(seconds: Long) {
        mBindingView.btnRecord.text =
                getString(R.string.zm_stop_recording_count_804107, seconds)
        // During the countdown the button uses the danger color and both exit buttons stay
        // disabled, although the record button remains enabled.
        mBindingView.btnRecord.setBackgroundColor(resources.getColorStateList(R.color.zm_prism_basic_button_primary_danger_bg_color, null).defaultColor)
        mBindingView.btnBack.isEnabled = false
        mBindingView.btnClose.isEnabled = false
        mBindingView.progressBar.visibility = View.GONE
    }
}
