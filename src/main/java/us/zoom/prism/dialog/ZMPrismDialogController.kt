/*
 * Builds and binds the content of a ZMPrismDialog. AlertParams collects the title, message,
 * buttons, list items and custom views, and apply() copies them into ZMPrismDialogController,
 * building a ListView when there is a message, items or an adapter. show() then sets the themed
 * layout as the dialog's content and updateDialogContent() looks up the panels through the window
 * and wires in the title, list, buttons, padding, scroll indicators, adapter and accessibility
 * data, so apply() must run before show(). Button clicks pass through buttonClickListener, which
 * sends each button's Message to a main-looper DialogHandler and then posts a dismiss message to
 * it. ZMPrismDialogListView and the item delegates translate between item indices and ListView
 * positions, since the message is shown as a list header.
 */
package us.zoom.prism.dialog

import android.content.Context
import android.content.DialogInterface
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.AttributeSet
import android.util.SparseBooleanArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.view.Window
import android.view.WindowManager
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.AbsListView
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ListAdapter
import android.widget.ListView
import android.widget.Space

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.ViewCompat

import java.lang.ref.WeakReference

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat.CollectionInfoCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat.CollectionItemInfoCompat

import us.zoom.prism.button.ZMPrismButton
import us.zoom.prism.dialog.ZMPrismDialogListeners.OnCancelListener
import us.zoom.prism.dialog.ZMPrismDialogListeners.OnCheckboxClickListener
import us.zoom.prism.dialog.ZMPrismDialogListeners.OnClickListener
import us.zoom.prism.dialog.ZMPrismDialogListeners.OnDismissListener
import us.zoom.prism.dialog.ZMPrismDialogListeners.OnKeyListener
import us.zoom.prism.text.ZMPrismTextView
import us.zoom.videomeetings.R

/**
 * Stores dialog state until show(). Layout ids come from the theme style in init. Every panel
 * lookup goes through window.findViewById, so those lookups only find views after show() has
 * called setContentView.
 */
