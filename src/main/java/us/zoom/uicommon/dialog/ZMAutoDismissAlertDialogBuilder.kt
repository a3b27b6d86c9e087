/*
 * Builds a Prism dialog that dismisses itself when the activity it was built for is destroyed.
 * Every setter override forwards to the base builder and casts the result back, so chained calls
 * keep this subclass type. create() registers the builder as a lifecycle observer on the activity
 * and remembers the dialog it built. onStateChanged() then reacts only to ON_DESTROY: it dismisses
 * that dialog if it is showing and unregisters itself. Setters must therefore run before create(),
 * and auto-dismiss is only set up when create() runs while the activity is still reachable.
 */
package us.zoom.uicommon.dialog

import android.content.res.ColorStateList
import android.view.View
import android.widget.AdapterView
import android.widget.ListAdapter
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import java.lang.ref.WeakReference
import us.zoom.prism.dialog.ZMPrismDialog
import us.zoom.prism.dialog.ZMPrismDialogBuilder
import us.zoom.prism.dialog.ZMPrismDialogListeners
import us.zoom.uicommon.activity.ZMActivity

/**
 * Acts as both the dialog builder and the lifecycle observer. The activity's lifecycle, not the
 * caller, decides when the observer callback fires.
 */
open class ZMAutoDismissAlertDialogBuilder(activity: ZMActivity) : ZMPrismDialogBuilder(activity), LifecycleEventObserver {

    /**
     * Holds the activity weakly, so the builder alone does not keep it in memory. When get()
     * returns null, both registering and unregistering the observer are silently skipped.
     */
    private val activityRef: WeakReference<ZMActivity> = WeakReference(activity)

    /**
     * Stays null until create() runs, then refers to the most recently created dialog. Only that
     * dialog is dismissed on destroy.
     */
    private var dialog: ZMPrismDialog? = null

    override fun setOnKeyListener(listener: ZMPrismDialogListeners.OnKeyListener?): ZMAutoDismissAlertDialogBuilder {
        // Each setter override follows the same pattern. The base call does the work, and the cast
        // assumes it returns this same builder instance, so callers can keep chaining methods that
        // exist only on this type.
        return super.setOnKeyListener(listener) as ZMAutoDismissAlertDialogBuilder
    }

    override fun setOnDismissListener(listener: ZMPrismDialogListeners.OnDismissListener?): ZMAutoDismissAlertDialogBuilder {
        return super.setOnDismissListener(listener) as ZMAutoDismissAlertDialogBuilder
    }

    override fun setCustomView(view: View?): ZMAutoDismissAlertDialogBuilder {
        return super.setCustomView(view) as ZMAutoDismissAlertDialogBuilder
    }

    override fun setTitle(titleId: Int): ZMAutoDismissAlertDialogBuilder {
        return super.setTitle(titleId) as ZMAutoDismissAlertDialogBuilder
    }

    override fun setAdapter(adapter: ListAdapter?, listener: ZMPrismDialogListeners.OnClickListener?): ZMAutoDismissAlertDialogBuilder {
        return super.setAdapter(adapter, listener) as ZMAutoDismissAlertDialogBuilder
    }

    override fun setMultiChoiceItems(itemsId: Int, checkedItems: BooleanArray?, listener: ZMPrismDialogListeners.OnCheckboxClickListener?): ZMAutoDismissAlertDialogBuilder {
        return super.setMultiChoiceItems(itemsId, checkedItems, listener) as ZMAutoDismissAlertDialogBuilder
    }

    override fun setCancelable(cancelable: Boolean): ZMAutoDismissAlertDialogBuilder {
        return super.setCancelable(cancelable) as ZMAutoDismissAlertDialogBuilder
    }

    override fun setSingleChoiceItems(items: Array<CharSequence>?, checkedItem: Int, listener: ZMPrismDialogListeners.OnClickListener?): ZMAutoDismissAlertDialogBuilder {
        return super.setSingleChoiceItems(items, checkedItem, listener) as ZMAutoDismissAlertDialogBuilder
    }

