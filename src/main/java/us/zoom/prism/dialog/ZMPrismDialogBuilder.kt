/*
 * Collects dialog settings in a ZMPrismDialogController.AlertParams and turns them into a
 * ZMPrismDialog. Each setter stores values on params and returns this builder so calls can chain,
 * and no dialog exists until create(). create() wraps the context in the resolved theme overlay,
 * lets params configure the dialog's controller, and copies the cancel and listener settings onto
 * the dialog. It then replaces the window background with a shape drawable inset by the style's
 * background insets. The drawable and insets are made once in init, so every dialog from one
 * builder reuses the same drawable instance.
 */
package us.zoom.prism.dialog

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Rect
import android.util.TypedValue
import android.view.View
import android.widget.AdapterView
import android.widget.ListAdapter
import com.google.android.material.dialog.InsetDialogOnTouchListener
import com.google.android.material.dialog.MaterialDialogs
import com.google.android.material.theme.overlay.MaterialThemeOverlay
import com.google.android.material.shape.MaterialShapeDrawable
import us.zoom.videomeetings.R

/**
 * A themeResId of 0 means the theme is taken from ZMPrismDialogStyle in the context's theme.
 */
open class ZMPrismDialogBuilder @JvmOverloads constructor(context: Context, themeResId: Int = 0) {
    
    companion object {
        /**
         * The background shape and insets always use this style attribute and fallback style,
         * whatever themeResId is.
         */
        private val DEFAULT_STYLE_ATTR = R.attr.ZMPrismDialogStyle
        private val DEFAULT_STYLE_RES = R.style.ZMPrismAlertDialog
    }

    /**
     * Mutable settings store: every setter writes here and create() reads it.
     */
    private val params: ZMPrismDialogController.AlertParams
    private var themeResId: Int
    /**
     * Built once in init and reused by each create() call, which resets its elevation every time.
     */
    private val background: MaterialShapeDrawable
    private val backgroundInsets: Rect

    /**
     * The theme id is resolved first; params keep the original context, not the themed one.
     */
    init {
        this.themeResId = resolveThemeResId(context, themeResId)
        params = ZMPrismDialogController.AlertParams(context)
        background = MaterialShapeDrawable(
            context,
            null,
            DEFAULT_STYLE_ATTR,
            DEFAULT_STYLE_RES
        )
        // Lets the shape drawable apply the elevation overlay colour from the context theme.
        background.initializeElevationOverlay(context)
        backgroundInsets = ZMPrismDialog.getBackgroundInsets(
            context,
            DEFAULT_STYLE_ATTR,
            DEFAULT_STYLE_RES
        )
    }

    private fun resolveThemeResId(context: Context, themeResId: Int): Int {
        var resolvedThemeResId = themeResId
        val typedValue = TypedValue()
        // Android resource ids carry the package id in their top 8 bits, and shifting right by 24
        // then masking with 255 extracts it. Example: the default 0 gives 0, which is below 1, so
        // the theme is looked up from ZMPrismDialogStyle. An id from an app package gives a
        // nonzero value and is used as passed.
        val resolvedAttrResId = (resolvedThemeResId ushr 24) and 255
        if (resolvedAttrResId < 1) {
            context.theme.resolveAttribute(
                R.attr.ZMPrismDialogStyle,
                typedValue,
                true
            )
            resolvedThemeResId = typedValue.resourceId
        }
        return resolvedThemeResId
    }

    open fun setTitle(titleTextId: Int): ZMPrismDialogBuilder {
        params.title = params.context.getText(titleTextId)
        return this
    }

    open fun setTitle(titleText: CharSequence?): ZMPrismDialogBuilder {
        params.title = titleText
        return this
    }

    /**
     * The layout id and the view exclude each other: setting one clears the other, so the last
     * call wins.
     */
    open fun setView(layoutResId: Int): ZMPrismDialogBuilder {
        params.customLayoutView = null
        params.customLayoutResId = layoutResId
        return this
    }

    open fun setView(customLayoutView: View?): ZMPrismDialogBuilder {
        params.customLayoutView = customLayoutView
        params.customLayoutResId = 0
        return this
    }

    /** The custom content view, as setView(View). */
    open fun setCustomView(customLayoutView: View?): ZMPrismDialogBuilder {
        return setView(customLayoutView)
    }

    /** Icon drawn at the start of the text title. */
    open fun setIcon(iconId: Int): ZMPrismDialogBuilder {
        params.iconId = iconId
        return this
    }

    open fun setCustomTitle(customTitleView: View?): ZMPrismDialogBuilder {
        // Stored as params.customView, the custom title, which is separate from customLayoutView
        // used for the content.
        params.customView = customTitleView
        return this
    }

    open fun setMessage(messageTextId: Int): ZMPrismDialogBuilder {
        params.message = params.context.getText(messageTextId)
        return this
    }

