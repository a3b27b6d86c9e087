package us.zoom.prism.bottomsheet

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager

import androidx.annotation.ColorInt
import androidx.annotation.StyleRes
import androidx.core.view.WindowInsetsCompat

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

import us.zoom.prism.dialog.ZMPrismFullScreenDialogToolbar
import us.zoom.prism.layout.ZMPrismFrameLayout
import us.zoom.prism.layout.ZMPrismLinearLayout
import us.zoom.proguard.AccessibilityStateAnnouncement
import us.zoom.proguard.PrismBottomSheetDialogBinding
import us.zoom.proguard.StateAnnouncement
import us.zoom.proguard.ViewInsetsUtils
import us.zoom.videomeetings.R

/**
 * Sheet mode 0 sizes the sheet from requestedHeight and mode 1 fills the window. In mode 1, the
 * expanded state swaps the drag handle for the toolbar.
 */
@Suppress("LeakingThis", "EXPERIMENTAL_API_USAGE")
open class ZMPrismBottomSheetDialog @JvmOverloads constructor(
    context: Context,
    @StyleRes themeResId: Int = 0,
) : BottomSheetDialog(context, resolveStyleRes(context, themeResId)) {

    /**
     * Called on every insets dispatch to the window decorView, after the cached insets are stored
     * and the sheet height is recomputed.
     */
    interface InsetsListener {
        fun onInsetsChanged(insets: WindowInsetsCompat)
    }

    private var fullscreenMode: Boolean = false

    /** @see isDragHandleShown */
    private var dragHandleShown: Boolean = true

    /** @see getDragHandleVisibility */
    private var dragHandleVisibility = View.VISIBLE

    /**
     * 0: height taken from requestedHeight, 1: height fills the window.
     *
     * @see getSheetMode
     */
    private var sheetMode = 0

    /** @see getRequestedHeight */
    private var requestedHeight = HEIGHT_WRAP_CONTENT

    /** @see getInsetsListener */
    private var insetsListener: InsetsListener? = null

    /**
     * Cached window insets for the rootLayout.
     *
     * Stored when the window decorView receives insets, used to calculate
     * height and padding in applyWindowHeight().
     */
    private var windowInsets: WindowInsetsCompat? = null

    private var accessibilityStrings: StateAnnouncement = AccessibilityStateAnnouncement(context)

    /**
     * May be null. announceSheetState then sends nothing.
     */
    private val accessibilityManager =
        context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager?

    private val rootLayout: ZMPrismLinearLayout
    private val dragHandleView: ZMPrismBottomSheetDragHandleView
    private val toolbar: ZMPrismFullScreenDialogToolbar
    private val contentContainer: ZMPrismFrameLayout

    private var backgroundDrawable: Drawable? = null
    private var backgroundTint: ColorStateList? = null

    /**
     * Layout listener for the bottom sheet decorView.
     *
     * Purpose:
     * - Waits for the material bottom sheet view to be laid out
     * - Caches the bottom sheet's background drawable for later use
     * - Applies cached background tint if set before the drawable was available
     *
     * Lifecycle:
     * - Added in onAttachedToWindow()
     * - Removed in onDetachedFromWindow()
     * - Self-removes after successfully caching the background drawable
     */
    private val decorLayoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            if (backgroundDrawable != null) {
                window?.decorView?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                return
            }

            // Until the material sheet view exists, the listener stays registered and retries on
            // the next global layout.
            val decorView = findViewById<View>(R.id.design_bottom_sheet) ?: return
            backgroundDrawable = decorView.background
            // Applies a tint given to setBackgroundTint before the drawable was cached.
            backgroundTint?.let { backgroundDrawable?.setTintList(it) }

            window?.decorView?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
        }
    }

    /**
     * Layout listener for the rootLayout.
     *
     * In fullscreen mode with wrap-content height, keeps the peek height
     * equal to the rootLayout height.
     *
     * Lifecycle:
     * - Added in onAttachedToWindow()
     * - Removed in onDetachedFromWindow()
     */
    private val rootLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        updatePeekHeightIfExpanded()
    }

    init {
        // rootLayout from this binding is the view handed to the base dialog. Caller content goes
        // into contentContainer.
        val binding = PrismBottomSheetDialogBinding.inflate(layoutInflater)

        rootLayout = binding.root
        dragHandleView = binding.dragHandleView
        toolbar = binding.toolBar
        contentContainer = binding.contentContainer

        toolbar.btnClose.setOnClickListener { dismiss() }
        toolbar.tvTitle.visibility = View.GONE
        toolbar.btnConfirm.visibility = View.GONE

        dragHandleView.visibility = dragHandleVisibility

        // Registered here so the insets cached for applyWindowHeight arrive before the first show.
        // With no window, no insets are cached.
        applyWindowInsetsListener()
        behavior.addBottomSheetCallback(createBottomSheetCallback())

        if (edgeToEdgeEnabled) {
            window?.setNavigationBarColor(Color.TRANSPARENT)
        }

        // The same single space that setTitle substitutes for a null or empty title.
        setTitle(" ")
    }

    companion object {
        private const val TAG = "ZMPrismBottomSheetDialog"
        private val DEFAULT_THEME_ATTR = R.attr.ZMPrismBottomSheetDialogTheme
        private val DEFAULT_STYLE_RES = R.style.ZMPrismBottomSheetDialog_Modal_EdgeToEdge
        private const val ANIMATION_DURATION = 200L

        const val HEIGHT_MATCH_PARENT = -1

        const val HEIGHT_WRAP_CONTENT = -2

        /**
         * Resolve theme style resource.
         *
         * Returns themeResId if it is not 0. Otherwise resolves the
         * ZMPrismBottomSheetDialogTheme attribute and falls back to
         * DEFAULT_STYLE_RES if it is not defined.
         */
        private fun resolveStyleRes(context: Context, @StyleRes themeResId: Int): Int {
            // 0 means no explicit theme was requested.
            if (themeResId != 0) {
                return themeResId
            }
            val outValue = TypedValue()
            val resolved = context.theme.resolveAttribute(
                DEFAULT_THEME_ATTR,
                outValue,
                true
            )
            return if (resolved) outValue.resourceId else DEFAULT_STYLE_RES
        }

        /** Click on the drag handle: an expanded sheet collapses, any other state expands. */
        @JvmStatic
        fun onGrabberClick(dialog: ZMPrismBottomSheetDialog, view: View) {
            val behavior = dialog.behavior
            behavior.state = if (behavior.state == BottomSheetBehavior.STATE_EXPANDED) {
                BottomSheetBehavior.STATE_COLLAPSED
            } else {
                BottomSheetBehavior.STATE_EXPANDED
            }
        }

        /**
         * Click on the area around the sheet: cancels the dialog when it is cancelable (a
         * cancelable bottom sheet dialog keeps its behavior hideable) and showing.
         */
        @JvmStatic
        fun onDecorationClick(dialog: ZMPrismBottomSheetDialog, view: View) {
            if (dialog.behavior.isHideable && dialog.isShowing) {
                dialog.cancel()
            }
        }
    }

    /**
     * Sets the content layout by inflating from resource ID.
     *
     * @param layoutResId The layout resource ID to inflate
     */
    override fun setContentView(layoutResId: Int) {
        // The base dialog always receives rootLayout, never the caller's view. The height update
        // runs afterwards because both height methods return early while rootLayout has no layout
        // params.
        super.setContentView(inflateContent(layoutResId, null, null))
        updateSheetHeight()
    }

    /**
     * Sets the content view from an existing View instance.
     *
     * @param view The View to set as content
     */
    override fun setContentView(view: View) {
        super.setContentView(inflateContent(0, view, null))
        updateSheetHeight()
    }

    /**
     * Sets the content view with layout params.
     *
     * @param view The View to set as content
     * @param params Layout params to apply
     */
    override fun setContentView(view: View, params: ViewGroup.LayoutParams?) {
        super.setContentView(inflateContent(0, view, params))
        updateSheetHeight()
    }

    /**
     * Puts content into the content container.
     *
     * Handles two cases:
     * - New View provided: Add to container
     * - Layout resource ID: Inflate and add to container
     *
     * Returns the pre-created rootLayout.
     */
    private fun inflateContent(
        layoutResId: Int,
        view: View?,
        params: ViewGroup.LayoutParams?,
    ): View {
        // Each call replaces the previous content. If there is neither a view nor a resource id,
        // the container is left empty.
        contentContainer.removeAllViews()
        val inflatedView = when {
            view != null -> view
            // Inflated without attaching so that the container's layout params are generated, then
            // added once below.
            layoutResId != 0 -> layoutInflater.inflate(layoutResId, contentContainer, false)
            else -> null
        }

        if (inflatedView != null) {
            if (params == null) {
                contentContainer.addView(inflatedView)
            } else {
                contentContainer.addView(inflatedView, params)
            }
        }

        return rootLayout
    }

    override fun dismiss() {
        // Must run before super.dismiss(), because announceSheetState sends nothing once the
        // dialog is no longer showing. The hidden state is announced only here.
        announceSheetState(BottomSheetBehavior.STATE_HIDDEN)
        super.dismiss()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        window?.decorView?.viewTreeObserver?.addOnGlobalLayoutListener(decorLayoutListener)
        rootLayout.viewTreeObserver.addOnGlobalLayoutListener(rootLayoutListener)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        window?.decorView?.viewTreeObserver?.removeOnGlobalLayoutListener(decorLayoutListener)
        rootLayout.viewTreeObserver.removeOnGlobalLayoutListener(rootLayoutListener)
    }

    // ========== Public API ==========

    /**
     * Sets the dialog title. Passing null or empty string uses a space instead.
     */
    override fun setTitle(title: CharSequence?) {
        // ifEmpty turns "" into null, so both null and "" become " ".
        super.setTitle(title?.ifEmpty { null } ?: " ")
    }

    fun setDragHandleShown(dragHandleShown: Boolean) {
        this.dragHandleShown = dragHandleShown
        // A hidden handle is INVISIBLE, not GONE, so it keeps its space.
        setDragHandleVisibility(if (dragHandleShown) View.VISIBLE else View.INVISIBLE)
    }

    fun setDragHandleVisibility(dragHandleVisibility: Int) {
        this.dragHandleVisibility = dragHandleVisibility
        // In mode 1 while expanded, the toolbar replaces the handle. The stored value is applied
        // when the sheet leaves the expanded state.
        if (sheetMode == 1 && behavior.state == BottomSheetBehavior.STATE_EXPANDED) {
            return
        }
        dragHandleView.visibility = this.dragHandleVisibility
    }

    /**
     * Sets the bottom sheet mode and triggers appropriate height handling.
     *
     * - 1: applyWindowHeight()
     * - 0: applyFixedHeight()
     *
     * Does nothing if the mode is unchanged.
     */
    fun setSheetMode(sheetMode: Int) {
        if (this.sheetMode != sheetMode) {
            this.sheetMode = sheetMode
            updateSheetHeight()
        }
    }

    fun setRequestedHeight(requestedHeight: Int) {
        this.requestedHeight = requestedHeight
        // Mode 1 ignores requestedHeight. The value is kept for a later switch back to mode 0.
        if (sheetMode == 0) {
            applyFixedHeight()
        }
    }

    fun setBackgroundTintColor(@ColorInt color: Int) {
        setBackgroundTint(ColorStateList.valueOf(color))
    }

    /**
     * Applies a background tint to the drawable.
     *
     * The tint is cached regardless of drawable availability.
     * If backgroundDrawable is null (not yet cached by decorLayoutListener),
     * the tint is stored in backgroundTint and will be applied later
     * when the listener caches the drawable.
     */
    fun setBackgroundTint(tint: ColorStateList?) {
        backgroundTint = tint
        // A null tint clears any tint on the drawable.
        backgroundDrawable?.setTintList(tint)
    }

    fun setDragHandleEnabled(enabled: Boolean) {
        // While disabled, the handle drops its expand, collapse and click accessibility actions.
        dragHandleView.isEnabled = enabled
    }

    fun setAccessibilityStrings(accessibilityStrings: StateAnnouncement) {
        this.accessibilityStrings = accessibilityStrings
    }

    fun setInsetsListener(listener: InsetsListener?) {
        insetsListener = listener
    }

    /**
     * Enables or disables fullscreen mode.
     *
     * Posts a peek height update and disables the drag handle when enabling.
     */
    fun setFullscreenMode(fullscreenMode: Boolean) {
        if (this.fullscreenMode == fullscreenMode) return
        this.fullscreenMode = fullscreenMode

        // Posted so that rootLayout.height reflects the layout after this change. This applies
        // both when enabling and when disabling.
        rootLayout.post { updatePeekHeight() }

        if (fullscreenMode) {
            // Disabling fullscreen does not re-enable the handle.
            setDragHandleEnabled(false)
        }
    }

    fun setTitleText(title: CharSequence?) {
        toolbar.tvTitle.visibility = if (title.isNullOrEmpty()) View.GONE else View.VISIBLE
        toolbar.tvTitle.text = title
    }

    /**
     * Sets confirm button text and click listener.
     * The button is hidden when the text is null or empty.
     */
    fun setConfirmButton(text: CharSequence?, listener: View.OnClickListener?) {
        toolbar.btnConfirm.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
        toolbar.btnConfirm.text = text
        // A null listener removes any click handler.
        toolbar.btnConfirm.setOnClickListener(listener)
    }

    /**
     * Sets close button visibility and click listener.
     *
     * Without a listener, the close button dismisses the dialog.
     */
    fun setCloseButton(listener: View.OnClickListener?, visibility: Int = View.VISIBLE) {
        toolbar.btnClose.visibility = visibility
        if (listener == null) {
            // The default listener dismisses, matching the listener set in init.
            toolbar.btnClose.setOnClickListener { dismiss() }
        } else {
            toolbar.btnClose.setOnClickListener(listener)
        }
    }

    /**
     * Sets the close button click listener and makes the close button visible.
     */
    @Suppress("UNUSED")
    fun updateFullscreenCloseButton(listener: View.OnClickListener?) {
        setCloseButton(listener, View.VISIBLE)
    }

    @JvmName("isFullscreenMode")
    fun isFullscreenMode(): Boolean = fullscreenMode

    @JvmName("getDragHandleVisibility")
    fun getDragHandleVisibility(): Int = dragHandleVisibility

    fun getSheetMode(): Int = sheetMode

    fun getRequestedHeight(): Int = requestedHeight

    fun isDragHandleShown(): Boolean = dragHandleShown

    @JvmName("getAccessibilityStrings")
    fun getAccessibilityStrings(): StateAnnouncement = accessibilityStrings

    fun getInsetsListener(): InsetsListener? = insetsListener

    /**
     * Updates bottom sheet height based on current sheetMode.
     *
     * Calls applyFixedHeight() for mode 0 and applyWindowHeight() for mode 1.
     */
    private fun updateSheetHeight() {
        // Any other mode value leaves the height untouched.
        when (sheetMode) {
            0 -> applyFixedHeight()
            1 -> applyWindowHeight()
        }
    }

    private fun applyFixedHeight() {
        val layoutParams = rootLayout.layoutParams ?: return
        val targetHeight = requestedHeight

        // HEIGHT_MATCH_PARENT is resolved to the window-based height instead of being passed
        // through as -1. HEIGHT_WRAP_CONTENT and pixel values are used as given.
        if (targetHeight == HEIGHT_MATCH_PARENT) {
            applyWindowHeight()
        } else {
            layoutParams.height = targetHeight
            rootLayout.layoutParams = layoutParams
            // Clears the bottom padding that applyWindowHeight may have set for the system bars.
            rootLayout.setPadding(0, 0, 0, 0)
        }
    }

    private fun applyWindowHeight() {
        val layoutParams = rootLayout.layoutParams ?: return
        val decorView = window?.decorView ?: return

        // Before the first layout the decor height is 0. The next insets dispatch runs this again.
        if (decorView.height <= 0) return

        var decorHeight = decorView.height
        val systemBarsInsets = windowInsets?.getInsets(WindowInsetsCompat.Type.systemBars())

        // Example: decor height 2400, status bar 80, navigation bar 48. With edge-to-edge, the
        // height is 2400 and the bottom padding is 128. Without it, the height is 2272 and there
        // is no padding.
        if (edgeToEdgeEnabled) {
            if (systemBarsInsets != null) {
                rootLayout.setPadding(
                    0,
                    0,
                    0,
                    systemBarsInsets.top + systemBarsInsets.bottom
                )
            }
        } else {
            if (systemBarsInsets != null) {
                decorHeight -= (systemBarsInsets.top + systemBarsInsets.bottom)
            }
            rootLayout.setPadding(0, 0, 0, 0)
        }

        layoutParams.height = decorHeight
        rootLayout.layoutParams = layoutParams
    }

    private fun resizeRootLayoutToFillWindow() {
        applyWindowHeight()
    }

    private fun applyWindowInsetsListener() {
        val decorView = window?.decorView ?: return

        ViewInsetsUtils.doOnApplyWindowInsets(decorView) { _, insets, _ ->
            windowInsets = insets
            updateSheetHeight()
            getInsetsListener()?.onInsetsChanged(insets)
        }
    }

    /**
     * Replaces the drag handle with the toolbar.
     *
     * Sequence:
     * 1. Drag handle visibility = GONE
     * 2. Toolbar visibility = INVISIBLE and toolbar is measured
     * 3. Toolbar height is animated from the drag handle height to its measured height
     * 4. Toolbar visibility = VISIBLE and the drag handle height is restored
     */
    private fun animateDragHandleHeight() {
        // Treated as 0 when GONE rather than trusting a possibly stale measured height.
        val dragHandleHeight = if (dragHandleView.visibility == View.GONE) {
            0
        } else {
            dragHandleView.measuredHeight
        }

        // Set in onAnimationStart, which runs before the first update callback reads it.
        var measuredHeightDiff = 0

        val animator = ValueAnimator()
        animator.duration = ANIMATION_DURATION
        animator.setFloatValues(0f, 1f)
        // Example: handle 48, toolbar 112, so the diff is 64 and the height at fraction 0.5 is 80.
        // The toolbar keeps the final height after the animation ends.
        animator.addUpdateListener { animation ->
            val layoutParams = toolbar.layoutParams
            layoutParams.height = (
                dragHandleHeight + measuredHeightDiff * animation.animatedFraction
                ).toInt()
            toolbar.layoutParams = layoutParams
        }
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                dragHandleView.visibility = View.GONE
                // INVISIBLE keeps the toolbar in layout while its height grows.
                toolbar.visibility = View.INVISIBLE
                // Specs of 0 are UNSPECIFIED in both dimensions, which yields the toolbar's
                // natural height.
                toolbar.measure(0, 0)
                measuredHeightDiff = toolbar.measuredHeight - dragHandleHeight
            }

            override fun onAnimationEnd(animation: Animator) {
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                toolbar.visibility = View.VISIBLE
                val layoutParams = dragHandleView.layoutParams
                // Sets the handle's layout height to the value captured before the animation, for
                // when it is shown again.
                layoutParams.height = dragHandleHeight
                dragHandleView.layoutParams = layoutParams
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })
        animator.start()
    }

    private fun createBottomSheetCallback(): BottomSheetBehavior.BottomSheetCallback {
        return object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // The hidden state is skipped here and announced from dismiss() instead.
                if (newState != BottomSheetBehavior.STATE_HIDDEN) {
                    announceSheetState(newState)
                }

                // Only mode 1 swaps the handle and the toolbar.
                if (sheetMode != 1) return

                if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                    // Dragging is turned off while the expanded toolbar is shown.
                    behavior.isDraggable = false
                    animateDragHandleHeight()
                } else {
                    behavior.isDraggable = true
                    // Restores the visibility last stored by setDragHandleVisibility.
                    dragHandleView.visibility = getDragHandleVisibility()
                    toolbar.visibility = View.GONE
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                // No-op
            }
        }
    }

    private fun announceSheetState(newState: Int) {
        // Nothing is announced while the dialog is not showing.
        if (!isShowing) return

        val manager = accessibilityManager ?: return
        if (!manager.isEnabled) return

        // States other than these four return without sending the event.
        val event = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_ANNOUNCEMENT)
        when (newState) {
            BottomSheetBehavior.STATE_EXPANDED -> {
                val msg = accessibilityStrings.expandedText()
                event.text.add(msg)
            }

            BottomSheetBehavior.STATE_HIDDEN -> {
                val msg = accessibilityStrings.hiddenText()
                event.text.add(msg)
            }

            BottomSheetBehavior.STATE_HALF_EXPANDED -> {
                val msg = accessibilityStrings.halfExpandedText()
                event.text.add(msg)
            }

            BottomSheetBehavior.STATE_COLLAPSED -> {
                val msg = accessibilityStrings.collapsedText()
                event.text.add(msg)
            }

            else -> return
        }
        manager.sendAccessibilityEvent(event)
    }

    /**
     * Sets the peek height to the rootLayout height.
     */
    private fun updatePeekHeight() {
        // This is 0 if rootLayout has not been laid out yet.
        behavior.peekHeight = rootLayout.height
    }

    /**
     * Sets the peek height to the rootLayout height in fullscreen mode
     * with wrap-content height.
     */
    private fun updatePeekHeightIfExpanded() {
        // Runs on every rootLayout layout. Only fullscreen with wrap-content height tracks the
        // layout height.
        if (!fullscreenMode) return
        if (requestedHeight == HEIGHT_WRAP_CONTENT) {
            behavior.peekHeight = rootLayout.height
        }
    }
}
