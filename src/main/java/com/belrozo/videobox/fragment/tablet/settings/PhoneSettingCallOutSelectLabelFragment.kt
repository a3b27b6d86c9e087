/*
 * Lets the user pick a call-out label type by index (0 none, 1 mobile, 2 home, 3 office, 4 other)
 * and, for type 4, open an editor for custom label text. onViewCreated reads the starting type and
 * text from the arguments, registers on the event bus, starts observing the view model and then
 * pushes the starting index back into it. Radio clicks and CallOutLabelChangedEvent write into the
 * view model, and its live data observers then check the radio button, update selectedLabelType
 * and set the label target's visibility. onDestroy unregisters and posts a CallOutLabelResultEvent
 * with the final text and type. Companion functions pack both values into a Bundle and show the
 * fragment in an activity, a container or a fragment manager.
 */
package com.belrozo.videobox.fragment.tablet.settings

import B5.g_2 as g
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import com.belrozo.videobox.SimpleActivity
import com.belrozo.videobox.viewmodel.phone.PhoneSelectLabelCallOutViewModel
import us.zoom.libtools.utils.ZmDeviceUtils
import us.zoom.proguard.CallOutLabelChangedEvent
import us.zoom.proguard.CallOutLabelResultEvent
import us.zoom.proguard.ContainerFragment
import us.zoom.proguard.EventBusManager
import us.zoom.proguard.StringUtils
import us.zoom.uicommon.widget.view.ZMSettingsCategory
import us.zoom.videomeetings.R

class PhoneSettingCallOutSelectLabelFragment : BaseSettingsFragment() {

    private var callOutTypeGroup: RadioGroup? = null
    private var noneRadioButton: RadioButton? = null
    private var mobileRadioButton: RadioButton? = null
    private var homeRadioButton: RadioButton? = null
    private var officeRadioButton: RadioButton? = null
    private var otherRadioButton: RadioButton? = null
    private var labelTargetCategory: ZMSettingsCategory? = null
    private var noSetTipOption: View? = null
    private var labelStateView: TextView? = null

    /**
     * Index of the chosen type, set from the arguments and then by the label index observer, and
     * sent in the result event on destroy.
     */
    private var selectedLabelType: Int = 0
    /**
     * Custom label text, set from the arguments and from CallOutLabelChangedEvent, passed to the
     * editor and sent in the result.
     */
    private var calloutLabel: String = ""

    private val viewModel: PhoneSelectLabelCallOutViewModel by viewModels()

    // Only the "other" label type shows the label target category.
    private fun handleLabelType(labelType: Int?) {
        // A null or out-of-range type matches no branch and leaves the category as it was; type 4
        // also sends calloutLabel to the view model so the state text shows it.
        when (labelType) {
            0 -> labelTargetCategory?.visibility = View.GONE
            1 -> labelTargetCategory?.visibility = View.GONE
            2 -> labelTargetCategory?.visibility = View.GONE
            3 -> labelTargetCategory?.visibility = View.GONE
            4 -> {
                labelTargetCategory?.visibility = View.VISIBLE
                viewModel.setCalloutText(calloutLabel)
            }
        }
    }

    /**
     * The label is stored before setLabelIndex, so a handleLabelType(4) that follows re-sends the
     * new text, not the old one.
     */
    private fun applyLabelEvent(event: CallOutLabelChangedEvent) {
        calloutLabel = event.label
        viewModel.setLabelIndex(event.labelType)
        viewModel.setCalloutText(event.label)
    }

    @g
    fun onLabelChangedEvent(event: CallOutLabelChangedEvent) {
        // Both view model updates reach the UI through the observers set up in observeViewModel.
        applyLabelEvent(event)
    }

    private fun bindClickListeners() {
        noneRadioButton?.setOnClickListener(this)
        mobileRadioButton?.setOnClickListener(this)
        homeRadioButton?.setOnClickListener(this)
        officeRadioButton?.setOnClickListener(this)
        otherRadioButton?.setOnClickListener(this)
        noSetTipOption?.setOnClickListener(this)
    }

    private fun observeViewModel() {
        viewModel.getLabelIndexLiveData().observe(viewLifecycleOwner) { event ->
            val labelIndex = event.getContent()
            // An unknown index such as 7 checks the None button, but selectedLabelType still
            // becomes 7, since only null is replaced by 0, and handleLabelType(7) changes nothing.
            when (labelIndex) {
                0 -> callOutTypeGroup?.check(R.id.radioCallOutNone)
                1 -> callOutTypeGroup?.check(R.id.radioCallOutMobile)
                2 -> callOutTypeGroup?.check(R.id.radioCallOutHome)
                3 -> callOutTypeGroup?.check(R.id.radioCallOutOffice)
                4 -> callOutTypeGroup?.check(R.id.radioCallOutOther)
                else -> callOutTypeGroup?.check(R.id.radioCallOutNone)
            }
            selectedLabelType = labelIndex ?: 0
            handleLabelType(labelIndex)
        }
        viewModel.getCalloutTextLiveData().observe(viewLifecycleOwner) { event ->
            val labelText = event.getContent()
            // Null or empty text is ignored, so the view keeps the last non-empty label.
            if (!StringUtils.isEmptyOrNull(labelText)) {
                labelStateView?.text = labelText
            }
        }
    }