    open fun setMessage(messageText: CharSequence?): ZMPrismDialogBuilder {
        params.message = messageText
        return this
    }

    /**
     * Resource-id overloads resolve the text through params.context at the time of the call.
     */
    open fun setPositiveButton(
        positiveTextId: Int,
        textColor: ColorStateList?,
        listener: ZMPrismDialogListeners.OnClickListener?
    ): ZMPrismDialogBuilder {
        params.apply {
            positiveText = context.getText(positiveTextId)
            positiveButtonListener = listener
            positiveTextColor = textColor
        }
        return this
    }

    open fun setPositiveButton(
        positiveTextId: Int,
        listener: ZMPrismDialogListeners.OnClickListener?
    ): ZMPrismDialogBuilder {
        // Overloads without a colour pass null for textColor and delegate to the full variant; the
        // same holds for the negative and neutral buttons.
        return setPositiveButton(positiveTextId, null, listener)
    }

    open fun setPositiveButton(
        positiveText: CharSequence?,
        listener: ZMPrismDialogListeners.OnClickListener?
    ): ZMPrismDialogBuilder {
        return setPositiveButton(positiveText, null, listener)
    }

    open fun setPositiveButton(
        positiveText: CharSequence?,
        textColor: ColorStateList?,
        listener: ZMPrismDialogListeners.OnClickListener?
    ): ZMPrismDialogBuilder {
        params.apply {
            this.positiveText = positiveText
            this.positiveButtonListener = listener
            this.positiveTextColor = textColor
        }
        return this
    }

    open fun setNegativeButton(
        textId: Int,
        textColor: ColorStateList?,
        listener: ZMPrismDialogListeners.OnClickListener?
    ): ZMPrismDialogBuilder {
        params.apply {
            negativeText = context.getText(textId)
            negativeButtonListener = listener
            negativeTextColor = textColor
        }
        return this
    }

    open fun setNegativeButton(
        textId: Int,
        listener: ZMPrismDialogListeners.OnClickListener?
    ): ZMPrismDialogBuilder {
        return setNegativeButton(textId, null, listener)
    }

    open fun setNegativeButton(
        negativeText: CharSequence?,
        listener: ZMPrismDialogListeners.OnClickListener?
    ): ZMPrismDialogBuilder {
        return setNegativeButton(negativeText, null, listener)
    }

    open fun setNegativeButton(
        negativeText: CharSequence?,
        textColor: ColorStateList?,
        listener: ZMPrismDialogListeners.OnClickListener?
    ): ZMPrismDialogBuilder {
        params.apply {
            this.negativeText = negativeText
            negativeButtonListener = listener
            negativeTextColor = textColor
        }
        return this
    }

    open fun setNeutralButton(
        textId: Int,
        listener: ZMPrismDialogListeners.OnClickListener?
    ): ZMPrismDialogBuilder {
        return setNeutralButton(textId, null, listener)
    }

    open fun setNeutralButton(
        textId: Int,
        textColor: ColorStateList?,
        listener: ZMPrismDialogListeners.OnClickListener?
    ): ZMPrismDialogBuilder {
        params.apply {
            neutralText = context.getText(textId)
            neutralButtonListener = listener
            neutralTextColor = textColor
        }
        return this
    }

    open fun setNeutralButton(
        neutralText: CharSequence?,
        listener: ZMPrismDialogListeners.OnClickListener?
    ): ZMPrismDialogBuilder {
        return setNeutralButton(neutralText, null, listener)
    }

    open fun setNeutralButton(
        neutralText: CharSequence?,
        textColor: ColorStateList?,
        listener: ZMPrismDialogListeners.OnClickListener?
    ): ZMPrismDialogBuilder {
        params.apply {
            this.neutralText = neutralText
            neutralButtonListener = listener
            neutralTextColor = textColor
        }
        return this
    }

    open fun setCancelable(cancelable: Boolean): ZMPrismDialogBuilder {
        params.isCancelable = cancelable
        return this
    }

    open fun setOnCancelListener(onCancelListener: ZMPrismDialogListeners.OnCancelListener?): ZMPrismDialogBuilder {
        params.onCancelListener = onCancelListener
        return this
    }

    open fun setOnDismissListener(onDismissListener: ZMPrismDialogListeners.OnDismissListener?): ZMPrismDialogBuilder {
        params.onDismissListener = onDismissListener
        return this
    }

    open fun setOnKeyListener(onKeyListener: ZMPrismDialogListeners.OnKeyListener?): ZMPrismDialogBuilder {
        params.onKeyListener = onKeyListener
        return this
    }

    /**
     * The string-array resource is resolved into items, and onClickListener is the same field used
     * by setAdapter and the single-choice setters.
     */
    open fun setItems(
        itemsId: Int,
        listener: ZMPrismDialogListeners.OnClickListener?
    ): ZMPrismDialogBuilder {
        params.apply {
            items = context.resources.getTextArray(itemsId)
            onClickListener = listener
        }
        return this
    }

