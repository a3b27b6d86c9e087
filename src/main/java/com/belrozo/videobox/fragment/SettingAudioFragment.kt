/*
 * Runs the audio settings screen, where the user picks an audio profile (types 1, 2 and, when the
 * view model's auto-join state is true, 4) and manages the audio isolation recording and the
 * ringtone panel. onViewCreated wires every button to onClick, builds profileItems and starts
 * observing the view model. The LiveData observers then call selectAudioProfileViews, which shows
 * only the chosen profile's check view. Clicks are sent to viewModel.selectAudioProfile or to the
 * dialogs. profileItems is the shared list of (type, check view, row view) entries that the
 * selection code and both accessibility delegates read. binding must be inflated in onCreateView
 * before any of this runs.
 */
package com.belrozo.videobox.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.TextView
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.belrozo.videobox.SimpleActivity
import com.belrozo.videobox.VideoBoxApplication
import com.belrozo.videobox.common.ZMRingtoneMgr
import com.belrozo.videobox.fragment.settings.ringtone.SettingRingtoneConfigFragment
import com.belrozo.videobox.mainboard.ZmMainBoardMgr
import com.belrozo.videobox.ptapp.SystemInfoHelper
import com.belrozo.videobox.ptapp.ZmPTApp
import com.belrozo.videobox.viewmodel.SettingAudioViewModel
import us.zoom.common.setting.audio.AudioSettingHelper
import us.zoom.libtools.utils.ZmDeviceUtils
import us.zoom.module.api.sign.IZmSignService
import us.zoom.prism.dialog.ZMPrismDialog
import us.zoom.prism.dialog.ZMPrismDialogBuilder
import us.zoom.prism.dialog.ZMPrismDialogListeners
import us.zoom.proguard.AccessibilityUtils
import us.zoom.proguard.F2FMeetingHelper
import us.zoom.proguard.FragmentResultTargetHelper
import us.zoom.proguard.FragmentRouteHelper
import us.zoom.proguard.Logger2
import us.zoom.proguard.ModuleServiceLoader
import us.zoom.proguard.RingtoneConfigHelper
import us.zoom.proguard.RingtoneMgrProvider
import us.zoom.proguard.SettingAudioBinding
import com.belrozo.videobox.ptapp.ZmPTApp.LoginApp as ZmLoginApp
import us.zoom.uicommon.fragment.ZMDialogFragment
import us.zoom.videomeetings.R

class SettingAudioFragment : ZMDialogFragment(), View.OnClickListener {

    /**
     * Assigned in onCreateView; any access before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: SettingAudioBinding
    /**
     * Each entry maps a profile type to a pair of (check indicator, clickable row). The list is
     * null until buildProfileItems runs, and its order sets the accessibility positions: type 1 is
     * 0, type 2 is 1 and type 4, when present, is 2.
     */
    private var profileItems: MutableList<Pair<Int, Pair<View, View>>>? = null

    private val viewModel: SettingAudioViewModel by viewModels()

