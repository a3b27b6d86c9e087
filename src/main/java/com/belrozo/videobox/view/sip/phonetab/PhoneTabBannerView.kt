/*
 * Displays a phone-tab banner with a scrollable message, optional title, subtitle and detail
 * lines, and a row of clickable text or icon actions. bind fills every part from a
 * PhoneTabBannerBean and may be called again. It limits the message to 100dp by measuring it ahead
 * of layout, while onMeasure separately caps the whole banner at a dimension resource.
 */
package com.belrozo.videobox.view.sip.phonetab

import android.content.Context
import android.text.method.ScrollingMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import us.zoom.proguard.BannerImageItem
import us.zoom.proguard.BannerTextItem
import us.zoom.proguard.DisplayUtils
import us.zoom.proguard.PhoneTabBannerBean
import us.zoom.proguard.PhoneTabBannerBinding
import us.zoom.videomeetings.R

class PhoneTabBannerView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attributeSet, defStyleAttr) {
    private val binding = PhoneTabBannerBinding.inflate(LayoutInflater.from(context), this, true)

    // Caps the banner height at the configured maximum.
    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Only the size is clamped and the parent's mode is kept. Offered 500px with a 300px
        // maximum, it measures at 300px under the same mode; offered 200px, it stays 200px.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Math.min(MeasureSpec.getSize(heightMeasureSpec), resources.getDimensionPixelSize(R.dimen.zm_sip_phone_tab_banner_max_height)), MeasureSpec.getMode(heightMeasureSpec)))
    }

    fun bind(bean: PhoneTabBannerBean) {
        val binding = this.binding
        binding.txtMessage.setText(bean.message)
        binding.txtMessage.setMovementMethod(ScrollingMovementMethod())
        // Only null hides a line (8 is GONE); an empty string keeps it visible. Text is reset to
        // empty on null so a rebind leaves no old value behind.
        binding.txtTitle.visibility = if (bean.title != null) 0 else 8
        binding.txtTitle.text = bean.title ?: ""
        binding.txtSubtitle.visibility = if (bean.subtitle != null) 0 else 8
        binding.txtSubtitle.text = bean.subtitle ?: ""
        binding.txtDetail.visibility = if (bean.detail != null) 0 else 8
        binding.txtDetail.text = bean.detail ?: ""
        // Measure the message against the parent's content width so its height can be limited to 100dp.
        binding.txtMessage.measure(MeasureSpec.makeMeasureSpec((parent as? ViewGroup)?.let { viewGroup ->
            viewGroup.measuredWidth - viewGroup.paddingLeft - viewGroup.paddingRight
        } ?: binding.txtMessage.width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
        // Without a ViewGroup parent the message's own width is used, which is zero before its
        // first layout. Text needing 60dp keeps 60dp, while text needing 250dp is cut to 100dp and
        // scrolls.
        binding.txtMessage.layoutParams.height = Math.min(binding.txtMessage.measuredHeight, DisplayUtils.dpToPx(context, 100.0f))
        // Old actions are cleared first so repeated binds do not stack buttons.
        binding.actionContainer.removeAllViews()
        // Actions of any other type are skipped. Each action is added in list order with a 36px
        // left margin, a raw pixel value rather than dp.
        for (next in bean.actions) {
            if (next is BannerTextItem) {
                val textView = TextView(context)
                textView.text = next.label
                textView.textSize = 14.0f
                textView.contentDescription = textView.resources.getString(R.string.zm_accessibility_button_99142, next.label)
                val layoutParams = LinearLayout.LayoutParams(-2, -2)
                layoutParams.setMargins(36, 0, 0, 0)
                textView.layoutParams = layoutParams
                textView.setTextColor(textView.resources.getColor(R.color.zm_v1_blue_B400))
                textView.setOnClickListener(next.clickListener)
                binding.actionContainer.addView(textView)
            } else if (next is BannerImageItem) {
                val imageView = ImageView(context)
                imageView.setImageResource(next.iconRes)
                imageView.contentDescription = next.description
                val layoutParams2 = LinearLayout.LayoutParams(-2, -2)
                layoutParams2.setMargins(36, 0, 0, 0)
                imageView.layoutParams = layoutParams2
                imageView.setOnClickListener(next.clickListener)
                binding.actionContainer.addView(imageView)
            }
        }
        // A new layout makes the changed visibilities, message height and action row take effect.
        requestLayout()
    }

    companion object {
        private const val TAG = "PhoneTabBannerView"
    }
}
