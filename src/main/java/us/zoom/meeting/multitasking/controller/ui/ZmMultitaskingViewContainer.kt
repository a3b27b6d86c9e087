/*
 * Hosts a multitasking panel inside a bottom sheet and keeps its size, the meeting layout size and
 * accessibility in step with the sheet's state. Sheet callbacks (onStateChanged, onSlide) turn
 * BottomSheetBehavior states into ZmMultitaskingContainerStateEnum values, resize this view and
 * the content container, and push a Size to MultiTaskManager. setIMultitaskingBottomSheet attaches
 * a MultiTaskView and hands it contentCallback, through which the content reads heights and
 * requests state changes. Several flags (needsStateUpdate, needsHalfScreenSetup,
 * contentSizeNeedsUpdate) plus peekHeight and lastSlideRatio carry work from one callback to the
 * next. init must build the callback and listener before content is attached, and release clears
 * them.
 */
package us.zoom.meeting.multitasking.controller.ui

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.util.Size
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat.AccessibilityActionCompat
import androidx.core.view.accessibility.AccessibilityViewCommand

import com.google.android.material.bottomsheet.BottomSheetBehavior

import us.zoom.proguard.AccessibilityUtils
import us.zoom.proguard.ContainerStateCallback
import us.zoom.proguard.ExternalLinkUtils
import us.zoom.proguard.Logger2
import us.zoom.proguard.MultiTaskCallback
import us.zoom.proguard.MultiTaskLayoutBinding
import us.zoom.proguard.MultiTaskManager
import us.zoom.proguard.MultiTaskStateListener
import us.zoom.proguard.MultiTaskTopbarView
import us.zoom.proguard.MultiTaskView
import us.zoom.uicommon.model.ZmMultitaskingContainerStateEnum
import us.zoom.videomeetings.R

class ZmMultitaskingViewContainer @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : AbsMultitaskingBottomSheet(context, attrs, defStyle) {

    companion object {
        private const val TAG = "ZmMultitaskingViewContainer"
        /**
         * Fraction of the screen height given to the loading text, e.g. 2000 px gives 1000 px.
         */
        private const val HALF_SCREEN_RATIO = 0.5f
        /**
         * Peek height as a fraction of the screen height, applied in portrait only, e.g. 2000 px
         * gives 1300 px.
         */
        private const val PEEK_RATIO = 0.65f
        /**
         * Delay in milliseconds passed along when accessibility focus is moved to the root view.
         */
        private const val FOCUS_DELAY_MS = 200L
        /**
         * Soft input heights below this count as the keyboard being closed, which restores the
         * normal content height.
         */
        private const val SOFT_INPUT_THRESHOLD = 100
    }

    /**
     * Hosted content; it gets contentCallback when set and is dropped by releaseCallbacks.
     */
    private var multitaskingBottomSheet: MultiTaskView? = null
    /**
     * Built once in init and handed to every content view passed to setIMultitaskingBottomSheet.
     */
    private var contentCallback: MultiTaskCallback? = null
    /**
     * Top bar supplied by the hosted content; while set, it is shown in titleContainer and carries
     * bottomSheetStateListener.
     */
    private var topBarView: MultiTaskTopbarView? = null
    private var bottomSheetStateListener: MultiTaskStateListener? = null
    /**
     * Single external observer, notified after the hosted content in dispatchContainerState.
     */
    private var containerStateListener: ContainerStateCallback? = null
    /**
     * Top bar title inserted into the accessibility descriptions and action labels.
     */
    private var multitaskingName: String? = null
    /**
     * Id returned when the pull bar action is first added; setAccessibility reuses it so the label
     * and target state are replaced rather than added again.
     */
    private var fullscreenActionId: Int = 0
    private var hideActionId: Int = 0
    /**
     * Set by onConfigChanged and consumed by the next onStateChanged with a known state, which
     * then re-applies the meeting layout size.
     */
    private var needsStateUpdate: Boolean = false
    /**
     * Stays at its last value outside portrait, because updatePeekHeight only writes it in
     * portrait.
     */
    private var peekHeight: Int = 0
    private lateinit var rootView: RelativeLayout
    private lateinit var pullBarContainer: LinearLayoutCompat
    private lateinit var titleContainer: FrameLayout
    private lateinit var contentContainer: RelativeLayout
    /**
     * Set on every state change and cleared by the first onSlide after it, so the half-screen
     * resize happens once per drag.
     */
    private var needsHalfScreenSetup: Boolean = true
    /**
     * True at start and after resetContainerHeight or release; while true, the content height
     * loses the status bar height, and the next slide shows the loading hint and clears it.
     */
    private var contentSizeNeedsUpdate: Boolean = true
    /**
     * Last non-positive slide offset seen. Comparing against it tells whether the sheet is moving
     * toward hidden; starting at -1 means the first slide never counts as moving down.
     */
    private var lastSlideRatio: Float = -1f
    private lateinit var loadingText: AppCompatTextView
    private lateinit var containerRoot: FrameLayout
    private lateinit var viewBinding: MultiTaskLayoutBinding
    /**
     * Keeps a slide offset within -1..1, e.g. -1.2 becomes -1.
     */
    private fun clampRatio(ratio: Float): Float {
        return when {
            ratio < -1f -> -1f
            ratio > 1f -> 1f
            else -> ratio
        }
    }

