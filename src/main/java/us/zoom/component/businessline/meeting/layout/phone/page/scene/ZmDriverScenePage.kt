/*
 * Embeds a ZmDriverFragment in a Compose page through a FragmentContainerView and the host
 * activity's support FragmentManager. Entering composition adds the fragment under a fixed tag, or
 * reattaches a detached one, and leaving composition detaches it through DisposeFragmentEffect.
 * The container view and fragment stay cached until onRequestClear removes the fragment and drops
 * both.
 */
package us.zoom.component.businessline.meeting.layout.phone.page.scene

import android.view.View

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView

import us.zoom.component.clientbase.uicore.compose.ZmAbsComposePage
import us.zoom.proguard.ZmComposePageHost
import us.zoom.proguard.ZmDriverFragment
import us.zoom.proguard.ZmDriverSceneController
import us.zoom.proguard.startSafeTransaction
import androidx.fragment.app.FragmentActivity

/**
 * Shows the driver fragment inside a [FragmentContainerView].
 */
class ZmDriverScenePage(
    private val controller: ZmDriverSceneController,
    private val host: ZmComposePageHost,
    private val parentPage: ZmAbsComposePage?,
) : ZmAbsComposePage(controller, host, parentPage) {

    companion object {
        private const val TAG = "ZmDriverScenePage"
    }

    private val fragmentTag = "ZmDriverFragmentTag"
    /**
     * Generated once per page, so the cached container view and the add transaction use the same
     * id.
     */
    private val containerId: Int = View.generateViewId()

    private var fragment: Fragment? = null
    private var view: View? = null

    @Composable
    override fun MainPage() {
        super.MainPage()

        AndroidView(
            factory = { context ->
                view ?: FragmentContainerView(context).apply {
                    id = containerId
                    view = this
                }
            },
            modifier = Modifier.fillMaxSize()
        )

        // Keyed on Unit, so it runs once each time MainPage enters composition and disposes when
        // it leaves.
        DisposableEffect(Unit) {
            val activity = host.attachedActivity as? FragmentActivity
            if (activity != null) {
                val existingFragment = activity.getSupportFragmentManager().findFragmentByTag(fragmentTag)
                if (existingFragment == null) {
                    val f = fragment ?: ZmDriverFragment().also {
                        fragment = it
                    }
                    startSafeTransaction(activity) {
                        setReorderingAllowed(true)
                        add(containerId, f, fragmentTag)
                    }
                } else if (existingFragment.isDetached) {
                    startSafeTransaction(activity) {
                        setReorderingAllowed(true)
                        attach(existingFragment)
                    }
                }
            }

            DisposeFragmentEffect(this@ZmDriverScenePage)
        }
    }

    override fun onRequestClear() {
        super.onRequestClear()

        (host.attachedActivity as? FragmentActivity)?.let { activity ->
            fragment?.let { f ->
                startSafeTransaction(activity) { remove(f) }
            }
        }

        // Dropping the caches makes the next MainPage build a new container view and a new
        // ZmDriverFragment.
        fragment = null
        view = null
    }

    private class DisposeFragmentEffect(
        private val page: ZmDriverScenePage
    ) : DisposableEffectResult {

        /**
         * Finds the fragment by tag rather than through the cached field, and detaches it only if
         * it is still attached. Detach keeps the fragment in the FragmentManager without its view,
         * so the isDetached branch above can reattach it later.
         */
        override fun dispose() {
            (page.host.attachedActivity as? FragmentActivity)?.let { activity ->
                val fragment = activity.getSupportFragmentManager().findFragmentByTag(page.fragmentTag)
                if (fragment != null && !fragment.isDetached) {
                    startSafeTransaction(activity) {
                        setReorderingAllowed(true)
                        detach(fragment)
                    }
                }
            }
        }

    }

}