    override fun setNegativeButton(resId: Int, listener: ZMPrismDialogListeners.OnClickListener?): ZMAutoDismissAlertDialogBuilder {
        // Calls the three-argument overload without super, so it dispatches to this class's
        // override that takes colors. A null colors argument is passed through to the base builder
        // unchanged.
        return setNegativeButton(resId, null, listener) as ZMAutoDismissAlertDialogBuilder
    }

    override fun setCustomTitle(view: View?): ZMAutoDismissAlertDialogBuilder {
        return super.setCustomTitle(view) as ZMAutoDismissAlertDialogBuilder
    }

    /**
     * The declared return type stays the base builder type, even though the value is cast to this
     * class first.
     */
    override fun setPositiveButton(resId: Int, colors: ColorStateList?, listener: ZMPrismDialogListeners.OnClickListener?): ZMPrismDialogBuilder {
        return super.setPositiveButton(resId, colors, listener) as ZMAutoDismissAlertDialogBuilder
    }

    override fun setNegativeButton(text: CharSequence?, colors: ColorStateList?, listener: ZMPrismDialogListeners.OnClickListener?): ZMPrismDialogBuilder {
        return super.setNegativeButton(text, colors, listener) as ZMAutoDismissAlertDialogBuilder
    }

    override fun setNeutralButton(resId: Int, colors: ColorStateList?, listener: ZMPrismDialogListeners.OnClickListener?): ZMPrismDialogBuilder {
        return super.setNeutralButton(resId, colors, listener) as ZMAutoDismissAlertDialogBuilder
    }

    override fun setSingleChoiceItems(adapter: ListAdapter?, checkedItem: Int, listener: ZMPrismDialogListeners.OnClickListener?): ZMAutoDismissAlertDialogBuilder {
        return super.setSingleChoiceItems(adapter, checkedItem, listener) as ZMAutoDismissAlertDialogBuilder
    }

    override fun setOnCancelListener(listener: ZMPrismDialogListeners.OnCancelListener?): ZMAutoDismissAlertDialogBuilder {
        return super.setOnCancelListener(listener) as ZMAutoDismissAlertDialogBuilder
    }

    override fun setIcon(iconId: Int): ZMAutoDismissAlertDialogBuilder {
        return super.setIcon(iconId) as ZMAutoDismissAlertDialogBuilder
    }

    override fun setNeutralButton(text: CharSequence?, colors: ColorStateList?, listener: ZMPrismDialogListeners.OnClickListener?): ZMPrismDialogBuilder {
        return super.setNeutralButton(text, colors, listener) as ZMAutoDismissAlertDialogBuilder
    }

    override fun setNegativeButton(text: CharSequence?, listener: ZMPrismDialogListeners.OnClickListener?): ZMAutoDismissAlertDialogBuilder {
        // Routes through the three-argument override rather than super, the same as the other
        // two-argument button setters.
        return setNegativeButton(text, null, listener) as ZMAutoDismissAlertDialogBuilder
    }

    override fun setItems(itemsId: Int, listener: ZMPrismDialogListeners.OnClickListener?): ZMAutoDismissAlertDialogBuilder {
        return super.setItems(itemsId, listener) as ZMAutoDismissAlertDialogBuilder
    }

    override fun setOnItemSelectedListener(listener: AdapterView.OnItemSelectedListener?): ZMAutoDismissAlertDialogBuilder {
        return super.setOnItemSelectedListener(listener) as ZMAutoDismissAlertDialogBuilder
    }

    override fun setItems(items: Array<CharSequence>?, listener: ZMPrismDialogListeners.OnClickListener?): ZMAutoDismissAlertDialogBuilder {
        return super.setItems(items, listener) as ZMAutoDismissAlertDialogBuilder
    }

    override fun setTitle(text: CharSequence?): ZMAutoDismissAlertDialogBuilder {
        return super.setTitle(text) as ZMAutoDismissAlertDialogBuilder
    }