    /**
     * Reports each profile row to accessibility services as one cell in a single-column
     * collection, so a screen reader can say which item of how many it is.
     */
    private val itemAccessibilityDelegate =
        object : View.AccessibilityDelegate() {
            override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfo) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                if (profileItems == null) {
                    buildProfileItems()
                }
                val items = profileItems ?: return
                // Finds the host's index by comparing it with each row view (the second view of
                // the pair). If no row matches, position stays 0. For example, host
                // optionOriginalSound gives position 1.
                var index = 0
                var position = 0
                for (item in items) {
                    if (host == item.second.second) {
                        position = index
                    }
                    index++
                }
                // Arguments are row index, row span 1, column 0, column span 1, and selected taken
                // from the node's checked state.
                AccessibilityNodeInfoCompat.wrap(info).setCollectionItemInfo(
                    AccessibilityNodeInfoCompat.CollectionItemInfoCompat.obtain(position, 1, 0, 1, info.isChecked)
                )
            }
        }

    /**
     * Marks panelAudioProfile as a collection container: one row per profile item, one column, not
     * hierarchical, selection mode 0.
     */
    private val categoryAccessibilityDelegate =
        object : View.AccessibilityDelegate() {
            override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfo) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                Logger2.info(
                    TAG,
                    "mAudioProfileCatAccessibilityDelegate.onInitializeAccessibilityNodeInfo," +
                            if (info.collectionInfo == null) "null" else "not"
                )
                if (profileItems == null) {
                    buildProfileItems()
                }
                // If the list still could not be built, the node is left without collection info.
                val items = profileItems
                if (items != null) {
                    AccessibilityNodeInfoCompat.wrap(info).setCollectionInfo(
                        AccessibilityNodeInfoCompat.CollectionInfoCompat.obtain(items.size, 1, false, 0)
                    )
                }
            }
        }

    /**
     * Shows the check view only for audioProfileType, triggers accessibility focus or an
     * announcement for the newly selected row, and locks the rows during an F2F meeting. It is
     * called from the LiveData observer and again from onResume.
     */
    private fun selectAudioProfileViews(
        audioProfileType: Int,
        profileNeedFocus: Boolean
    ) {
        Logger2.info(TAG, "reSelectAudioProfileViews, audioProfileType:" + audioProfileType + ",profileNeedFocus:" + profileNeedFocus)
        if (profileItems == null) {
            buildProfileItems()
        }
        val hasF2FMeeting = F2FMeetingHelper.getInstance().hasF2FMeeting()
        Logger2.debug(
            TAG,
            "reSelectAudioProfileViews: hasF2FMeeting=" + hasF2FMeeting
        )
        profileItems?.forEach { item ->
            val cKey = item.first
            val cValue = item.second
            // The old visibility is kept to tell whether this call actually changed the selection.
            val oldSelectState = cValue.first.visibility
            cValue.first.visibility =
                if (cKey == audioProfileType) {
                    View.VISIBLE
                } else {
                    View.INVISIBLE
                }
            // Nothing is focused or announced unless focus was requested or the selection changed,
            // and only when spoken feedback is on. So a repeat call with the same type, as from
            // onResume, stays silent.
            if (profileNeedFocus
                || oldSelectState != cValue.first.visibility
            ) {
                if (cValue.first.visibility == View.VISIBLE
                    && AccessibilityUtils.isSpokenFeedbackEnabled(context)) {
                    // When focus is requested, the row gets focus after 1000 ms; otherwise the
                    // check view's description is announced after 500 ms.
                    if (profileNeedFocus) {
                        cValue.second.postDelayed(
                            { requestItemFocus(item) }, 1000
                        )
                    } else {
                        cValue.first.postDelayed(
                            { announceItemDescription(item) }, 500
                        )
                    }
                }
            }
            // During an F2F meeting the check is forced onto type 1 whatever type was passed, and
            // every row is disabled. For example, with audioProfileType 2, chkOriginalSound is
            // first made visible and then hidden again, and chkAutoNoise is shown.
            if (hasF2FMeeting) {
                cValue.first.visibility =
                    if (cKey == 1) {
                        View.VISIBLE
                    } else {
                        View.INVISIBLE
                    }
                cValue.second.isEnabled = false
            } else {
                // The selected row is made non-clickable so tapping it again does nothing, but it
                // stays focusable so screen readers can still reach it.
                cValue.second.isClickable = cKey != audioProfileType
                cValue.second.isFocusable = true
                cValue.second.isEnabled = true
            }
        }
        // The isolation panel is focusable only when the view model reports an audio device;
        // otherwise its description is cleared so it is not read out.
        if (binding.panelAudioIso.visibility == View.VISIBLE) {
            binding.panelAudioIso.isFocusable = viewModel.hasAudioDevice()
            binding.panelAudioIso.contentDescription =
                if (binding.panelAudioIso.isFocusable) getString(R.string.zm_option_title_audio_iso_804107) else ""
        }
        updateAudioIsoViews(audioProfileType)
    }

    private fun initViews(view: View) {
        val bundle = this.arguments
        // A missing argument bundle counts as false, which keeps the back button and hides the
        // close button.
        val showAsDialog = bundle != null && bundle.getBoolean("show_as_dialog")
        if (showAsDialog) {
            binding.btnBack.visibility = View.GONE
            binding.btnClose.visibility = View.VISIBLE
        }
        // Tablet layouts get a white title bar, the primary text colour, a tablet back icon and
        // the window background.
        if (ZmDeviceUtils.isTabletNew(VideoBoxApplication.getNonNullInstance())) {
            view.findViewById<View>(R.id.panelTitleBar)
                ?.setBackgroundColor(getResources().getColor(R.color.zm_white))
            view.findViewById<TextView>(R.id.txtTitle)
                ?.setTextColor(getResources().getColor(R.color.zm_v2_txt_primary))
            binding.btnBack.setImageDrawable(
                getResources().getDrawable(R.drawable.zm_ic_back_tablet)
            )
            binding.root.setBackgroundResource(R.drawable.zm_window_bg)
        }
        // A mandatory audio profile policy disables all three profile rows, so the user cannot
        // change the profile.
        val profileChangeable = isAudioProfileChangeable()
        binding.optionAutoNoise.isEnabled = profileChangeable
        binding.optionOriginalSound.isEnabled = profileChangeable
        binding.optionAudioIso.isEnabled = profileChangeable
        binding.optionAutoNoise.setAccessibilityDelegate(itemAccessibilityDelegate)
        binding.optionOriginalSound.setAccessibilityDelegate(itemAccessibilityDelegate)
        binding.optionAudioIso.setAccessibilityDelegate(itemAccessibilityDelegate)
        binding.panelAudioProfile.setAccessibilityDelegate(categoryAccessibilityDelegate)
    }

    /**
     * Checks run in this order: an unsupported device shows an unavailable dialog, a logged-in
     * login app shows a capability dialog, and existing isolation data selects type 4. If none of
     * these apply, the user is offered a recording. openRecord is true only from the update
     * button, which then also opens the recorder.
     */
    private fun handleAudioIsoSelection(openRecord: Boolean) {
        if (!viewModel.isAudioHandlingSupported()) {
            ZMPrismDialogBuilder(requireContext())
                .setMessage(R.string.zm_title_pai_unavailable_804107)
                .setTitle(R.string.zm_msg_pai_unavailable_device_804107)
                .setNegativeButton(R.string.zm_btn_close, PaiUnavailableDeviceListener)
                .show()
        } else if (viewModel.isLoginAppLoggedIn()) {
            ZMPrismDialogBuilder(requireContext())
                .setMessage(R.string.zm_title_pai_unavailable_804107)
                .setTitle(R.string.zm_msg_pai_unavailable_cap_804107)
                .setNegativeButton(R.string.zm_btn_close, PaiUnavailableCapListener)
                .show()
        } else if (AudioSettingHelper.getInstance().hasPaiData(true)) {
            viewModel.selectAudioProfile(4)
            if (openRecord) {
                openPaiRecordFragment()
            }
        } else {
            // No audio isolation data yet: offer to record it.
            binding.optionAudioIso.postDelayed({
                val builder = ZMPrismDialogBuilder(requireContext())
                builder.setMessage(R.string.zm_title_pai_create_804107)
                    .setTitle(R.string.zm_msg_pai_create_804107)
                    .setNegativeButton(
                        R.string.zm_btn_ok,
                        object : ZMPrismDialogListeners.OnClickListener {
                            override fun onClick(dialog: ZMPrismDialog, which: Int) {
                                openPaiRecordFragment()
                                // Tracking calls from these dialogs pass tab id 101 instead of the
                                // default 46.
                                trackClientInteract(366, 101)
                            }
                        })
                    .setNeutralButton(
                        R.string.zm_btn_cancel,
                        object : ZMPrismDialogListeners.OnClickListener {
                            override fun onClick(dialog: ZMPrismDialog, which: Int) {
                                viewModel.postCallAudioEnabled()
                                trackClientInteract(20, 101)
                            }
                        })
                    .setCancelable(false)
                    .show()
            }, 0L)
        }
    }

    /**
     * Refreshes ringtones only when the mainboard exists and is initialized and ringtones are
     * enabled. If no ringtone manager is available, nothing happens.
     */
    private fun applyRingtoneState() {
        val mainboard = ZmMainBoardMgr.getMainboard()
        if (mainboard == null || !mainboard.isInitialized() || !ZMRingtoneMgr.isRingtoneEnabled()) {
            return
        }
        val ringToneCustomizationService = RingtoneMgrProvider.getRingtoneMgr()
        if (ringToneCustomizationService != null) {
            ringToneCustomizationService.refreshRingtones(true)
        }
    }

    /**
     * Because optionAudioIso is disabled first, updateAudioIsoViews always hides the delete and
     * update buttons on this path.
     */
    private fun resetAudioIsoState() {
        binding.optionAudioIso.isEnabled = false
        val audioProfileState = viewModel.getAudioProfileLiveData().value
        updateAudioIsoViews(audioProfileState?.peekContent()?.first)
    }

    /**
     * Re-enables the isolation row according to the profile policy, then lets updateAudioIsoViews
     * decide on the buttons for the current profile type.
     */
    private fun updateAudioIsoState() {
        binding.optionAudioIso.isEnabled = isAudioProfileChangeable()
        val audioProfileState = viewModel.getAudioProfileLiveData().value
        updateAudioIsoViews(audioProfileState?.peekContent()?.first)
    }

    /**
     * Replaces profileItems with a fresh list: types 1 and 2 always, and type 4 only when the
     * auto-join LiveData holds true. For example, true gives 3 items and false or no value gives
     * 2.
     */
    private fun buildProfileItems() {
        val mutableListOf = mutableListOf<Pair<Int, Pair<View, View>>>(
            Pair(1, Pair(binding.chkAutoNoise, binding.optionAutoNoise)),
            Pair(2, Pair(binding.chkOriginalSound, binding.optionOriginalSound))
        )
        val autoJoinState = viewModel.getAutoJoinLiveData().value
        if (autoJoinState != null && autoJoinState.peekContent() == true) {
            mutableListOf.add(
                Pair(4, Pair(binding.chkAudioIso, binding.optionAudioIso))
            )
        }
        profileItems = mutableListOf
    }

    private fun observeViewModel() {
        // Observers are bound to the view lifecycle, so they stop when the view is destroyed and
        // restart with a new view.
        viewModel.getAudioProfileLiveData().observe(viewLifecycleOwner) { value ->
            val profileState = value.peekContent()
            Logger2.info(TAG, "initModel, audioProfileType:" + profileState.first + ",profileNeedFocus:" + profileState.second)
            selectAudioProfileViews(profileState.first, profileState.second)
        }
        viewModel.getAutoJoinLiveData().observe(viewLifecycleOwner) { value ->
            val visible = value.peekContent() == true
            Logger2.info(TAG, "initModel, visible:%b", visible)
            // A false value hides the isolation panel and clears its check, and resets the row to
            // clickable. The list is then rebuilt so accessibility counts and selection match the
            // visible rows.
            binding.panelAudioIso.visibility = if (visible) View.VISIBLE else View.GONE
            if (!visible) {
                binding.optionAudioIso.isClickable = true
                binding.chkAudioIso.visibility = View.INVISIBLE
            }
            buildProfileItems()
        }
        viewModel.getCallAudioEnabledLiveData().observe(viewLifecycleOwner) { value ->
            val enabled = value.peekContent() == true
            Logger2.info(TAG, "initModel, enable:" + enabled)
            // Enabled restores the isolation row under the policy; disabled turns it off and hides
            // its buttons.
            if (enabled) updateAudioIsoState() else resetAudioIsoState()
        }
    }

    /**
     * The ringtone panel is shown only when the sign service exists, has a login app, that app
     * reports web sign-on and a ringtone manager is available. Any missing piece or a false result
     * hides it.
     */
    private fun updateWebSignInVisibility() {
        val payload =
            ModuleServiceLoader.getService(IZmSignService::class.java) as IZmSignService?
        val loginApp: ZmLoginApp? = payload?.loginApp
        val result =
            if (payload != null && loginApp != null) loginApp.isWebSignedOn() else null
        if (result != null && result) {
            if (RingtoneMgrProvider.getRingtoneMgr() == null) {
                binding.panelRingtone.visibility = View.GONE
            } else {
                binding.panelRingtone.visibility = View.VISIBLE
            }
        } else {
            binding.panelRingtone.visibility = View.GONE
        }
    }

    /**
     * The profile can be changed when there is no policy result or when the policy is not
     * mandatory.
     */
    private fun isAudioProfileChangeable(): Boolean {
        val audioProfilePolicy = AudioSettingHelper.getInstance().getAudioProfileResult()
        return audioProfilePolicy == null
                || !audioProfilePolicy.isIs_mandatory()
    }

    /**
     * On a tablet, closing sends a route-close result to the type-1 fragment manager, and nothing
     * happens if there is none. On a phone, a dialog is dismissed; otherwise the hosting activity
     * is finished.
     */
    private fun closeSettings() {
        if (ZmDeviceUtils.isTabletNew(VideoBoxApplication.getNonNullInstance())) {
            val fragmentManagerByType =
                getFragmentManagerByType(1)
            if (fragmentManagerByType != null) {
                FragmentRouteHelper.sendResult(
                    "route_action",
                    "fragment_route_close",
                    fragmentManagerByType,
                    "tablet_settings_fragment_route"
                )
            }
        } else {
            if (showsDialog) {
                dismiss()
            } else {
                val activity = this.activity
                activity?.finish()
            }
        }
    }

    /**
     * Asks for confirmation before switching back to computer audio. Both buttons report tracking
     * with tab id 110, and the dialog cannot be cancelled.
     */
    private fun showDeleteAudioIsoDialog() {
        Logger2.info(TAG, "onClickBtnDeleteAudioIso")
        ZMPrismDialogBuilder(requireContext())
            .setMessage(R.string.zm_btn_delete_audio_iso_804107)
            .setTitle(R.string.zm_msg_pai_delete_804107)
            .setNegativeButton(
                R.string.zm_btn_ok,
                object : ZMPrismDialogListeners.OnClickListener {
                    override fun onClick(dialog: ZMPrismDialog, which: Int) {
                        if (viewModel.switchToComputerAudio()) {
                            AccessibilityUtils.isSpokenFeedbackEnabled(requireContext())
                        }
                        trackClientInteract(418, 110)
                    }
                })
            .setNeutralButton(
                R.string.zm_btn_cancel,
                object : ZMPrismDialogListeners.OnClickListener {
                    override fun onClick(dialog: ZMPrismDialog, which: Int) {
                        trackClientInteract(20, 110)
                    }
                })
            .setCancelable(false)
            .show()
    }

    private fun onUpdateAudioIsoClicked() {
        Logger2.info(TAG, "onClickBtnUpdateAudioIso")
        // true makes a successful check also open the recorder, so the user can record the
        // isolation data again.
        handleAudioIsoSelection(true)
    }

    private fun closeFragment() {
        finishFragment(true)
    }

    private fun onAudioIsoRowClicked() {
        // false only selects type 4 when data exists and does not open the recorder.
        handleAudioIsoSelection(false)
    }

    private fun selectAutoNoiseProfile() {
        viewModel.selectAudioProfile(1)
    }

    private fun selectOriginalSoundProfile() {
        viewModel.selectAudioProfile(2)
    }

    /**
     * Tablets open the ringtone configuration through the type-1 fragment manager; phones show it
     * from this fragment.
     */
    private fun openRingtoneConfig() {
        if (ZmDeviceUtils.isTabletNew(VideoBoxApplication.getNonNullInstance())) {
            RingtoneConfigHelper.showInTablet(getFragmentManagerByType(1))
            return
        }
        SettingRingtoneConfigFragment.show(this)
    }

    /**
     * Both paths use REQUEST_CODE_PAI_RECORD, and the result is handled in onActivityResult. The
     * tablet path also passes this fragment's result target id.
     */
    private fun openPaiRecordFragment() {
        if (ZmDeviceUtils.isTabletNew(VideoBoxApplication.getNonNullInstance())) {
            OneTapJoinMeetingHelper.launch(parentFragment, fragmentResultTargetId, REQUEST_CODE_PAI_RECORD)
        } else {
            SettingPAIRecordFragment.show(this, REQUEST_CODE_PAI_RECORD)
        }
    }

    /**
     * tabId defaults to 46 for the main screen actions. The other arguments are fixed for every
     * event sent from this screen.
     */
    private fun trackClientInteract(action: Int, tabId: Int = 46) {
        ZmPTApp.getInstance()
            .getCommonApp()
            .trackingClientInteract(25, action, "", tabId, 85, 0L, SystemInfoHelper.getDeviceId(), "", 3)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE_PAI_RECORD) {
            // -1 is Activity.RESULT_OK: a saved recording selects type 4 with true as the second
            // argument. Any other result posts the call-audio state again, which sets the
            // isolation row through the observer.
            if (resultCode == -1) {
                Logger2.info(TAG, "onActivityResult, save success")
                viewModel.selectAudioProfile(4, true)
            } else {
                viewModel.postCallAudioEnabled()
            }
        }
    }

    /**
     * Views are matched by identity, and clicks from any other view are ignored.
     */
    override fun onClick(view: View?) {
        if (view === binding.btnBack) {
            closeSettings()
        } else if (view === binding.btnClose) {
            closeFragment()
        } else if (view === binding.optionRingtone) {
            openRingtoneConfig()
        } else if (view === binding.optionAutoNoise) {
            selectAutoNoiseProfile()
            trackClientInteract(358)
        } else if (view === binding.optionOriginalSound) {
            selectOriginalSoundProfile()
            trackClientInteract(360)
        } else if (view === binding.optionAudioIso) {
            onAudioIsoRowClicked()
            trackClientInteract(359)
        } else if (view === binding.btnDeleteAudioIso) {
            showDeleteAudioIsoDialog()
            trackClientInteract(369)
        } else if (view === binding.btnUpdateAudioIso) {
            onUpdateAudioIsoClicked()
            trackClientInteract(368)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registers this fragment under its result target id so results from the tablet recording
        // flow can reach it.
        FragmentResultTargetHelper.register(this, fragmentResultTargetId)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SettingAudioBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        updateWebSignInVisibility()
        val audioProfileState = viewModel.getAudioProfileLiveData().value
        if (audioProfileState != null) {
            val profileState = audioProfileState.peekContent()
            if (profileState != null) {
                selectAudioProfileViews(profileState.first, profileState.second)
            }
        }
    }

    /**
     * Nothing is wired when the fragment has no activity. buildProfileItems runs before
     * observeViewModel so the first observer callback and the accessibility delegates already have
     * a list.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (activity != null) {
            binding.btnBack.setOnClickListener(this)
            binding.btnClose.setOnClickListener(this)
            binding.optionRingtone.setOnClickListener(this)
            binding.optionAutoNoise.setOnClickListener(this)
            binding.optionOriginalSound.setOnClickListener(this)
            binding.optionAudioIso.setOnClickListener(this)
            binding.btnUpdateAudioIso.setOnClickListener(this)
            binding.btnDeleteAudioIso.setOnClickListener(this)
            buildProfileItems()
            observeViewModel()
            // The view model is added as an observer of the fragment's lifecycle, not the view's
            // lifecycle.
            lifecycle.addObserver(viewModel)
            applyRingtoneState()
            initViews(view)
        }
    }

    companion object {

        private const val TAG = "SettingAudioFragment"
        /**
         * Shared by openPaiRecordFragment and onActivityResult to match the recording result.
         */
        const val REQUEST_CODE_PAI_RECORD: Int = 1025
        private const val AUDIO_PROFILE_SELECTION_MODE_KEY = "audio_profile_selection_mode"

        /**
         * Opens this screen inside SimpleActivity with empty arguments. A null fragment does
         * nothing.
         */
        @JvmStatic
        fun show(fragment: Fragment?) {
            if (fragment == null) {
                return
            }
            SimpleActivity.show(
                fragment, SettingAudioFragment::class.java.name, Bundle(),
                0, 3, false, 0
            )
        }

        /**
         * Moves both input focus and accessibility focus to the row view.
         */
        private fun requestItemFocus(item: Pair<Int, Pair<View, View>>) {
            val value = item.second
            value.second.requestFocus()
            AccessibilityUtils.sendAccessibilityFocusEvent(value.second)
        }

        /**
         * Reads out the check view's content description, which is how a changed selection is
         * announced.
         */
        private fun announceItemDescription(item: Pair<Int, Pair<View, View>>) {
            val value = item.second
            val contentDescription = value.first.contentDescription
            AccessibilityUtils.announceForAccessibility(value.first, contentDescription)
        }
    }

    // The delete and update buttons only apply to the audio isolation profile (type 4).
    private fun updateAudioIsoViews(audioProfileType: Int?) {
        // The delete and update buttons appear only for type 4 when the row is enabled, the device
        // supports audio handling, the login app is not logged in and isolation data exists.
        // Update is disabled during a meeting or call.
        if (audioProfileType == 4 && binding.optionAudioIso.isEnabled && viewModel.isAudioHandlingSupported()
            && !viewModel.isLoginAppLoggedIn() && AudioSettingHelper.getInstance().hasPaiData(true)
        ) {
            binding.btnDeleteAudioIso.visibility = View.VISIBLE
            binding.btnUpdateAudioIso.visibility = View.VISIBLE
            binding.btnUpdateAudioIso.isEnabled = !viewModel.isInMeetingOrCall()
        } else {
            binding.btnDeleteAudioIso.visibility = View.GONE
            binding.btnUpdateAudioIso.visibility = View.GONE
        }
    }

    /**
     * Close-button handler for the capability-unavailable dialog; its body is empty.
     */
    private object PaiUnavailableCapListener :
        ZMPrismDialogListeners.OnClickListener {

        override fun onClick(dialog: ZMPrismDialog, dest: Int) {
        }
    }

    /**
     * Close-button handler for the unsupported-device dialog; its body is empty.
     */
    private object PaiUnavailableDeviceListener :
        ZMPrismDialogListeners.OnClickListener {
        override fun onClick(dialog: ZMPrismDialog, dest: Int) {
        }
    }
}