    private fun adjustDynamicLayoutSize(bottomSheet: View, ratio: Float) {
        // Only offsets of 0 or below are handled, which is the stretch between the peek position
        // and hidden; upward slides leave the meeting layout size unchanged.
        if (ratio <= 0f) {
            val calculateLayoutSize = calculateDynamicLayoutSize2(bottomSheet, ratio)
            Logger2.debug(TAG, "adjustDynamicLayoutSize() called, calculateLayoutSize = $calculateLayoutSize")
            MultiTaskManager.getInstance().setLayoutSize(calculateLayoutSize)
        }
    }

    private fun adjustLayoutSize(bottomSheet: View?, ratio: Float) {
        // The size comes from the current container state (full, half or other), not from the
        // slide position.
        val calculateLayoutSize: Size = this.calculateLayoutSize2(bottomSheet, ratio)
        Logger2.debug(TAG, "adjustLayoutSize() called, calculateLayoutSize = $calculateLayoutSize")
        MultiTaskManager.getInstance().setLayoutSize(calculateLayoutSize)
    }

    private fun dispatchContainerState(state: ZmMultitaskingContainerStateEnum) {
        // The hosted content hears about the change before the external listener.
        multitaskingBottomSheet?.notifyContainerStateChanged(state)
        containerStateListener?.notifyContainerStateChanged(state)
    }

    private fun changeContentContainerSizeWhenSoftInput(height: Int) {
        Logger2.debug(
            "TAG",
            "changeContentContainerSizeWhenSoftInput() called, height = $height"
        )
        // The status bar height, stored under the name keyboardHeight, is added back only in half
        // screen.
        val keyboardHeight: Int = MultiTaskManager.getInstance().getStatusBarHeight()
        contentContainer.layoutParams.run{
            // Worked example with content height 1000, soft input 600 and status bar 60: half
            // screen gives 1000 - 600 + 60 = 460, other states give 400, and any input below 100
            // gives 1000.
            if (height < SOFT_INPUT_THRESHOLD) {
                this.height = getContentContainerHeight()
            } else if (isHalfScreen()) {
                this.height = getContentContainerHeight() - height + keyboardHeight
            } else {
                this.height = getContentContainerHeight() - height
            }
            // Assigning the params back makes the view lay itself out again with the new height.
            contentContainer.layoutParams = this
        }
    }

    private fun calculateDynamicLayoutSize2(bottomSheet: View, slideOffset: Float): Size {
        Logger2.debug(
            TAG,
            "calculateDynamicLayoutSize() called, ratio = $slideOffset"
        )
        // Outside the non-positive offset range the size stays this view's own width and current
        // height.
        val screenWidth: Int = this.width
        var effectiveHeight: Int = this.height
        if (slideOffset <= 0f) {
            val sheetTop: Int = bottomSheet.top
            val layoutHeight: Int = this.calculateLayoutIncrementalHeight2()
            // The offset is falling, so the sheet is moving toward hidden and the incremental
            // height is added. With a previous offset of -0.2 and a new one of -0.3, the height
            // becomes sheet top plus increment, while -0.3 after -0.4 gives the sheet top alone.
            if (lastSlideRatio > slideOffset) {
                effectiveHeight = sheetTop + layoutHeight
            } else {
                effectiveHeight = sheetTop
            }
            this.lastSlideRatio = slideOffset
        }
        return Size(screenWidth, effectiveHeight)
    }

