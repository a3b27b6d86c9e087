package us.zoom.proguard

import android.view.View

/** A text button of a phone-tab banner. */
class BannerTextItem(val label: String?, val clickListener: View.OnClickListener?)
