/*
 * A fragment that forwards its lifecycle to a ZappAppComponent, which is created in onCreate and
 * dropped in onDestroy. Each title bar button is wired to a fixed action on the component's title
 * bar view model. While the view is at least STARTED, it collects two flows: the title bar state,
 * which sets the app name, and the shared action sheet state of its client instance. That sheet
 * state is drawn as at most one AlertDialog, which is replaced on every new state.
 */
package us.zoom.zapp.fragment

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.launch
import us.zoom.proguard.ActionSheetItem
import us.zoom.proguard.AppActionSheetItem
import us.zoom.proguard.OpenAppRequestItem
import us.zoom.proguard.TitleBarAction
import us.zoom.proguard.ZappActionItem
import us.zoom.proguard.ZappStartArguments
import us.zoom.proguard.ZappStartPageProvider
import us.zoom.uicommon.fragment.ZMFragment
import us.zoom.videomeetings.R
import us.zoom.zapp.customview.actionsheet.viewmodel.ZappActionSheetViewModel

/**
 * The page that opens one app (started by ZappStarter.startZapp): its title bar shows the app's
 * name with close, opened apps, sent apps, more and exit; "more" and the app lists open the action
 * sheet. ZappAppComponent opens the app and acts on the bar and the sheet.
 */
class ZappAppFragment : ZMFragment(), ZappStartPageProvider {
    /**
     * This is null before onCreate and after onDestroy, so every callback checks it first.
     */
    private var component: ZappAppComponent? = null
    private var sheetDialog: AlertDialog? = null

    override fun getStartPageInfo(): ZappStartArguments? = ZappStartArguments.from(arguments)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The component must exist before onCreateView, because that method delegates view
        // creation to it.
        component = ZappAppComponent(this).also { it.onCreate() }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = component?.onCreateView(inflater, container, savedInstanceState) ?: return null
        // This is read after component.onCreateView, because the title bar view model is bound
        // there through bindViewModel.
        val titleBar = component?.titleBarViewModel
        val buttons = mapOf(
            R.id.zapp_title_close to TitleBarAction.Close,
            R.id.zapp_title_opened_apps to TitleBarAction.OpenedApps,
            R.id.zapp_title_sent_apps to TitleBarAction.SentApps,
            R.id.zapp_title_more to TitleBarAction.More,
            R.id.zapp_title_exit to TitleBarAction.Exit
        )
        // If the title bar view model is null, a click does nothing.
        for ((id, action) in buttons) {
            view.requireViewById<View>(id).setOnClickListener { titleBar?.onAction(action) }
        }
        // Back and the AI Companion belong to the launcher page, so they are hidden here.
        view.requireViewById<View>(R.id.zapp_title_back).visibility = View.GONE
        view.requireViewById<View>(R.id.zapp_title_aic).visibility = View.GONE
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val component = component ?: return
        component.onViewCreated()
        val title = view.requireViewById<TextView>(R.id.zapp_title_text)
        // The view model is shared per client instance, so a sheet requested anywhere in the same
        // instance is shown on this page.
        val sheet = ZappActionSheetViewModel.getInstance(component.zappAppInst)
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops below STARTED and restarts on return. The StateFlow then replays
            // the current sheet, and showSheet replaces any dialog still open with a fresh one.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    component.titleBarViewModel?.titleBarFlow?.collect { state ->
                        title.text = state?.appInfo?.appName ?: ""
                    }
                }
                // Both collectors run as separate children, because collecting a StateFlow never
                // completes.
                launch { sheet.sheetFlow.collect { showSheet(sheet, it) } }
            }
        }
    }

    /**
     * The when has no else branch, so it must cover every ActionSheetItem subtype; a new subtype
     * needs a label branch here.
     */
    private fun labelOf(item: ActionSheetItem): String = when (item) {
        is AppActionSheetItem.Reload -> getString(R.string.zm_zapp_action_reload)
        is AppActionSheetItem.CopyLink -> getString(R.string.zm_zapp_action_copy_link)
        is AppActionSheetItem.Share -> getString(R.string.zm_btn_share)
        is ZappActionItem.StartMeeting -> getString(R.string.zm_zapp_action_start_meeting)
        is ZappActionItem.Refresh -> getString(R.string.zm_zapp_action_refresh)
        is ZappActionItem.NotifyContextChange -> getString(R.string.zm_zapp_action_send_context)
        is ZappActionItem.OpenOnZr -> getString(R.string.zm_zapp_action_open_on_room)
        is OpenAppRequestItem -> item.appName
    }

    /** Shows the sheet's entries (a picked entry goes to the view model); null closes the sheet. */
    private fun showSheet(viewModel: ZappActionSheetViewModel, content: ZappActionSheetViewModel.Sheet?) {
        // The old dialog's listener is cleared before dismissing it. Otherwise its dismissal would
        // call viewModel.dismiss(), setting the sheet to null and closing the sheet just
        // requested.
        sheetDialog?.setOnDismissListener(null)
        sheetDialog?.dismiss()
        sheetDialog = null
        content ?: return
        // The labels are built from this same list in order, so the clicked index maps back to its
        // item.
        val items = content.items
        sheetDialog = AlertDialog.Builder(requireContext())
            .setTitle(if (content.openedApps) getString(R.string.zm_zapp_btn_opened_apps) else null)
            .setItems(items.map { labelOf(it) }.toTypedArray()) { _, which -> viewModel.selectItem(items[which]) }
            .create().apply {
                // If the user closes the sheet (back or an outside tap), the shared state is
                // cleared, so the sheet is not shown again when collection restarts.
                setOnDismissListener { viewModel.dismiss() }
                show()
            }
    }

    /** Moves the accessibility focus to the title (the app shown changed). */
    fun requestTitleFocus() {
        val title = view?.findViewById<View>(R.id.zapp_title_text) ?: return
        // The title is made focusable so that requestFocus can take effect on the TextView.
        title.isFocusable = true
        title.requestFocus()
        title.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
    }

    override fun onResume() {
        super.onResume()
        component?.onResume()
    }

    override fun onDestroyView() {
        // The listener is cleared first, so tearing down the view closes the dialog without
        // clearing the shared sheet state. A recreated view then shows the sheet again.
        sheetDialog?.setOnDismissListener(null)
        sheetDialog?.dismiss()
        sheetDialog = null
        component?.onDestroyView()
        super.onDestroyView()
    }

    override fun onDestroy() {
        component?.onDestroy()
        // After this, every lifecycle callback and title click finds no component and does
        // nothing.
        component = null
        super.onDestroy()
    }
}
