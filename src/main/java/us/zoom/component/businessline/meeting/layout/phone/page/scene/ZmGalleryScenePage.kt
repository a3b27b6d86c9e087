package us.zoom.component.businessline.meeting.layout.phone.page.scene

import J0.k_2

import G4.a_2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import c0.b_2

import i0.B_2
import i0.q_2

import us.zoom.component.clientbase.uicore.compose.ZmAbsComposePage
import us.zoom.proguard.ZmComposePageHost
import us.zoom.proguard.ZmGallerySceneController

/**
 * Scene page whose whole content is a full-size box with a background and the centered label
 * "Gallery Page"; it keeps no state of its own.
 */
class ZmGalleryScenePage(
    private val controller: ZmGallerySceneController,
    private val host: ZmComposePageHost,
    private val parentPage: ZmAbsComposePage?,
) : ZmAbsComposePage(controller, host, parentPage) {

    companion object {
        private const val TAG = "ZmGalleryScenePage"
    }

    @Composable
    override fun MainPage() {
        // The base page's composable is emitted first, so this scene's box is composed after
        // whatever it adds.
        super.MainPage()

        Box(
            modifier = Modifier.fillMaxSize().background(q_2.h, B_2.a),
            contentAlignment = b_2.a
        ) {
            Text(
                "Gallery Page",
                modifier = Modifier.align(b_2.f),
                color = q_2.b,
                fontSize = a_2.z(30),
                fontWeight = k_2.B,
                textAlign = P0.i(3),
                lineHeight = a_2.z(20),
            )
        }
    }

}
