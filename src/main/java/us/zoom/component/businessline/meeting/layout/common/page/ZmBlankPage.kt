/*
 * Page that adds no content of its own: MainPage only calls the base page's MainPage with the
 * controller, host and parent passed through the constructor.
 */
package us.zoom.component.businessline.meeting.layout.common.page

import androidx.compose.runtime.Composable
import us.zoom.component.clientbase.uicore.compose.ZmAbsComposePage
import us.zoom.proguard.BlankPageController
import us.zoom.proguard.PageHost

class ZmBlankPage(
    private val controller: BlankPageController,
    private val host: PageHost,
    private val parentPage: ZmAbsComposePage?
) : ZmAbsComposePage(controller, host, parentPage) {
    companion object {
        private const val TAG = "ZmBlankPage"
    }

    @Composable
    override fun MainPage() {
        super.MainPage()
    }

}
