/*
 * Builds the purchase page's view as a vertical layout with an optional title on top. Below it
 * sits a frame that takes the remaining height and becomes contentLayout. Dismiss is forwarded to
 * the hosting fragment, which the type bound requires to be both a Fragment and a
 * SubscriptionHost.
 */
package us.zoom.proguard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import us.zoom.unite.logic.UniteBaseUi

/**
 * The purchase page's screen: a title (the string the builder's view options name) above the web
 * view. Closing it asks the hosting screen to dismiss.
 */
class SubscriptionPurchaseUi<F>(fragment: F, builder: UniteBaseUi.Builder<F>) : UniteBaseUi<F>(fragment, builder)
        where F : Fragment, F : SubscriptionHost {

    override fun createView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val root = LinearLayout(context)
        root.orientation = LinearLayout.VERTICAL
        // The title's string resource id is read from viewOptions.padding; 0 means no title row is
        // added.
        val titleId = builder.viewOptions.padding
        if (titleId != 0) {
            val title = TextView(context)
            title.setText(titleId)
            root.addView(title, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
        val content = FrameLayout(context)
        // Zero height with weight 1 lets the frame fill whatever height the title leaves.
        root.addView(content, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        contentLayout = content
        return root
    }

    override fun dismiss() {
        fragment.dismiss()
    }
}
