package us.zoom.proguard

import android.content.Context
import us.zoom.component.clientbase.uicore.compose.ZmAbsComposePageController

/** Controller of the blank page: only the base lifecycle, no state of its own. */
class BlankPageController(override val context: Context?) : ZmAbsComposePageController()