    override fun setSingleChoiceItems(itemsId: Int, checkedItem: Int, listener: ZMPrismDialogListeners.OnClickListener?): ZMAutoDismissAlertDialogBuilder {
        return super.setSingleChoiceItems(itemsId, checkedItem, listener) as ZMAutoDismissAlertDialogBuilder
    }

    override fun setPositiveButton(text: CharSequence?, listener: ZMPrismDialogListeners.OnClickListener?): ZMAutoDismissAlertDialogBuilder {
        // The two-argument positive button setters reach the base builder only through the
        // three-argument overrides, which pass colors as null.
        return setPositiveButton(text, null, listener) as ZMAutoDismissAlertDialogBuilder
    }

    override fun setPositiveButton(text: CharSequence?, colors: ColorStateList?, listener: ZMPrismDialogListeners.OnClickListener?): ZMPrismDialogBuilder {
        return super.setPositiveButton(text, colors, listener) as ZMAutoDismissAlertDialogBuilder
    }

    override fun setMessage(text: CharSequence?): ZMAutoDismissAlertDialogBuilder {
        return super.setMessage(text) as ZMAutoDismissAlertDialogBuilder
    }

    override fun setMultiChoiceItems(items: Array<CharSequence>?, checkedItems: BooleanArray?, listener: ZMPrismDialogListeners.OnCheckboxClickListener?): ZMAutoDismissAlertDialogBuilder {
        return super.setMultiChoiceItems(items, checkedItems, listener) as ZMAutoDismissAlertDialogBuilder
    }

    override fun setMessage(messageId: Int): ZMAutoDismissAlertDialogBuilder {
        return super.setMessage(messageId) as ZMAutoDismissAlertDialogBuilder
    }

    override fun setNegativeButton(resId: Int, colors: ColorStateList?, listener: ZMPrismDialogListeners.OnClickListener?): ZMPrismDialogBuilder {
        return super.setNegativeButton(resId, colors, listener) as ZMAutoDismissAlertDialogBuilder
    }

    override fun setNeutralButton(text: CharSequence?, listener: ZMPrismDialogListeners.OnClickListener?): ZMAutoDismissAlertDialogBuilder {
        // Routes through the three-argument override that takes text, so the base setter receives
        // null colors.
        return setNeutralButton(text, null, listener) as ZMAutoDismissAlertDialogBuilder
    }

    override fun setNeutralButton(resId: Int, listener: ZMPrismDialogListeners.OnClickListener?): ZMAutoDismissAlertDialogBuilder {
        return setNeutralButton(resId, null, listener) as ZMAutoDismissAlertDialogBuilder
    }

    override fun setPositiveButton(resId: Int, listener: ZMPrismDialogListeners.OnClickListener?): ZMAutoDismissAlertDialogBuilder {
        return setPositiveButton(resId, null, listener) as ZMAutoDismissAlertDialogBuilder
    }

    // Observes the activity so the dialog is dismissed when the activity is destroyed.
    override fun create(): ZMPrismDialog {
        // Registers before building the dialog. If the weak reference is already cleared, no
        // observer is added and the dialog will not be dismissed automatically.
        activityRef.get()?.lifecycle?.addObserver(this)
        return super.create()
            .also { dialog = it }
    }

    /**
     * Receives every lifecycle event of the observed activity, but acts only on ON_DESTROY.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_DESTROY -> {
                // Does nothing if the stored dialog is null, which can only happen if the event
                // arrives before create() has assigned it.
                dialog?.let {
                    // Only a dialog that is currently on screen is dismissed. One that was never
                    // shown, or was already closed, is left alone.
                    if (it.isShowing) {
                        it.dismiss()
                    }
                }
                // Unregisters after the destroy event, so the lifecycle no longer references this
                // builder. This is skipped if the activity has already been collected.
                activityRef.get()?.lifecycle?.removeObserver(this)
            }
            else -> {

            }
        }

    }
}