    private fun restoreSelection() {
        // Sending the starting index through the view model lets the observer check the matching
        // radio button.
        viewModel.setLabelIndex(selectedLabelType)
        handleLabelType(selectedLabelType)
    }

    override fun updateTitle() {
        val lblTitle = getTitleView()
        lblTitle?.text = context?.getString(R.string.zm_pbx_call_out_label_text_title_553196)
    }

    override fun onClick(view: View?) {
        super.onClick(view)
        // Radio clicks only set the index; the checked state, selectedLabelType and category
        // visibility then follow from the label index observer.
        when (view?.id) {
            R.id.radioCallOutNone -> {
                viewModel.setLabelIndex(0)
            }
            R.id.radioCallOutMobile -> {
                viewModel.setLabelIndex(1)
            }
            R.id.radioCallOutHome -> {
                viewModel.setLabelIndex(2)
            }
            R.id.radioCallOutOffice -> {
                viewModel.setLabelIndex(3)
            }
            R.id.radioCallOutOther -> {
                viewModel.setLabelIndex(4)
            }
            R.id.optionCallOutLabelTargetNoSetTip -> {
                // Opens the label editor with the current text, through the parent fragment
                // manager on tablets and through the activity route otherwise.
                if (ZmDeviceUtils.isTabletNew(context)) {
                    CallOutLabelNavigator.showInManager(parentFragmentManager, calloutLabel)
                } else {
                    CallOutLabelNavigator.showInActivity(this, calloutLabel)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(
            R.layout.zm_fragment_pbx_setting_callout_select_label,
            container,
            false
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusManager.getInstance().unregister(this)
        // Report the final selection to whoever opened this screen.
        EventBusManager.getInstance().post(CallOutLabelResultEvent(calloutLabel, selectedLabelType))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        callOutTypeGroup = view.findViewById(R.id.radioGroupCallOutType)
        noneRadioButton = view.findViewById(R.id.radioCallOutNone)
        mobileRadioButton = view.findViewById(R.id.radioCallOutMobile)
        homeRadioButton = view.findViewById(R.id.radioCallOutHome)
        officeRadioButton = view.findViewById(R.id.radioCallOutOffice)
        otherRadioButton = view.findViewById(R.id.radioCallOutOther)
        labelTargetCategory = view.findViewById(R.id.catCallOutLabelTarget)
        noSetTipOption = view.findViewById(R.id.optionCallOutLabelTargetNoSetTip)
        labelStateView = view.findViewById(R.id.txtLabelState)

        // A missing argument gives type 0, the None choice.
        selectedLabelType = arguments?.getInt(RESULT_CALL_OUT_LABEL_TYPE_KEY) ?: 0
        calloutLabel = arguments?.getString(RESULT_CALL_OUT_LABEL_KEY).toString()

        // Registration and observers come before restoreSelection, so the first setLabelIndex
        // already reaches the observer, and label events can arrive while the screen is shown.
        EventBusManager.getInstance().register(this)
        observeViewModel()
        bindClickListeners()

        lifecycle.addObserver(viewModel)
        restoreSelection()
    }

    companion object {
        const val RESULT_CALL_OUT_LABEL_KEY: String = "result_call_out_label"
        const val RESULT_CALL_OUT_LABEL_TYPE_KEY: String = "result_call_out_label_type"

        private const val TAG: String = "PhoneSettingCallOutSelectLabelFragment"

        @JvmStatic
        fun showInActivity(
            fragment: Fragment?,
            labelType: Int,
            labelContent: String
        ) {
            // The type and text go under the same keys that onViewCreated reads back.
            val args = Bundle()
            args.putInt(RESULT_CALL_OUT_LABEL_TYPE_KEY, labelType)
            args.putString(RESULT_CALL_OUT_LABEL_KEY, labelContent)
            SimpleActivity.show(
                fragment,
                PhoneSettingCallOutSelectLabelFragment::class.java.name,
                args,
                0,
                2
            )
        }

        @JvmStatic
        fun showInFragment(
            fragment: Fragment?,
            labelType: Int,
            labelContent: String
        ) {
            // A ContainerFragment gets the new fragment added directly; any other host, including
            // null, goes through showInManager with its child fragment manager, which is null when
            // the host is null.
            if (fragment is ContainerFragment) {
                val targetFragment = PhoneSettingCallOutSelectLabelFragment()
                val arguments = Bundle()
                arguments.putInt(RESULT_CALL_OUT_LABEL_TYPE_KEY, labelType)
                arguments.putString(RESULT_CALL_OUT_LABEL_KEY, labelContent)
                targetFragment.arguments = arguments
                fragment.addFragment(targetFragment)
            } else {
                val fragmentManager = fragment?.childFragmentManager
                showInManager(
                    fragmentManager,
                    labelType,
                    labelContent
                )
            }
        }

        @JvmStatic
        fun showInManager(
            fragmentManager: FragmentManager?,
            selectedLabelType: Int,
            calloutLabel: String
        ) {
            // The Bundle matches the ones built in showInActivity and showInFragment, so every
            // entry point starts the screen the same way.
            val arguments = Bundle()
            arguments.putInt(
                RESULT_CALL_OUT_LABEL_TYPE_KEY,
                selectedLabelType
            )
            arguments.putString(RESULT_CALL_OUT_LABEL_KEY, calloutLabel)
            ContainerFragment.show(
                fragmentManager,
                PhoneSettingCallOutSelectLabelFragment::class.java.name,
                arguments
            )
        }
    }

}
