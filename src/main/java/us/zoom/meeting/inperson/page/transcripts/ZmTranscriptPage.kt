/*
 * Shows the in-person transcripts page as a fragment whose view and behavior come entirely from a
 * ZmTranscriptLogic instance built with this fragment. Each lifecycle, permission and
 * activity-result callback first calls the superclass, then forwards to that logic object, so the
 * page holds no transcript state of its own. The nested service rewrites the exportable
 * transcripts path to this page's route. On activity creation it only styles the status bar.
 */
package us.zoom.meeting.inperson.page.transcripts

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity

import us.zoom.annotation.ZmRoute
import us.zoom.bridge.core.interfaces.service.PathReplaceInterceptorRegisterService
import us.zoom.module.api.navigation.ExportablePageEnum
import us.zoom.proguard.ExternalLinkUtils
import us.zoom.proguard.Logger2
import us.zoom.proguard.PathReplaceInterceptor
import us.zoom.proguard.StatusBarUtils
import us.zoom.proguard.ZmActivityUtils
import us.zoom.proguard.ZmTranscriptLogic
import us.zoom.uicommon.fragment.ZMFragment
import us.zoom.videomeetings.R

@ZmRoute(path = "/f2f/transcripts", group = "f2f", name = "ZmTranscriptPage")
class ZmTranscriptPage : ZMFragment() {
    /**
     * Created once per fragment instance at construction, before onCreate, so every later callback
     * reaches the same logic object.
     */
    private val transcriptLogic = ZmTranscriptLogic(this)

    @ZmRoute(path = "/f2f/transcriptsPathReplace")
    class ZMTranscriptPathReplaceService : PathReplaceInterceptorRegisterService {
        // Redirects the exportable transcripts page to the in-person transcripts route.
        override fun registerPathReplaceInterceptor(pathReplaceInterceptorMap: MutableMap<String?, PathReplaceInterceptor?>) {
            // Keyed by the exportable path, so registering replaces any earlier interceptor stored
            // under that key.
            pathReplaceInterceptorMap[ExportablePageEnum.TRANSCRIPTS.uiVal] = object : PathReplaceInterceptor() {
                override fun watch(path: String): Boolean {
                    // Matches only an exact string equal to that path.
                    return ExportablePageEnum.TRANSCRIPTS.uiVal == path
                }

                override fun replace(path: String): String {
                    // Ignores the incoming path and always returns this page's own route.
                    return "/f2f/transcripts"
                }
            }
        }
    }

    /**
     * Null when the fragment has no arguments or no "rawUrl" entry.
     */
    val url: String?
        get() = arguments?.getString("rawUrl")

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val activity: FragmentActivity? = activity
        // Dark mode gives a dark status bar style and light mode a light one.
        val lightStatusBar = !ExternalLinkUtils.isDarkMode()
        val fullScreen = ZmActivityUtils.isFullScreen(activity)
        // Dark mode and full screen are read first, but the status bar is only styled while an
        // activity is attached.
        if (activity != null) {
            StatusBarUtils.setStatusBar(
                activity,
                lightStatusBar,
                ContextCompat.getColor(activity, R.color.zm_white),
                fullScreen
            )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        transcriptLogic.handleActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The logic's own onCreate receives the saved state, so any restoring happens there.
        transcriptLogic.onCreate(savedInstanceState, true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        Logger2.e(TAG, "onCreateView")
        // The returned view comes wholly from the logic object.
        return transcriptLogic.createView(inflater, container, savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs after the superclass has finished destroying the fragment.
        transcriptLogic.onDestroy()
    }

    override fun onDestroyView() {
        // Logged before the superclass call; the logic's view teardown runs after it.
        Logger2.e(TAG, "onDestroyView")
        super.onDestroyView()
        transcriptLogic.onDestroyView()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        Logger2.e(TAG, "onHiddenChanged ")
        super.onHiddenChanged(hidden)
        transcriptLogic.onHiddenChanged(hidden)
    }

    override fun onPause() {
        Logger2.e(TAG, "onPause ")
        super.onPause()
        transcriptLogic.onPause()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The results go to the logic object unchanged.
        transcriptLogic.handlePermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onResume() {
        Logger2.e(TAG, "onResume ")
        super.onResume()
        transcriptLogic.onResume()
    }

    companion object {
        private const val TAG = "ZmTranscriptPage"
    }
}
