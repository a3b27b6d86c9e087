package us.zoom.proguard

import android.view.View

/** An icon button of a phone-tab banner, with the description read out for it. */
class BannerImageItem(val iconRes: Int, val description: String?, val clickListener: View.OnClickListener?)