    // Maps a bottom sheet behavior state to the container state.
    private fun toContainerState(state: Int): ZmMultitaskingContainerStateEnum {
        // Transitional states such as dragging or settling map to NONE.
        return when (state) {
            BottomSheetBehavior.STATE_EXPANDED -> ZmMultitaskingContainerStateEnum.FULL_SCREEN
            BottomSheetBehavior.STATE_COLLAPSED -> ZmMultitaskingContainerStateEnum.HALF_SCREEN
            BottomSheetBehavior.STATE_HIDDEN -> ZmMultitaskingContainerStateEnum.HIDDEN
            else -> ZmMultitaskingContainerStateEnum.NONE
        }
    }

    private fun calculateTargetHeight(state: ZmMultitaskingContainerStateEnum): Int {
        val screenHeight = getScreenHeight()
        val statusBarHeight: Int = MultiTaskManager.getInstance().getStatusBarHeight()
        return when (state) {
            // Half screen leaves out the status bar height, e.g. screen 2000 and status bar 60
            // give 1940; other states give 0.
            ZmMultitaskingContainerStateEnum.FULL_SCREEN -> screenHeight
            ZmMultitaskingContainerStateEnum.HALF_SCREEN -> screenHeight - statusBarHeight
            else -> 0
        }
    }

    private fun applyMeetingUi(bottomSheet: View, state: ZmMultitaskingContainerStateEnum) {
        Logger2.debug(
            TAG,
            "handleMeetingUI() called, state = $state"
        )
        // Full screen needs no meeting layout change; hidden also detaches the top bar and the
        // hosted content's callbacks.
        if (state == ZmMultitaskingContainerStateEnum.HALF_SCREEN) {
            adjustLayoutSize(bottomSheet, 0f)
        } else if (state == ZmMultitaskingContainerStateEnum.HIDDEN) {
            adjustLayoutSize(bottomSheet, -1f)
            clearBottomSheetTopBar()
        }
    }

    private fun mapStateToBottomSheetValue(state: ZmMultitaskingContainerStateEnum): Result<Int> {
        // NONE has no sheet state, so it throws inside runCatching and comes back as a failed
        // Result instead of escaping.
        return runCatching {
            when (state) {
                ZmMultitaskingContainerStateEnum.FULL_SCREEN -> BottomSheetBehavior.STATE_EXPANDED
                ZmMultitaskingContainerStateEnum.HALF_SCREEN -> BottomSheetBehavior.STATE_COLLAPSED
                ZmMultitaskingContainerStateEnum.HIDDEN -> BottomSheetBehavior.STATE_HIDDEN
                ZmMultitaskingContainerStateEnum.NONE -> throw IllegalArgumentException("state: $state")
            }
        }
    }

    override fun showFullScreen() {
        // This view is resized before the superclass moves the sheet, so the sheet opens into the
        // larger container.
        setContainerSize(ZmMultitaskingContainerStateEnum.FULL_SCREEN)
        super.showFullScreen()
    }

    private fun createBottomSheetCallback(newState: Int): AccessibilityViewCommand {
        // Returning true reports the accessibility action as handled.
        return AccessibilityViewCommand { _, _ ->
            setBottomSheetState(newState)
            true
        }
    }

    init {
        // The binding's views are read into fields before the init steps below, which need
        // loadingText, pullBarContainer and the other fields.
        viewBinding = MultiTaskLayoutBinding.inflate(LayoutInflater.from(context))
        rootView = viewBinding.root
        addView(rootView)
        pullBarContainer = viewBinding.pullBarContainer
        titleContainer = viewBinding.multitaskingTitleContainer
        contentContainer = viewBinding.bottomSheetContentContainer
        containerRoot = viewBinding.containerRoot
        loadingText = viewBinding.fragmentLoadingText
        initBottomSheetState()
        // The callback and listener must exist before setIMultitaskingBottomSheet hands them to
        // content or a top bar.
        initBottomSheetCallback()
        initStateListener()
        initAccessibilityIds()
    }

