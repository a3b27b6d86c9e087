package us.zoom.meeting.inperson

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.belrozo.videobox.confapp.personalmeeting.ZmPersonalMeetingDependencyImpl
import us.zoom.meeting.inperson.controller.ZmPersonalMeetingPageController
import us.zoom.meeting.inperson.page.ZmPersonalMeetingPage
import us.zoom.proguard.InPersonMeetingSession
import us.zoom.proguard.PageHost

/**
 * Entry of the in-person (face-to-face) meeting page: builds the page for a host, and holds the
 * conference dependency the page controller calls: the conference app's implementation.
 */
object ZmPersonalMeetingMgr {

    private val dependency: InPersonMeetingSession? = ZmPersonalMeetingDependencyImpl()

    fun getDependency(): InPersonMeetingSession? = dependency

    /**
     * Runs [block] on the main thread inside [scope]; immediate dispatch runs it at once when the
     * caller is already on the main thread. Nothing runs once the scope is cancelled.
     */
    fun runOnScope(scope: CoroutineScope, block: () -> Unit) {
        scope.launch(Dispatchers.Main.immediate) {
            block()
        }
    }

    /**
     * One controller and page per host, kept across recompositions. The page makes the controller
     * listen to the conference while its activity exists.
     */
    @Composable
    fun createPage(host: PageHost) {
        val appContext = LocalContext.current.applicationContext
        val page = remember(host) {
            ZmPersonalMeetingPage(ZmPersonalMeetingPageController(appContext), host, null)
        }
        page.MainPage()
    }
}