    open fun setItems(
        items: Array<CharSequence>?,
        listener: ZMPrismDialogListeners.OnClickListener?
    ): ZMPrismDialogBuilder {
        params.apply {
            this.items = items
            onClickListener = listener
        }
        return this
    }

    open fun setAdapter(
        adapter: ListAdapter?,
        listener: ZMPrismDialogListeners.OnClickListener?
    ): ZMPrismDialogBuilder {
        params.apply {
            this.adapter = adapter
            onClickListener = listener
        }
        return this
    }

    open fun setMultiChoiceItems(
        itemsId: Int,
        checkedItems: BooleanArray?,
        listener: ZMPrismDialogListeners.OnCheckboxClickListener?
    ): ZMPrismDialogBuilder {
        params.apply {
            items = context.resources.getTextArray(itemsId)
            onCheckboxClickListener = listener
            this.checkedItems = checkedItems
            // This builder only ever sets multiChoice to true. No setter here clears it.
            multiChoice = true
        }
        return this
    }

    open fun setMultiChoiceItems(
        items: Array<CharSequence>?,
        checkedItems: BooleanArray?,
        listener: ZMPrismDialogListeners.OnCheckboxClickListener?
    ): ZMPrismDialogBuilder {
        params.apply {
            this.items = items
            onCheckboxClickListener = listener
            this.checkedItems = checkedItems
            this.multiChoice = true
        }
        return this
    }

    /**
     * Like the multi-choice setters, these only ever set singleChoice to true, so it stays on for
     * later calls on this builder.
     */
    open fun setSingleChoiceItems(
        itemsId: Int,
        checkedItem: Int,
        listener: ZMPrismDialogListeners.OnClickListener?
    ): ZMPrismDialogBuilder {
        params.apply {
            items = context.resources.getTextArray(itemsId)
            onClickListener = listener
            this.checkedItem = checkedItem
            singleChoice = true
        }
        return this
    }

    open fun setSingleChoiceItems(
        items: Array<CharSequence>?,
        checkedItem: Int,
        listener: ZMPrismDialogListeners.OnClickListener?
    ): ZMPrismDialogBuilder {
        params.apply {
            this.items = items
            onClickListener = listener
            this.checkedItem = checkedItem
            singleChoice = true
        }
        return this
    }

    open fun setSingleChoiceItems(
        adapter: ListAdapter?,
        checkedItem: Int,
        listener: ZMPrismDialogListeners.OnClickListener?
    ): ZMPrismDialogBuilder {
        params.apply {
            this.adapter = adapter
            onClickListener = listener
            this.checkedItem = checkedItem
            singleChoice = true
        }
        return this
    }

    open fun setOnItemSelectedListener(onItemSelectedListener: AdapterView.OnItemSelectedListener?): ZMPrismDialogBuilder {
        params.onItemSelectedListener = onItemSelectedListener
        return this
    }

    /**
     * Each call creates and shows a new dialog, which can still be changed through its own
     * setters.
     */
    open fun show(): ZMPrismDialog {
        return create().also {
            it.show()
        }
    }

    open fun create(): ZMPrismDialog {
        // The dialog context is the builder's context wrapped with the resolved theme overlay, and
        // the same theme id goes to the dialog constructor.
        val dialog = ZMPrismDialog(MaterialThemeOverlay.wrap(params.context, null, 0, themeResId), themeResId)

        // Params configure the controller before show(), so the dialog's onCreate builds content
        // from these values.
        params.apply(dialog.controller)

        // Cancel on outside touch is turned on only for cancelable dialogs.
        dialog.setCancelable(params.isCancelable)
        if (params.isCancelable) {
            dialog.setCanceledOnTouchOutside(true)
        }
        // Cancel and dismiss listeners are passed even when null, which clears any platform
        // listener, but the key listener is set only when present.
        dialog.setOnCancelListener(params.onCancelListener)
        dialog.setOnDismissListener(params.onDismissListener)
        params.onKeyListener?.also {
            dialog.setOnKeyListener(it)
        }
        dialog.window?.also { window ->
            val decorView: View = window.decorView
            // Copies the decor view's elevation so that the elevation overlay tint matches the
            // window.
            background.elevation = decorView.elevation
            // The shape is wrapped in an inset drawable, leaving transparent margins around the
            // visible card.
            MaterialDialogs.insetDrawable(background, backgroundInsets).also {
                window.setBackgroundDrawable(it)
            }
            // The touch listener gets the same insets, so touches in the transparent margin count
            // as outside touches.
            decorView.setOnTouchListener(InsetDialogOnTouchListener(dialog, backgroundInsets))
        }
        return dialog
    }
}