    /**
     * Entry point for soft input height changes; 0 or any value below the threshold restores the
     * normal content height.
     */
    fun onSoftInputChanged(height: Int) {
        changeContentContainerSizeWhenSoftInput(height)
    }

    private fun changeContainerSize2(state: ZmMultitaskingContainerStateEnum) {
        val TAG = "ZmMultitaskingViewContainer"
        Logger2.info(TAG, "changeContainerSize(state: ZmMultitaskingContainerStateEnum) called")
        val targetHeight = calculateTargetHeight(state)
        // Writes the target height into this view's layout params and assigns them back so a new
        // layout pass uses it.
        this.layoutParams.run {
            this.height = targetHeight
            this@ZmMultitaskingViewContainer.layoutParams = this
        }
    }

    private fun changeContentContainerSize2(state: ZmMultitaskingContainerStateEnum) {
        val TAG = "ZmMultitaskingViewContainer"
        Logger2.info(TAG, "changeContentContainerSize(state: ZmMultitaskingContainerStateEnum) called")
        val contentHeight = getContentContainerHeight()
        val keyboardHeight: Int = MultiTaskManager.getInstance().getStatusBarHeight()
        // Example with content height 1160 and status bar 60: portrait full screen gives 1220, a
        // pending content update gives 1100, otherwise 1160 is kept.
        var newHeight = when {
            ExternalLinkUtils.isPortrait(context) && state == ZmMultitaskingContainerStateEnum.FULL_SCREEN -> contentHeight + keyboardHeight
            contentSizeNeedsUpdate -> contentHeight - keyboardHeight
            else -> contentHeight
        }
        contentContainer.layoutParams.run {
            this.height = newHeight
            contentContainer.layoutParams = this
        }
    }

    fun onConfigChanged(newConfig: Configuration) {
        // The meeting layout size is re-applied at the next settled state, because the screen
        // dimensions may have changed.
        this.needsStateUpdate = true
        this.setLoadingHintVisibility(false)
        this.updateSkipCollapsed()
        this.updatePeekHeight()
        // This also sets contentSizeNeedsUpdate, so the next content sizing and slide go through
        // the reset path.
        this.resetContainerHeight()
    }

