/*
 * Runs a subscription purchase web view screen by passing each fragment lifecycle, activity
 * result, permission, visibility and back callback on to a SubscriptionPurchaseLogic instance,
 * which also builds the view. The fragment hands itself to that logic as both host and UI
 * callback, so the logic can call dismiss to close the screen. onCreate sets up a purchase update
 * callback and collects the status bar UI state, turning the logic's active state on or off. A
 * billing subscription success event shows a dialog that cannot be cancelled, and its OK button
 * finishes the fragment.
 */
package com.belrozo.videobox.billing.webview

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.belrozo.videobox.SimpleActivity
import com.belrozo.videobox.billing.SubscriptionActivity
import kotlinx.coroutines.launch
import us.zoom.proguard.ErrorLogger
import us.zoom.proguard.EventAction
import us.zoom.proguard.PurchaseUpdateCallback
import us.zoom.proguard.PurchaseUpdateListener
import us.zoom.proguard.SimpleAlertDialog
import us.zoom.proguard.StatusBarViewModel
import us.zoom.proguard.SubscriptionHost
import us.zoom.proguard.SubscriptionUiCallback
import us.zoom.proguard.UIElement
import us.zoom.uicommon.activity.ZMActivity
import us.zoom.uicommon.fragment.LazyLoadFragment
import us.zoom.videomeetings.R

class SubscriptionPurchaseWebviewFragment : LazyLoadFragment(), SubscriptionHost, SubscriptionUiCallback {
  companion object {
    private const val TAG = "SubscriptionPurchaseWebviewFragment"
    // --- 常量 ---
    const val URL_KEY = "KEY_URL"

    /**
     * Writes the url and a module_type of 32 into the caller's bundle, so the passed Bundle is
     * changed. It then starts SimpleActivity, which hosts this fragment by class name, with
     * request code 0.
     */
    @JvmStatic
    fun show(activity: ZMActivity, args: Bundle, url: String?) {
      args.putString(URL_KEY, url)
      args.putInt("module_type", 32)
      SimpleActivity.show(
        activity,
        SubscriptionPurchaseWebviewFragment::class.java.name,
        args,
        0
      )
    }
  }

  // --- 状态变量 ---
  private var fromMeeting: Boolean = false

  // --- 总协调器 ---
  private val purchaseLogic: SubscriptionPurchaseLogic = SubscriptionPurchaseLogic(
    this,
    this,
    arguments?.getInt("FROM_LOCATION_KEY") ?: 41
  )

  /**
   * Created lazily, so the provider is first reached inside the collector started in onCreate. It
   * is scoped to this fragment.
   */
  private val viewModel: StatusBarViewModel by lazy {
    ViewModelProvider(this)[StatusBarViewModel::class.java]
  }

  /**
   * The action receives the element it runs on. Only when that element is this fragment type is
   * the success dialog shown; any other element is reported through ErrorLogger.
   */
  override fun registerEventTasks() {
    nonNullEventTaskManagerOrThrowException.push(
      "sinkBillingSubscriptionSuccess",
      object : EventAction("sinkBillingSubscriptionSuccess") {
        override fun run(fragment: UIElement) {
          if (fragment is SubscriptionPurchaseWebviewFragment) {
            showSubscriptionDialog()
          } else {
            ErrorLogger.report("onBillingSubscriptionExpired")
          }
        }
      }
    )
  }

  override fun lazyLoadData() {
    purchaseLogic.lazyLoadData()
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    // Super runs first so the base fragment handles the result before the logic sees it.
    super.onActivityResult(requestCode, resultCode, data)
    purchaseLogic.onActivityResult(requestCode, resultCode, data)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    purchaseLogic.onCreate(savedInstanceState)
    // Stays false both when the key is absent and when there are no arguments.
    fromMeeting = arguments?.getBoolean(SubscriptionActivity.FROM_MEETING_TAG, false) ?: false

    // With no context, the logic is given a null callback.
    val callbackProvider = context?.let { PurchaseUpdateCallback(PurchaseUpdateListener(), it) }
    purchaseLogic.purchaseUpdateCallback = callbackProvider

    // --- 开始收集状态 ---
    lifecycleScope.launch {
      // Collection stops when the fragment drops below STARTED and restarts on the next start, so
      // state is only applied while the screen is visible.
      repeatOnLifecycle(Lifecycle.State.STARTED) {
        viewModel.getUiState().collect { statusBarUiState ->
          if (statusBarUiState.isActive()) {
            purchaseLogic.applyActiveState()
          } else {
            // The active state is cleared before refreshing, so the refresh runs from the inactive
            // state.
            purchaseLogic.clearActiveState()
            purchaseLogic.refreshState()
          }
        }
      }
    }
  }

  /**
   * The logic owns the layout, and this fragment only returns the view it builds.
   */
  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = purchaseLogic.onCreateView(inflater, container, savedInstanceState)

  override fun onDestroy() {
    super.onDestroy()
    purchaseLogic.onDestroy()
  }

  override fun onDestroyView() {
    // Unlike the other callbacks, the logic cleans up before super tears down the view.
    purchaseLogic.onDestroyView()
    super.onDestroyView()
  }

  override fun onHiddenChanged(hidden: Boolean) {
    super.onHiddenChanged(hidden)
    purchaseLogic.onHiddenChanged(hidden)
  }

  override fun onPause() {
    super.onPause()
    purchaseLogic.onPause()
  }

  override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    purchaseLogic.onRequestPermissionsResult(requestCode, permissions, grantResults)
  }

  override fun onResume() {
    super.onResume()
    purchaseLogic.onResume()
  }

  /**
   * The logic decides whether the back press is consumed.
   */
  override fun onbackpressed(): Boolean = purchaseLogic.handleBackPressed()

  override fun dismiss() {
    finishFragment(true)
  }

  private fun showSubscriptionDialog() {
    // Shows no dialog if the fragment is detached from its context.
    val context = context ?: return

    if (fromMeeting) {
      SimpleAlertDialog.Builder(context).apply {
        setTitle(R.string.zm_inapp_subscription_upgrade_success_title_287870)
        setMessage(R.string.zm_inapp_subscription_upgrade_success_desc_287870)
        setMessageCentered(true)
        useDefaultStyle()
        // Not cancellable, so only the OK button can close it, and that also finishes the
        // fragment.
        setCancelable(false)
        setPositiveButton(R.string.zm_btn_ok) { dialog, which ->
          onUpgradeDialogOk(dialog, which)
        }
      }.create().show()
    } else {
      SimpleAlertDialog.Builder(context).apply {
        setTitle(R.string.zm_subscription_success_dialog_title_287238)
        setMessage(R.string.zm_subscription_success_dialog_message_287238)
        setMessageCentered(true)
        useDefaultStyle()
        setCancelable(false)
        setPositiveButton(R.string.zm_btn_ok) { dialog, which ->
          onSuccessDialogOk(dialog, which)
        }
      }.create().show()
    }
  }

  /**
   * Both OK handlers ignore dialog and which and end the fragment the same way as dismiss.
   */
  private fun onUpgradeDialogOk(dialog: DialogInterface, which: Int) {
    finishFragment(true)
  }

  private fun onSuccessDialogOk(dialog: DialogInterface, which: Int) {
    finishFragment(true)
  }
}
