/*
 * A fragment that forwards its lifecycle to a ZappLauncherComponent. It wires back, AI Companion
 * and close to launcher title bar actions, and hides the four buttons used only by the app page.
 * The AI Companion button is visible only while the title bar view model's flag is true and the
 * view is STARTED. A nested route service redirects the exportable apps path to this fragment's
 * route. The start page is opened at the end of onViewCreated, after the component has bound its
 * view models and set up its observers.
 */
package us.zoom.zapp.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.launch
import us.zoom.annotation.ZmRoute
import us.zoom.bridge.core.interfaces.service.PathReplaceInterceptorRegisterService
import us.zoom.module.api.navigation.ExportablePageEnum
import us.zoom.proguard.PathReplaceInterceptor
import us.zoom.proguard.ZappStartArguments
import us.zoom.proguard.ZappStartPageProvider
import us.zoom.proguard.ZappStarter
import us.zoom.proguard.ZappTitleBarAction
import us.zoom.uicommon.fragment.ZMFragment
import us.zoom.videomeetings.R

/**
 * The app launcher page (the apps tab, routed from ExportablePageEnum.APPS, or the meeting's app panel):
 * its title bar has back, the AI Companion (when on) and close; the page itself is the launcher
 * app, or an invited app's detail page, as ZappLauncherComponent opens it.
 */
@ZmRoute(path = "/zapp/fragment/launcher")
class ZappLauncherFragment : ZMFragment(), ZappStartPageProvider {
    /** Sends the exportable apps page to this page's route. */
    @ZmRoute(path = "/zapp/service/pathReplaceForApps")
    class ZappLauncherPathReplaceService : PathReplaceInterceptorRegisterService {
        /**
         * The interceptor is stored under the exportable apps path. watch matches only that exact
         * path, and replace ignores its input, so APPS.uiVal always becomes the launcher route.
         */
        override fun registerPathReplaceInterceptor(pathReplaceInterceptorMap: MutableMap<String, PathReplaceInterceptor>) {
            pathReplaceInterceptorMap[ExportablePageEnum.APPS.uiVal] = object : PathReplaceInterceptor() {
                override fun watch(path: String): Boolean = ExportablePageEnum.APPS.uiVal == path

                // This must match the @ZmRoute path on this fragment, or the redirect leads
                // nowhere.
                override fun replace(path: String): String = "/zapp/fragment/launcher"
            }
        }
    }

    private var component: ZappLauncherComponent? = null

    override fun getStartPageInfo(): ZappStartArguments? = ZappStartArguments.from(arguments)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A page opened afresh runs the app pages of its instance (until ZappHelper.finishZapp).
        if (savedInstanceState == null) {
            // When the fragment is recreated from saved state, onStarted is not called again.
            // Without start arguments, it is not called at all.
            getStartPageInfo()?.let { ZappStarter.onStarted(it.zappAppInst) }
        }
        component = ZappLauncherComponent(this).also { it.onCreate() }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // With no component, no view is made.
        val view = component?.onCreateView(inflater, container, savedInstanceState) ?: return null
        val titleBar = component?.titleBarViewModel
        view.requireViewById<View>(R.id.zapp_title_close).setOnClickListener { titleBar?.onLauncherAction(ZappTitleBarAction.Close) }
        view.requireViewById<View>(R.id.zapp_title_back).setOnClickListener { titleBar?.onLauncherAction(ZappTitleBarAction.Back) }
        view.requireViewById<View>(R.id.zapp_title_aic).setOnClickListener { titleBar?.onLauncherAction(ZappTitleBarAction.Aic) }
        // Opened apps, sent apps, more and exit serve only the app page.
        for (id in intArrayOf(R.id.zapp_title_opened_apps, R.id.zapp_title_sent_apps, R.id.zapp_title_more, R.id.zapp_title_exit)) {
            view.requireViewById<View>(id).visibility = View.GONE
        }
        // The title comes from the start arguments if set, otherwise from the default apps title.
        view.requireViewById<TextView>(R.id.zapp_title_text).text =
            getStartPageInfo()?.title ?: getString(R.string.zm_zapp_title_apps)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a component, nothing is collected and no page is opened.
        val component = component ?: return
        component.onViewCreated()
        val aic = view.requireViewById<View>(R.id.zapp_title_aic)
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                component.titleBarViewModel?.aicEnabled?.collect { aic.visibility = if (it) View.VISIBLE else View.GONE }
            }
        }
        // This runs on every view creation, not only the first, so a view rebuilt from the back
        // stack opens its start page again.
        component.openStartPage()
    }

    override fun onResume() {
        super.onResume()
        component?.onResume()
    }

    override fun onDestroyView() {
        component?.onDestroyView()
        super.onDestroyView()
    }

    override fun onDestroy() {
        component?.onDestroy()
        // After this, every lifecycle callback and button click finds no component and does
        // nothing.
        component = null
        super.onDestroy()
    }
}