    private fun setAccessibilityAction(
        view: View, actionId: Int, label: String, state: Int
    ) {
        // Replacing by the stored id changes the existing action's label and target state instead
        // of adding another one.
        ViewCompat.replaceAccessibilityAction(
            view, AccessibilityActionCompat(actionId, null), label, this.createBottomSheetCallback(state)
        )
    }

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        // Re-arms the one-time half-screen setup for the next drag.
        this.needsHalfScreenSetup = true
        val mapStateFromBottomSheet = toContainerState(newState)
        if (mapStateFromBottomSheet == ZmMultitaskingContainerStateEnum.FULL_SCREEN || mapStateFromBottomSheet == ZmMultitaskingContainerStateEnum.HALF_SCREEN) {
            changeContainerSize2(mapStateFromBottomSheet)
            changeContentContainerSize2(mapStateFromBottomSheet)
        } else if (mapStateFromBottomSheet == ZmMultitaskingContainerStateEnum.HIDDEN) {
            // A hidden sheet returns the container to the full screen height and marks the content
            // for resizing.
            resetContainerHeight()
        }
        // Intermediate states skip the accessibility update and the deferred layout work but still
        // refresh the top bar and are dispatched as NONE.
        if (mapStateFromBottomSheet != ZmMultitaskingContainerStateEnum.NONE) {
            setAccessibility(newState)
            if (needsStateUpdate) {
                applyMeetingUi(bottomSheet, mapStateFromBottomSheet)
                needsStateUpdate = false
            }
        }
        updateTopBar()
        dispatchContainerState(mapStateFromBottomSheet)
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) {
        // The first slide after a state change shrinks the container to half-screen height and
        // sizes the loading text.
        if (needsHalfScreenSetup) {
            changeContainerSize2(ZmMultitaskingContainerStateEnum.HALF_SCREEN)
            updateLoadingLayout()
            needsHalfScreenSetup = false
        }
        // Landscape drags do not update the meeting layout size.
        if (ExternalLinkUtils.isPortrait(context)) {
            adjustDynamicLayoutSize(bottomSheet, clampRatio(slideOffset))
        }
    }

    private fun updateLoadingLayout() {
        loadingText.run {
            layoutParams.run {
                this.height = (getScreenHeight() * HALF_SCREEN_RATIO).toInt()
                loadingText.layoutParams = this
            }
        }
        // The loading hint is shown once after each reset and stays until onContentReady or
        // onConfigChanged hides it.
        if (contentSizeNeedsUpdate) {
            setLoadingHintVisibility(true)
            contentSizeNeedsUpdate = false
        }
    }

    private fun calculateLayoutSize2(bottomSheet: View?, ratio: Float): Size {
        Logger2.debug(TAG, "calculateLayoutSize() called, ratio = $ratio")
        val keyboardHeight: Int = MultiTaskManager.getInstance().getStatusBarHeight()
        val screenWidth: Int = this.width
        val sheetTop: Int = this.getBottomSheetTop()
        // In half screen the status bar height is added to the top. Example with screen 2000, peek
        // 1300 and status bar 60: half screen gives 2000 - 1360 = 640, full screen with height
        // 2000 gives 0, and any other state gives 2000.
        val adjustedTop: Int = if (this.isHalfScreen()) sheetTop + keyboardHeight else sheetTop
        val effectiveHeight: Int = this.getScreenHeight() - adjustedTop
        return Size(screenWidth, effectiveHeight)
    }

    private fun getBottomSheetTop(): Int {
        return when {
            // In full screen the sheet top is taken as this view's current laid-out height.
            isFullScreen() -> height
            isHalfScreen() -> peekHeight
            else -> 0
        }
    }

    private fun getContentContainerHeight(): Int {
        val titleBarHeight = pullBarContainer.height
        // A hidden title takes no space. Example with peek 1300, pull bar 40 and visible title
        // 100: half screen gives 1160, or 1260 with the title gone.
        val titleHeight = if (titleContainer.visibility == View.VISIBLE) titleContainer.height else 0
        return getBottomSheetTop() - titleBarHeight - titleHeight
    }

    private fun getScreenHeight(): Int {
        // Portrait uses MultiTaskManager's screen height; landscape uses the display metrics of
        // the application context.
        return if (ExternalLinkUtils.isPortrait(context)) {
            MultiTaskManager.getInstance().getScreenHeight()
        } else {
            context
                .applicationContext
                .resources
                .displayMetrics
                .heightPixels
        }
    }

    // Extra height spread over the slide between the peek position and the hidden position.
    private fun calculateLayoutIncrementalHeight2(): Int {
        val TAG = "ZmMultitaskingViewContainer"
        Logger2.info(TAG, "calculateLayoutIncrementalHeight() called")
        // The formula reduces to (peek - top) * statusBar / (statusBar + peek), truncated by
        // integer division. Example with screen 2000, status bar 60 and peek 1300: a top of 1300
        // gives 0, and a top of 0 gives 78000 / 1360 = 57.
        val screenHeight = this.getScreenHeight()
        val keyboardHeight: Int = MultiTaskManager.getInstance().getStatusBarHeight()
        val measuredHeight = screenHeight - keyboardHeight
        val peekHeightDiff = measuredHeight - peekHeight
        val adjustedHeight =
            (measuredHeight - this.getBottomSheetTop() - peekHeightDiff) * keyboardHeight
        return adjustedHeight / (screenHeight - peekHeightDiff)
    }

    private fun releaseCallbacks() {
        // Detaches the content from contentCallback before dropping the reference.
        multitaskingBottomSheet?.run {
            setCallback(null)
            multitaskingBottomSheet = null
        }
        // The listener is removed from the top bar before the top bar is dropped, so it can no
        // longer hide this container.
        topBarView?.run {
            removeStateListener(bottomSheetStateListener)
            topBarView = null
        }
    }

    private fun initBottomSheetCallback() {
        // Bridge the hosted content uses to read sizes and states from this container and to drive
        // it.
        contentCallback = object : MultiTaskCallback {
            override fun getStatusBarHeight(): Int {
                return MultiTaskManager.getInstance().getStatusBarHeight()
            }

            override fun getContainerState(): ZmMultitaskingContainerStateEnum {
                return getMultitaskingContainerState()
            }

            override fun getContentContainerHeight(state: ZmMultitaskingContainerStateEnum): Int {
                // Returns the height last written to the content container's params, whatever
                // state is passed.
                return contentContainer.layoutParams.height
            }

            override fun setContainerState(state: ZmMultitaskingContainerStateEnum): Boolean {
                // Unmappable states such as NONE are logged and reported as false, and the sheet
                // is left alone.
                return mapStateToBottomSheetValue(state).fold(onSuccess = { bottomSheetState: Int ->
                    this@ZmMultitaskingViewContainer.setBottomSheetState(bottomSheetState)
                    true
                }, onFailure = { error: Throwable ->
                    Logger2.debug(
                        "ZmMultitaskingViewContainer",
                        "Failed to convert state: ${error.message}"
                    )
                    false
                })
            }

            override fun onContentReady() {
                // Content that finishes loading gets the half-screen content height and the
                // loading hint is hidden.
                changeContentContainerSize2(ZmMultitaskingContainerStateEnum.HALF_SCREEN)
                this@ZmMultitaskingViewContainer.setLoadingHintVisibility(false)
            }

            override fun closeContainer() {
                this@ZmMultitaskingViewContainer.hide()
            }
        }
    }

    private fun initStateListener() {
        // The top bar reporting 0 hides the whole container.
        bottomSheetStateListener = MultiTaskStateListener { state: Int ->
            if (state == 0) {
                hide()
            }
        }
    }

    private fun initAccessibilityIds() {
        // Initial labels use the participants string; setAccessibility later relabels them with
        // multitaskingName.
        val displayName = context.getString(
            R.string.zm_lbl_participants
        )
        // Both actions sit on the pull bar, and the returned ids are kept for later replacement.
        fullscreenActionId = ViewCompat.addAccessibilityAction(
            pullBarContainer,
            context.getString(
                R.string.zm_ax_multitasking_container_make_fullscreen_553564,
                displayName
            ),
            createBottomSheetCallback(BottomSheetBehavior.STATE_EXPANDED)
        )
        hideActionId = ViewCompat.addAccessibilityAction(
            pullBarContainer,
            context.getString(
                R.string.zm_ax_multitasking_container_hide_553564,
                displayName
            ),
            createBottomSheetCallback(BottomSheetBehavior.STATE_HIDDEN)
        )
    }

    private fun initBottomSheetTopBar2() {
        if (context != null) {
            topBarView = multitaskingBottomSheet?.onGetTopbarView(context)
        } else {
            Logger2.error(
                "ZmMultitaskingViewContainer",
                "initBottomSheetTopBar() called, context is null"
            )
        }
        // Earlier top bar views are removed before the new one is added, so there is at most one
        // child.
        titleContainer.removeAllViews()
        val view = topBarView as? View
        if (view != null) {
            titleContainer.addView(view)
        } else {
            Logger2.info(
                "ZmMultitaskingViewContainer",
                "initBottomSheetTopBar() called, mIMultitaskingBottomSheetTopBar is not View"
            )
        }
        // A present top bar shows the title area, gets the state listener and is told it is
        // attached; without one the title area is hidden.
        topBarView?.run {
            titleContainer.visibility = View.VISIBLE
            addStateListener(bottomSheetStateListener)
            onAttached()
        } ?: run {
            titleContainer.visibility = View.GONE
            Logger2.info(
                "ZmMultitaskingViewContainer",
                "initBottomSheetTopBar() called, mIMultitaskingBottomSheetTopBar is null"
            )
        }
    }

    private fun initBottomSheetState() {
        // Peek height and skip-collapsed are set for the current orientation before anything is
        // shown.
        updatePeekHeight()
        updateSkipCollapsed()
        setLoadingHintVisibility(false)
    }

    private fun setAccessibility(state: Int) {
        // Nothing is changed while accessibility services are off, including the action labels.
        if(!AccessibilityUtils.isAccessibilityEnabled(context)) {
            return
        }
        when (state) {
            BottomSheetBehavior.STATE_COLLAPSED -> {
                val expandedState = context.getString(
                    R.string.zm_ax_multitasking_container_expanded_halfscreen_state_553564
                )
                val multitaskingMode = context
                    .getString(
                        R.string.zm_ax_multitasking_container_multitasking_mode_553564,
                        multitaskingName
                    )
                rootView.contentDescription = "$expandedState, $multitaskingMode"
                requestFocusForAccessibility()
                // In half screen the first action offers full screen (EXPANDED) and the second
                // offers hide.
                setAccessibilityAction(pullBarContainer, fullscreenActionId, context
                    .getString(
                        R.string.zm_ax_multitasking_container_make_fullscreen_553564,
                        multitaskingName
                    ),
                    BottomSheetBehavior.STATE_EXPANDED
                )
                setAccessibilityAction(
                    pullBarContainer,
                    hideActionId,
                    context
                        .getString(
                            R.string.zm_ax_multitasking_container_hide_553564,
                            multitaskingName
                        ),
                    BottomSheetBehavior.STATE_HIDDEN
                )
            }

            BottomSheetBehavior.STATE_EXPANDED -> {
                val expandedState =
                    context.getString(R.string.zm_ax_multitasking_container_expanded_fullscreen_state_553564)
                val multitaskingMode = context
                    .getString(
                        R.string.zm_ax_multitasking_container_multitasking_mode_553564,
                        multitaskingName
                    )
                rootView.contentDescription = "$expandedState, $multitaskingMode"
                requestFocusForAccessibility()
                // In full screen the same first action slot is relabeled to offer half screen and
                // now targets COLLAPSED.
                setAccessibilityAction(
                    pullBarContainer,
                    fullscreenActionId,
                    context.getString(
                                R.string.zm_ax_multitasking_container_make_halfscreen_553564,
                                multitaskingName
                            ),
                    BottomSheetBehavior.STATE_COLLAPSED
                )
                setAccessibilityAction(
                    pullBarContainer,
                    hideActionId,
                    context
                        .getString(
                            R.string.zm_ax_multitasking_container_hide_553564,
                            multitaskingName
                        ),
                    BottomSheetBehavior.STATE_HIDDEN
                )
            }

            BottomSheetBehavior.STATE_HIDDEN -> {
                // The description is cleared and the hidden state is announced instead; other
                // states leave accessibility untouched.
                rootView.contentDescription = ""
                AccessibilityUtils.announceForAccessibility(
                    this.rootView,
                    R.string.zm_ax_multitasking_container_hidden_state_504642
                )
            }
        }
    }

    private fun setContainerSize(state: ZmMultitaskingContainerStateEnum) {
        changeContainerSize2(state)
    }

    private fun setLoadingHintVisibility(visible: Boolean) {
        // GONE rather than INVISIBLE, so a hidden hint takes no layout space.
        val visibility = if (visible) View.VISIBLE else View.GONE
        loadingText.visibility = visibility
    }

    private fun updateTopBar() {
        topBarView?.run { refresh() }
    }

    /**
     * Used when the sheet hides, on release, and before new content is attached; it also detaches
     * the content and top bar callbacks.
     */
    private fun clearBottomSheetTopBar() {
        titleContainer.removeAllViews()
        titleContainer.visibility = View.GONE
        this.releaseCallbacks()
    }

    private fun resetContainerHeight() {
        // Example: a screen height of 2000 sets the container height to 2000 and marks the content
        // for resizing.
        val screenHeight = getScreenHeight()
        layoutParams.run {
            this.height = screenHeight
            this@ZmMultitaskingViewContainer.layoutParams = this
        }
        contentSizeNeedsUpdate = true
    }

    private fun requestFocusForAccessibility() {
        if (!AccessibilityUtils.isAccessibilityEnabled(context)) {
            return
        }
        // Without focusable-in-touch-mode, requestFocus does nothing while the device is in touch
        // mode.
        rootView.isFocusableInTouchMode = true
        rootView.requestFocus()
        AccessibilityUtils.requestAccessibilityFocus(rootView, FOCUS_DELAY_MS)
    }

    private fun updatePeekHeight() {
        if (ExternalLinkUtils.isPortrait(context)) {
            // Example: a screen height of 2000 gives a peek of 1300, which also serves as the
            // sheet top in half screen.
            peekHeight = (getScreenHeight() * PEEK_RATIO).toInt()
            setPeekHeight(peekHeight)
        }
    }

    private fun updateSkipCollapsed() {
        // Portrait keeps the collapsed (half-screen) stop; landscape skips it.
        if (ExternalLinkUtils.isPortrait(context)) {
            setSkipCollapsed(false)
        } else {
            setSkipCollapsed(true)
        }
    }

    override fun getBottomSheetRootViewGroup(): ViewGroup {
        // Gives the superclass the inflated root to work with as the sheet.
        return rootView
    }

    fun getMultitaskingContainerState(): ZmMultitaskingContainerStateEnum {
        val currentState = this.getBottomSheetState()
        Logger2.debug(
            TAG,
            "getMultitaskingContainerState() called, bottomSheetState = $currentState"
        )
        // Same mapping as toContainerState, applied to the superclass's current sheet state.
        return when (currentState) {
            BottomSheetBehavior.STATE_EXPANDED -> ZmMultitaskingContainerStateEnum.FULL_SCREEN
            BottomSheetBehavior.STATE_COLLAPSED -> ZmMultitaskingContainerStateEnum.HALF_SCREEN
            BottomSheetBehavior.STATE_HIDDEN -> ZmMultitaskingContainerStateEnum.HIDDEN
            else -> ZmMultitaskingContainerStateEnum.NONE
        }
    }

    override fun showHalfScreen() {
        // The container is set to half-screen height before the superclass moves the sheet.
        setContainerSize(ZmMultitaskingContainerStateEnum.HALF_SCREEN)
        super.showHalfScreen()
    }

    override fun release() {
        // Superclass cleanup runs first; after that the top bar, content and listeners are
        // dropped, and contentSizeNeedsUpdate is set again for the next show.
        super.release()
        this.clearBottomSheetTopBar()
        this.contentCallback = null
        this.bottomSheetStateListener = null
        this.containerStateListener = null
        this.contentSizeNeedsUpdate = true
    }

    fun calculateHalfScreenLayoutSize2(): Size {
        Logger2.info(
            "ZmMultitaskingViewContainer",
            "calculateHalfScreenLayoutSize() called"
        )
        val screenWidth: Int = this.width
        // The height is the inflated root's top offset within this view.
        val effectiveHeight: Int = rootView.top
        return Size(screenWidth, effectiveHeight)
    }

    fun setIContainerState(iContainerState: ContainerStateCallback) {
        // Replaces any earlier listener; only one is kept.
        containerStateListener = iContainerState
    }

    fun setIMultitaskingBottomSheet(multitaskingBottomSheet: MultiTaskView?) {
        // The previous content and top bar are detached before the new ones are wired.
        clearBottomSheetTopBar()
        this.multitaskingBottomSheet = multitaskingBottomSheet
        multitaskingBottomSheet?.run {
            setCallback(contentCallback)
        } ?: Logger2.error(
            "ZmMultitaskingViewContainer",
            "setIMultitaskingBottomSheet() called, mIMultitaskingBottomSheetContentContainer is null"
        )
        initBottomSheetTopBar2()
        // The top bar title must be read before setAccessibility, which inserts it into the
        // half-screen labels.
        multitaskingName = topBarView?.getTopBarTitle()
        setAccessibility(BottomSheetBehavior.STATE_COLLAPSED)
    }

    fun isNotFullyExpanded(): Boolean {
        return !this.isFullyExpanded()
    }
}