class ZMPrismDialogController(
    private val context: Context,
    private val dialog: ZMPrismDialog,
    private val window: Window
) {
    /**
     * Set by AlertParams.createListView and bound to listView in updateDialogContent. It is null
     * when no list was built. Its count also decides the message's bottom decor and whether the
     * list is hidden from accessibility.
     */
    private var listAdapter: ListAdapter? = null
    /**
     * Assigned only by AlertParams.createListView. When it stays null, setupListView hides the
     * whole content panel.
     */
    var listView: ListView? = null
        private set
    /**
     * Button Messages built in setButton target this handler, so listener callbacks and the posted
     * dismiss run on the main looper in the order they were sent.
     */
    private val handler: Handler = DialogHandler(dialog)
    /**
     * When set, setupTitle inserts this view at index 0 of the top panel and hides the title
     * template, so title and iconId are ignored.
     */
    var customTitleView: View? = null

    /** Drawable shown at the start of the text title; 0 for none. */
    var iconId: Int = 0

    /**
     * Before show() titleView is still null, so only the field is stored and setupTitle applies it
     * later. After show() the change also reaches the bound view.
     */
    var title: CharSequence? = null
        set(value) {
            field = value
            titleView?.text = value
        }

    /**
     * messageView exists only after a list with a message has been set up, so before that only the
     * field changes.
     */
    var message: CharSequence? = null
        set(value) {
            field = value
            messageView?.text = value
        }

    /**
     * Bound in setupTitle, and only when a text title is shown.
     */
    private var titleView: ZMPrismTextView? = null
    /**
     * Inflated by setupMessageView and added as a non-selectable header of listView.
     */
    private var messageView: ZMPrismDialogMessageView? = null


    /**
     * customLayoutResId and customView exclude each other: each setter clears the other.
     * setupCustomContent prefers customView when both are somehow present.
     */
    private var customLayoutResId: Int = 0
    private var customView: View? = null
    /**
     * For each button the text, Message and color are stored by setButton before show(). The
     * button views themselves are found in setupButtons. An empty or null text hides the button.
     */
    private var positiveButton: ZMPrismButton? = null
    private var positiveText: CharSequence? = null
    private var positiveMessage: Message? = null
    private var positiveTextColor: ColorStateList? = null
    private var negativeButton: ZMPrismButton? = null
    private var negativeText: CharSequence? = null
    private var negativeMessage: Message? = null
    private var negativeTextColor: ColorStateList? = null
    private var neutralButton: ZMPrismButton? = null
    private var neutralText: CharSequence? = null
    private var neutralMessage: Message? = null
    private var neutralTextColor: ColorStateList? = null
    /**
     * Index of the initially checked item in the adapter. Header rows are not counted. -1 means
     * none; only values above ALLOWABLE_ITEM_POS trigger setItemChecked and setSelection.
     */
    private var checkedItem = -1

    /**
     * Example: a tap on the positive button whose Message came from a listener sends a copy with
     * what BUTTON_POSITIVE to DialogHandler, which calls listener.onClick(dialog,
     * BUTTON_POSITIVE). MSG_DISMISS is queued afterwards, so when both go to this handler the
     * listener runs before the dismiss. A button without a Message still dismisses.
     */
    private val buttonClickListener: View.OnClickListener = View.OnClickListener { view ->
        val m: Message? = when {
            view === positiveButton && positiveMessage != null -> {
                // Message.obtain copies the template. sendToTarget hands the copy to the queue,
                // which recycles it, while the stored template stays usable for later clicks.
                Message.obtain(positiveMessage)
            }

            view === negativeButton && negativeMessage != null -> {
                Message.obtain(negativeMessage)
            }

            view === neutralButton && neutralMessage != null -> {
                Message.obtain(neutralMessage)
            }

            else -> {
                null
            }
        }
        // Send the message
        m?.sendToTarget()

        // Post a message so we dismiss after the above handlers are executed
        handler
            .obtainMessage(DialogHandler.MSG_DISMISS, dialog)
            .sendToTarget()
    }
    /**
     * These resource ids are read from the theme style in init; each is 0 when the style does not
     * set it.
     */
    private var layoutResId = 0
    private var listLayoutResId = 0
    private var messageLayoutResId = 0
    private var listItemLayoutResId = 0
    private var multiChoiceItemLayoutResId = 0
    private var singleChoiceItemLayoutResId = 0
    /**
     * Defaults to true when the style omits prismShowTitle. When false, a text title is never
     * shown.
     */
    private var showTitle = false

    /**
     * Reads the ZMPrismDialog attributes from the theme's ZMPrismDialogStyle without an
     * AttributeSet. FEATURE_NO_TITLE is requested here because window features must be requested
     * before show() calls setContentView.
     */
    init {
        val attrs: TypedArray = context.obtainStyledAttributes(
            null,
            R.styleable.ZMPrismDialog,
            R.attr.ZMPrismDialogStyle,
            0
        )
        layoutResId = attrs.getResourceId(R.styleable.ZMPrismDialog_android_layout, 0)
        listLayoutResId = attrs.getResourceId(R.styleable.ZMPrismDialog_prismListLayout, 0)
        messageLayoutResId = attrs.getResourceId(R.styleable.ZMPrismDialog_prismMessageLayout, 0)
        listItemLayoutResId = attrs.getResourceId(R.styleable.ZMPrismDialog_prismListItemLayout, 0)
        multiChoiceItemLayoutResId =
            attrs.getResourceId(R.styleable.ZMPrismDialog_prismMultiChoiceItemLayout, 0)
        singleChoiceItemLayoutResId =
            attrs.getResourceId(R.styleable.ZMPrismDialog_prismSingleChoiceItemLayout, 0)
        showTitle = attrs.getBoolean(R.styleable.ZMPrismDialog_prismShowTitle, true)
        attrs.recycle()
        dialog.supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
    }

    /**
     * Replaces any layout id, so setupCustomContent uses this view.
     */
    fun setCustomView(view: View) {
        customView = view
        customLayoutResId = 0
    }

    /**
     * Clears any custom view, so setupCustomContent inflates this layout instead. 0 means no
     * custom body.
     */
    fun setCustomLayoutResId(resId: Int) {
        customView = null
        customLayoutResId = resId
    }

    /**
     * Picks the custom panel when there is one and removes the default panel from its parent.
     * A view stub is inflated before it is returned.
     */
    private fun resolvePanel(customPanel: View?, defaultPanel: View?): ViewGroup? {
        if (customPanel == null) {
            // Without a custom panel the default is used. A ViewStub is inflated in place, and a
            // view that is neither a stub nor a ViewGroup yields null, which later setup steps
            // skip.
            val stub = (defaultPanel as? ViewStub) ?: return defaultPanel as? ViewGroup
            return stub.inflate() as? ViewGroup
        }
        // The default panel is detached so only the custom one stays in the layout.
        if (defaultPanel != null) {
            if (defaultPanel.parent is ViewGroup) {
                val parent = defaultPanel.parent as ViewGroup
                parent.removeView(defaultPanel)
            }
        }
        val stub = (customPanel as? ViewStub)
        return if (stub != null) {
            stub.inflate() as? ViewGroup
        } else customPanel as? ViewGroup
    }

    /**
     * A null panel makes this a no-op. Setting the top panel to GONE here makes hasTopPanel false
     * in updateDialogContent, which affects the divider, list padding and scroll indicators.
     */
    private fun setupTitle(topPanel: ViewGroup?) {
        topPanel ?: return
        if (customTitleView != null) {
            // Add the custom title view directly to the topPanel layout
            val lp = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )

            topPanel.addView(customTitleView, 0, lp)

            // Hide the title template
            val titleTemplate = window.findViewById<View>(R.id.title_template)
            titleTemplate?.visibility = View.GONE
        } else {
            // A text title needs both a non-empty title and showTitle. Otherwise the template and
            // the whole top panel are hidden.
            val hasTextTitle = !title.isNullOrEmpty()
            if (hasTextTitle && showTitle) {
                titleView = window.findViewById<ZMPrismTextView>(R.id.alertTitle)
                titleView?.text = title
                // The icon is placed at the start side of the text title and only appears together
                // with it.
                if (iconId != 0) {
                    titleView?.setCompoundDrawablesRelativeWithIntrinsicBounds(iconId, 0, 0, 0)
                }
            } else {
                // Hide the title template
                val titleTemplate = window.findViewById<View>(R.id.title_template)
                titleTemplate?.visibility = View.GONE
                topPanel.visibility = View.GONE
            }
        }
    }

    /**
     * Puts listView in place of the listViewHolder placeholder, at the same child index, so it
     * keeps the placeholder's spot in the layout. With no list, the content panel is hidden.
     */
    private fun setupListView(contentPanel: ViewGroup?) {
        contentPanel ?: return
        when {
            listView != null -> {
                val listPanel = window.findViewById<View>(R.id.listViewHolder)
                listPanel?.let {
                    val listContainer = it.parent as ViewGroup
                    val listPanelIndex = listContainer.indexOfChild(listPanel)
                    listContainer.removeViewAt(listPanelIndex)
                    listContainer.addView(
                        listView,
                        listPanelIndex,
                        ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                        )
                    )
                    // The message becomes a non-selectable header, which shifts every ListView
                    // position by one. ZMPrismDialogListView and the click listeners subtract
                    // headerViewsCount to undo this. If messageLayoutResId is 0, messageView stays
                    // null and the message is not added.
                    if (!message.isNullOrEmpty()) {
                        setupMessageView()
                        messageView?.run {
                            // The extra bottom padding applies only when the adapter has at least
                            // one item below the message.
                            setHasDecor(listAdapter != null && listAdapter!!.count > 0)
                            text = message
                            listView!!.addHeaderView(this, null, false)
                        }
                    }
                }
            }

            else -> {
                contentPanel.visibility = View.GONE
            }
        }
    }

    /**
     * Depth-first search that checks the view itself, then each child from last to first, and
     * stops at the first text editor it finds. A null view returns false.
     */
    private fun isTextEditorIn(view: View?): Boolean {
        if (view == null) {
            return false
        }
        var hasTextEditor = view.onCheckIsTextEditor()
        if (!hasTextEditor && view is ViewGroup) {
            var index = view.childCount
            while (index > 0) {
                val child = view.getChildAt(index - 1)
                hasTextEditor = isTextEditorIn(child)
                if (hasTextEditor) {
                    break
                }
                index -= 1
            }
        }
        return hasTextEditor
    }

    /**
     * An explicit msg wins over listener. A listener is wrapped as a handler Message with what =
     * whichButton and obj = listener, which DialogHandler casts back. If both are null, a click
     * only dismisses. Any id other than the three DialogInterface buttons throws
     * IllegalArgumentException. Must be called before show(), since setupButtons reads the stored
     * text.
     */
    fun setButton(
        whichButton: Int,
        text: CharSequence?,
        listener: OnClickListener?,
        msg: Message?,
        color: ColorStateList?
    ) {
        @Suppress("NAME_SHADOWING") val msg = msg ?: listener?.let {
            handler.obtainMessage(
                whichButton,
                it
            )
        }
        when (whichButton) {
            DialogInterface.BUTTON_POSITIVE -> {
                positiveText = text
                positiveMessage = msg
                positiveTextColor = color
            }

            DialogInterface.BUTTON_NEGATIVE -> {
                negativeText = text
                negativeMessage = msg
                negativeTextColor = color
            }

            DialogInterface.BUTTON_NEUTRAL -> {
                neutralText = text
                neutralMessage = msg
                neutralTextColor = color
            }

            else -> throw IllegalArgumentException("Button does not exist")
        }
    }

    /**
     * Returns null before show(), because the button fields are assigned in setupButtons. Any
     * other id also returns null.
     */
    fun getButton(whichButton: Int): Button? {
        return when (whichButton) {
            DialogInterface.BUTTON_POSITIVE -> positiveButton
            DialogInterface.BUTTON_NEGATIVE -> negativeButton
            DialogInterface.BUTTON_NEUTRAL -> neutralButton
            else -> null
        }
    }

    /**
     * Inflated with listView as parent only for layout params, not attached. The layout root must
     * be a ZMPrismDialogMessageView or the cast throws. When the id is 0, any earlier messageView
     * is kept.
     */
    private fun setupMessageView() {
        if (messageLayoutResId != 0) {
            messageView = LayoutInflater.from(context)
                .inflate(messageLayoutResId, listView, false) as ZMPrismDialogMessageView
        }
    }

    /**
     * Example: positive and neutral have text and negative is empty, so whichButtons = 1 or 4 = 5
     * and the panel stays visible. With all three empty it is 0 and the panel is hidden. A color
     * is applied even to a hidden button.
     */
    private fun setupButtons(buttonPanel: ViewGroup?) {
        buttonPanel ?: return
        // Bit flags of the visible buttons: 1 positive, 2 negative, 4 neutral
        var whichButtons = 0
        positiveButton = buttonPanel.findViewById(android.R.id.button1)
        positiveButton?.run {
            setOnClickListener(buttonClickListener)

            if (positiveText.isNullOrEmpty()) {
                visibility = View.GONE
            } else {
                text = positiveText
                visibility = View.VISIBLE
                whichButtons = whichButtons or 1
            }

            positiveTextColor?.let {
                setTextColor(it)
            }
        }
        negativeButton = buttonPanel.findViewById(android.R.id.button2)
        negativeButton?.run {
            setOnClickListener(buttonClickListener)

            if (negativeText.isNullOrEmpty()) {
                visibility = View.GONE
            } else {
                text = negativeText
                visibility = View.VISIBLE
                whichButtons = whichButtons or 2
            }

            negativeTextColor?.let {
                setTextColor(it)
            }
        }

        neutralButton = buttonPanel.findViewById(android.R.id.button3)
        neutralButton?.run {
            setOnClickListener(buttonClickListener)

            if (neutralText.isNullOrEmpty()) {
                visibility = View.GONE
            } else {
                text = neutralText
                visibility = View.VISIBLE
                whichButtons = whichButtons or 4
            }

            neutralTextColor?.let {
                setTextColor(it)
            }
        }
        if (whichButtons == 0) {
            buttonPanel.visibility = View.GONE
        }
    }

    /**
     * Picks the stored view or inflates customLayoutResId into the panel's params. With neither,
     * the custom panel is hidden.
     */
    private fun setupCustomContent(customPanel: ViewGroup) {
        val customView: View? = if (this.customView != null) {
            this.customView
        } else if (customLayoutResId != 0) {
            val inflater = LayoutInflater.from(context)
            inflater.inflate(customLayoutResId, customPanel, false)
        } else {
            null
        }

        val hasCustomView = customView != null
        // FLAG_ALT_FOCUSABLE_IM is set unless the custom view contains a text editor somewhere in
        // its tree, as found by the recursive isTextEditorIn.
        if (!hasCustomView || !isTextEditorIn(customView)) {
            window.setFlags(
                WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM,
                WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM
            )
        }

        if (hasCustomView) {
            val custom = window.findViewById<FrameLayout>(R.id.custom)
            custom?.addView(
                customView,
                ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            )
            if (listView != null) {
                // Weight 0 stops the custom panel from taking a share of leftover height next to
                // the list. The panel's params must be LinearLayoutCompat params, or the cast
                // throws.
                val params = customPanel.layoutParams as LinearLayoutCompat.LayoutParams
                params.weight = 0f
            }
        } else {
            customPanel.visibility = View.GONE
        }
    }

    /**
     * Turns on the list's own indicators for the bits in indicators (the mask covers top and
     * bottom), then removes the separate scrollIndicatorUp and scrollIndicatorDown views from the
     * content panel. Example: a title but no buttons gives indicators = SCROLL_INDICATOR_TOP only.
     */
    private fun setupScrollIndicators(contentPanel: ViewGroup?, listView: View, indicators: Int) {
        contentPanel ?: return
        val indicatorUp = window.findViewById<View>(R.id.scrollIndicatorUp)
        val indicatorDown = window.findViewById<View>(R.id.scrollIndicatorDown)

        ViewCompat.setScrollIndicators(
            listView,
            indicators,
            ViewCompat.SCROLL_INDICATOR_TOP or ViewCompat.SCROLL_INDICATOR_BOTTOM
        )

        if (indicatorUp != null) {
            contentPanel.removeView(indicatorUp)
        }
        if (indicatorDown != null) {
            contentPanel.removeView(indicatorDown)
        }
    }

    private val dialogLayoutResId: Int
        get() {
            return layoutResId
        }

    // Array adapter that reports item positions as stable ids
    class StableIdArrayAdapter(
        context: Context,
        resource: Int,
        textViewResourceId: Int,
        objects: Array<CharSequence>
    ) :

        ArrayAdapter<CharSequence>(
            context, resource, textViewResourceId,
            objects
        ) {
        /**
         * The id equals the position, so ids stay stable only while the array is unchanged.
         */
        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        override fun hasStableIds(): Boolean {
            return true
        }
    }

    /**
     * Runs after setContentView. The custom panel is set up first because it may contain its own
     * top, content and button panels. List, buttons and title are then set up, and visibility is
     * read only afterwards, because each setup step may set its panel to GONE.
     */
    private fun updateDialogContent() {
        // Find the default panels
        val parentPanel = window.findViewById<View>(R.id.parentPanel)
        var topPanel: View? = null
        var contentPanel: View? = null
        var buttonPanel: View? = null
        if (parentPanel != null) {
            topPanel = parentPanel.findViewById(R.id.topPanel)
            contentPanel = parentPanel.findViewById(R.id.contentPanel)
            buttonPanel = parentPanel.findViewById(R.id.buttonPanel)
        }

        // Resolve the correct panels and remove the defaults, if needed.
        var customPanel: ViewGroup? = null
        var customTopPanel: View? = null
        var customContentPanel: View? = null
        var customButtonPanel: View? = null
        if (parentPanel != null) {
            customPanel = parentPanel.findViewById(R.id.customPanel)
        }
        customPanel?.let {
            setupCustomContent(it)
            customTopPanel = it.findViewById(R.id.topPanel)
            customContentPanel = it.findViewById(R.id.contentPanel)
            customButtonPanel = it.findViewById(R.id.buttonPanel)
        }
        topPanel = resolvePanel(customTopPanel, topPanel)
        contentPanel = resolvePanel(customContentPanel, contentPanel)
        buttonPanel = resolvePanel(customButtonPanel, buttonPanel)

        // Set up the content panel.
        setupListView(contentPanel as? ViewGroup)
        // Set up the buttons.
        setupButtons(buttonPanel as? ViewGroup)

        // Set up the title panel.
        setupTitle(topPanel as? ViewGroup)
        // Read after setupCustomContent, which hides the custom panel when there is no custom
        // view.
        val hasCustomPanel = customPanel != null && customPanel!!.visibility != View.GONE
        val hasTopPanel = topPanel != null && topPanel!!.visibility != View.GONE
        val hasButtonPanel = buttonPanel != null && buttonPanel!!.visibility != View.GONE
        if (hasTopPanel) {
            // The divider under the title is shown only when a message or a list follows the
            // title.
            if (message != null || listView != null) {
                val dividerTop = topPanel?.findViewById<View>(R.id.titleDividerNoCustom)
                dividerTop?.visibility = View.VISIBLE
            }
        }

        // Update panel padding
        val listView = this.listView
        // Padding is applied only when the inflated list layout is a ZMPrismDialogListView.
        if (listView is ZMPrismDialogListView) {
            listView.applyPadding(hasTopPanel, hasButtonPanel)
        }
        // Each visible panel adds the indicator on its side, for example top only when there is a
        // title and no buttons.
        var indicators = 0
        if (hasTopPanel) {
            indicators = indicators or ViewCompat.SCROLL_INDICATOR_TOP
        }
        if (hasButtonPanel) {
            indicators = indicators or ViewCompat.SCROLL_INDICATOR_BOTTOM
        }

        // Scroll indicators are only set up for a list without a custom panel.
        if (!hasCustomPanel && listView != null) {
            setupScrollIndicators(
                contentPanel as? ViewGroup,
                listView,
                indicators
            )
        }
        // The adapter is attached here, after setupListView has added the message header.
        listView?.run {
            listAdapter?.run {
                setAdapter(this)
                // setItemChecked and setSelection go through ZMPrismDialogListView, which adds the
                // header count. Example: checkedItem 2 with a message header checks ListView
                // position 3.
                if (checkedItem > ALLOWABLE_ITEM_POS) {
                    setItemChecked(checkedItem, true)
                    setSelection(checkedItem)
                }
            }
        }
        // Give the dialog message a default accessibility delegate
        if (messageView != null) {
            // Replaces any delegate on the message with a plain AccessibilityDelegate.
            messageView!!.accessibilityDelegate = View.AccessibilityDelegate()
        }

        // Don't expose an empty list view to accessibility services.
        if (listAdapter == null || listAdapter?.count == EMPTY_LIST_SIZE_MAX) {
            this.listView?.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
        }
    }

    /**
     * setContentView must come first, since updateDialogContent finds every panel through the
     * window.
     */
    fun show() {
        dialog.setContentView(layoutResId)
        updateDialogContent()
    }

    /**
     * Plain holder that the caller fills, then passes to apply(), which must run on the controller
     * before show().
     */
    class AlertParams(val context: Context) {
        var title: CharSequence? = null
        /**
         * Despite its name, apply() uses this as the custom title view. The custom body is
         * customLayoutView or customLayoutResId.
         */
        var customView: View? = null
        var message: CharSequence? = null
        var positiveText: CharSequence? = null
        var positiveButtonListener: OnClickListener? = null
        var positiveTextColor: ColorStateList? = null
        var negativeText: CharSequence? = null
        var negativeButtonListener: OnClickListener? = null
        var negativeTextColor: ColorStateList? = null
        var neutralText: CharSequence? = null
        var neutralButtonListener: OnClickListener? = null
        var neutralTextColor: ColorStateList? = null
        /**
         * onClickListener takes precedence when both are set. onCheckboxClickListener is installed
         * only when onClickListener is null.
         */
        var onCheckboxClickListener: OnCheckboxClickListener? = null
        var onClickListener: OnClickListener? = null

        var onItemSelectedListener: AdapterView.OnItemSelectedListener? = null

        var onCancelListener: OnCancelListener? = null
        var onDismissListener: OnDismissListener? = null
        var onKeyListener: OnKeyListener? = null

        /**
         * In multi-choice mode the list is always built from items and adapter is ignored. In the
         * other modes adapter wins over items.
         */
        var items: Array<CharSequence>? = null
        var adapter: ListAdapter? = null
        var customLayoutResId = 0
        var customLayoutView: View? = null
        var iconId: Int = 0
        var isCancelable: Boolean = true
        /**
         * Indexed by item position in getView, so it must be at least as long as items.
         */
        var checkedItems: BooleanArray? = null
        var multiChoice: Boolean = false
        var singleChoice: Boolean = false

        /**
         * Copied to the controller as the initially checked item.
         */
        var checkedItem: Int = -1

        private val inflater: LayoutInflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        /**
         * listLayoutResId is inflated with no parent and must have a ListView root, or the cast
         * throws. With a ZMPrismDialogListView root, the header offsets are handled by its
         * overrides.
         */
        private fun createListView(dialog: ZMPrismDialogController) {
            val listView = inflater.inflate(dialog.listLayoutResId, null) as ListView
            val listAdapter: ListAdapter = if (multiChoice) {
                // Checks items from checkedItems each time a row view is built. setItemChecked
                // gets the item index and, on a ZMPrismDialogListView, adds the header count.
                // Example: with a message header, checked item 0 is ListView position 1. It only
                // checks and never unchecks.
                object : ArrayAdapter<CharSequence>(
                    this@AlertParams.context, dialog.multiChoiceItemLayoutResId,
                    android.R.id.text1, items ?: emptyArray()
                ) {
                    override fun getView(
                        position: Int,
                        convertView: View?,
                        parent: ViewGroup
                    ): View {
                        val view = super.getView(position, convertView, parent)
                        checkedItems?.let {
                            if (it[position]) {
                                listView.setItemChecked(position, true)
                            }
                        }
                        // A fresh delegate per view call reports the row's item position to
                        // accessibility services.
                        val itemDelegate = ItemAccessibilityDelegate()
                        itemDelegate.position = position
                        view.accessibilityDelegate = itemDelegate
                        return view
                    }
                }
            } else {
                val dialogLayout: Int =
                    if (singleChoice) {
                        dialog.singleChoiceItemLayoutResId
                    } else {
                        dialog.listItemLayoutResId
                    }
                // A caller adapter is used as is, without per-item accessibility delegates. The
                // built-in adapter uses the single-choice or plain item layout.
                adapter ?: object : ArrayAdapter<CharSequence>(
                    this@AlertParams.context, dialogLayout,
                    android.R.id.text1, items ?: emptyArray()
                ) {
                    override fun getItemId(position: Int): Long {
                        return position.toLong()
                    }

                    override fun getView(
                        position: Int,
                        convertView: View?,
                        parent: ViewGroup
                    ): View {
                        val view = super.getView(position, convertView, parent)
                        val itemDelegate = ItemAccessibilityDelegate()
                        itemDelegate.position = position
                        view.accessibilityDelegate = itemDelegate
                        return view
                    }

                    override fun hasStableIds(): Boolean {
                        return true
                    }
                }
            }
            // Reports the adapter count as rows, which excludes the header, together with the
            // choice mode.
            val delegate =
                CollectionInfoAccessibilityDelegate(listAdapter, this)
            listView.accessibilityDelegate = delegate
            // The adapter and checked item are attached later in updateDialogContent, after the
            // header has been added.
            dialog.listAdapter = listAdapter
            dialog.checkedItem = checkedItem
            if (onClickListener != null) {
                // Subtracting headerViewsCount turns the ListView position into an item index.
                // Example: with a message header, a tap on the first item gives position 1 and
                // reports 0. Single-choice dialogs stay open after a tap.
                listView.onItemClickListener =
                    AdapterView.OnItemClickListener { _, _, position, _ ->
                        onClickListener!!.onClick(dialog.dialog, position - listView.headerViewsCount)
                        if (!singleChoice) {
                            dialog.dialog.dismiss()
                        }
                    }
            } else if (onCheckboxClickListener != null) {
                // isItemChecked takes the raw ListView position, because ZMPrismDialogListView
                // does not remap it.
                listView.onItemClickListener =
                    AdapterView.OnItemClickListener { _, _, position, _ ->
                        onCheckboxClickListener!!.onClick(
                            dialog.dialog,
                            position - listView.headerViewsCount,
                            listView.isItemChecked(position)
                        )
                    }
            }

            onItemSelectedListener?.let {
                listView.onItemSelectedListener = it
            }

            // Plain lists keep the ListView's default choice mode.
            if (singleChoice) {
                listView.choiceMode = ListView.CHOICE_MODE_SINGLE
            } else if (multiChoice) {
                listView.choiceMode = ListView.CHOICE_MODE_MULTIPLE
            }
            // Setting listView is what makes setupListView show the content panel.
            dialog.listView = listView
        }

        companion object {
            /** Item click of a plain or single-choice list: reports the item, then dismisses unless single-choice. */
            @JvmStatic
            fun handleItemClick(
                params: AlertParams, dialog: ZMPrismDialogController, listView: ListView,
                parent: AdapterView<*>?, view: View?, position: Int, id: Long
            ) {
                // Unlike the listener installed in createListView, this still dismisses a
                // non-single-choice dialog when onClickListener is null.
                params.onClickListener?.onClick(dialog.dialog, position - listView.headerViewsCount)
                if (!params.singleChoice) {
                    dialog.dialog.dismiss()
                }
            }

            /** Item click of a multi-choice list: reports the item and its new checked state. */
            @JvmStatic
            fun handleCheckedItemClick(
                params: AlertParams, dialog: ZMPrismDialogController, listView: ListView,
                parent: AdapterView<*>?, view: View?, position: Int, id: Long
            ) {
                params.onCheckboxClickListener?.onClick(
                    dialog.dialog,
                    position - listView.headerViewsCount,
                    listView.isItemChecked(position)
                )
            }
        }

        /**
         * A custom title view suppresses the text title, while iconId is always copied. A button
         * is set only when its text is non-null. A custom body view wins over a layout id, and an
         * id of 0 sets nothing.
         */
        fun apply(dialog: ZMPrismDialogController) {
            customView?.run {
                dialog.customTitleView = this
            } ?: run {
                title?.run {
                    dialog.title = this
                }
            }
            dialog.iconId = iconId
            message?.run {
                dialog.message = this
            }

            // Button Text
            positiveText?.run {
                dialog.setButton(
                    DialogInterface.BUTTON_POSITIVE,
                    this,
                    positiveButtonListener,
                    null,
                    positiveTextColor
                )
            }
            negativeText?.run {
                dialog.setButton(
                    DialogInterface.BUTTON_NEGATIVE,
                    this,
                    negativeButtonListener,
                    null,
                    negativeTextColor
                )
            }
            neutralText?.run {
                dialog.setButton(
                    DialogInterface.BUTTON_NEUTRAL,
                    this,
                    neutralButtonListener,
                    null,
                    neutralTextColor
                )
            }

            // A list is built for a message, an array of items or an adapter
            if (message?.isEmpty() == false || items != null || adapter != null) {
                createListView(dialog)
            }
            customLayoutView?.run {
                dialog.setCustomView(this)
            } ?: run {
                if (customLayoutResId != 0) {
                    dialog.setCustomLayoutResId(customLayoutResId)
                }
            }
        }
    }

    /**
     * A message text view whose extra bottom padding comes from prismPaddingBottomHasItems, 0 by
     * default.
     */
    class ZMPrismDialogMessageView : ZMPrismTextView {
        companion object {
            private const val DEFAULT_PADDING = 0
        }

        private val bottomPaddingHasItems: Int
        constructor(
            context: Context
        ) : this(context, null)
        constructor(
            context: Context,
            set: AttributeSet?
        ) : super(context, set) {
            val typedArray = context.obtainStyledAttributes(
                set,
                R.styleable.ZMPrismDialogMessageView
            )
            bottomPaddingHasItems = typedArray.getDimensionPixelOffset(
                R.styleable.ZMPrismDialogMessageView_prismPaddingBottomHasItems,
                DEFAULT_PADDING
            )
            typedArray.recycle()
        }

        /**
         * Only raises the bottom padding when true. False leaves the current padding as is.
         */
        fun setHasDecor(hasItems: Boolean) {
            if (hasItems) {
                setPadding(
                    paddingLeft,
                    paddingTop,
                    paddingRight,
                    bottomPaddingHasItems
                )
            }
        }
    }

    /**
     * A ListView that maps item indices to positions that include header rows, and adjusts its
     * padding for a missing title or missing buttons.
     */
    class ZMPrismDialogListView : ListView {
        private val topPaddingNoTitle: Int
        private val bottomPaddingNoButtons: Int

        constructor(
            context: Context
        ) : this(context, null)
        constructor(
            context: Context,
            set: AttributeSet?
        ) : super(context, set) {
            val typedArray = context.obtainStyledAttributes(
                set,
                R.styleable.ZMPrismDialogListView
            )
            topPaddingNoTitle = typedArray.getDimensionPixelOffset(
                R.styleable.ZMPrismDialogListView_prismPaddingTopNoTitle,
                DEFAULT_PADDING
            )
            bottomPaddingNoButtons = typedArray.getDimensionPixelOffset(
                R.styleable.ZMPrismDialogListView_prismPaddingBottomNoButtons,
                DEFAULT_PADDING
            )
            typedArray.recycle()
        }

        /**
         * Keeps the top padding when there is a title, otherwise uses topPaddingNoTitle. The
         * bottom padding moves from the view into a footer Space so it scrolls with the items.
         * Example: no buttons and bottomPaddingNoButtons of 24 px gives a 24 px footer and a view
         * bottom padding of 0. Each call adds a footer and leaves the bottom padding at 0, so a
         * later call reads 0 as paddingBottom.
         */
        fun applyPadding(hasTitle: Boolean, hasButtons: Boolean) {
            val topPadding = if (hasTitle) paddingTop else topPaddingNoTitle

            setPadding(paddingLeft, topPadding, paddingRight, 0)

            val bottomPadding = if (hasButtons) paddingBottom else bottomPaddingNoButtons

            // Add a footer space that carries the bottom padding.
            if (bottomPadding > 0) {
                val footerSpace = Space(context)
                footerSpace.layoutParams = AbsListView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    bottomPadding
                )
                addFooterView(footerSpace)
            }
        }

        /**
         * INVALID_POSITION passes through unchanged. Example: with one header, raw position 3
         * becomes item 2.
         */
        override fun getCheckedItemPosition(): Int {
            val value = super.getCheckedItemPosition()
            return if (value != INVALID_POSITION) {
                value.minus(headerViewsCount)
            } else {
                value
            }
        }

        /**
         * Without headers the array is returned directly. Otherwise every key is shifted down by
         * the header count into a new array.
         */
        override fun getCheckedItemPositions(): SparseBooleanArray {
            val positions = super.getCheckedItemPositions()
            val headerCount = headerViewsCount
            if (headerCount == 0) {
                return positions
            }

            // Create a new SparseBooleanArray with positions that have header views subtracted.
            val fixed = SparseBooleanArray()
            val count = positions.size()
            for (i in 0 until count) {
                fixed.put(positions.keyAt(i) - headerCount, positions.valueAt(i))
            }
            return fixed
        }

        /**
         * Non-negative item indices are shifted past the headers; negative values pass through
         * unchanged.
         */
        override fun setItemChecked(position: Int, value: Boolean) {
            if (position >= 0) {
                super.setItemChecked(position.plus(headerViewsCount), value)
            } else {
                super.setItemChecked(position, value)
            }
        }

        /**
         * Same shift as setItemChecked, so a selection by item index lands on the right row.
         */
        override fun setSelection(position: Int) {
            if (position >= 0) {
                super.setSelection(position.plus(headerViewsCount))
            } else {
                super.setSelection(position)
            }
        }

        companion object {
            private const val DEFAULT_PADDING = 0
        }
    }

    /**
     * Describes the list as a one-column collection with one row per adapter item. Multi-choice
     * takes precedence over single-choice for the selection mode.
     */
    class CollectionInfoAccessibilityDelegate(
        private val mAdapter: ListAdapter,
        private val mParams: AlertParams
    ) :
        View.AccessibilityDelegate() {
        override fun onInitializeAccessibilityNodeInfo(
            host: View,
            info: AccessibilityNodeInfo
        ) {
            super.onInitializeAccessibilityNodeInfo(host, info)
            AccessibilityNodeInfoCompat.wrap(info).setCollectionInfo(CollectionInfoCompat.obtain(
                mAdapter.count, 1, false,
                if (mParams.multiChoice)
                    AccessibilityNodeInfo.CollectionInfo.SELECTION_MODE_MULTIPLE
                else if (mParams.singleChoice)
                    AccessibilityNodeInfo.CollectionInfo.SELECTION_MODE_SINGLE
                else AccessibilityNodeInfo.CollectionInfo.SELECTION_MODE_NONE
            ))
        }
    }

    class ItemAccessibilityDelegate : View.AccessibilityDelegate() {
        /**
         * -1 means no position was assigned, and then no item info is added.
         */
        var position = -1

        override fun onInitializeAccessibilityNodeInfo(
            host: View,
            info: AccessibilityNodeInfo
        ) {
            super.onInitializeAccessibilityNodeInfo(host, info)
            if (position == -1) {
                return
            }
            // One column: the item sits in row [position], spanning one row and one column.
            AccessibilityNodeInfoCompat.wrap(info)
                .setCollectionItemInfo(CollectionItemInfoCompat.obtain(position, 1, 0, 1, false))
        }
    }

    /**
     * Holds the dialog weakly, so queued messages do not keep it reachable.
     */
    class DialogHandler(dialog: DialogInterface) : Handler(Looper.getMainLooper()) {
        private val dialogRef: WeakReference<DialogInterface> = WeakReference(dialog)
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                // The DialogInterface button constants are negative, so they cannot clash with
                // MSG_DISMISS. obj must be the OnClickListener that setButton stored. The callback
                // runs only if the dialog is still reachable and is a ZMPrismDialog.
                DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_NEUTRAL -> {
                    val dialogInterface = dialogRef.get()
                    if (dialogInterface is ZMPrismDialog) {
                        val listener = (msg.obj as OnClickListener)

                        listener.onClick(dialogInterface, msg.what)
                    }
                }

                // Dismisses the dialog carried in the message's obj, not the weak reference.
                MSG_DISMISS -> (msg.obj as DialogInterface).dismiss()
            }
        }

        companion object {
            const val MSG_DISMISS = 0x1
        }
    }

    companion object {
        /** Static bridge for a click on one of the dialog's buttons: runs the button click listener. */
        @JvmStatic
        fun b(controller: ZMPrismDialogController, view: View) = controller.buttonClickListener.onClick(view)

        /**
         * checkedItem must be greater than this value to be applied.
         */
        private const val ALLOWABLE_ITEM_POS = -1
        /**
         * A list adapter with this many items is hidden from accessibility.
         */
        private const val EMPTY_LIST_SIZE_MAX = 0
    }
}
