/*
 * Feeds a list of line-call items to a list view, one row per item, and handles the switch button
 * in each row. getView inflates or reuses a row, and bindView fills it with the device icon and
 * text, the caller's name and the button state. The button's tag holds the row position, so
 * onClick can look the item up through getItem. A click either switches the call at once through
 * SipLineManager and starts a loading animation, or, when the permission listener reports a
 * permission is needed, stores the line call id so that a later doSwitchCall can finish the
 * switch. Animations started by clicks are tracked so dismiss can stop them.
 */
package com.belrozo.videobox.view.sip.switchcall

import android.content.Context
import android.graphics.drawable.Animatable
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView

import com.belrozo.videobox.sip.server.CmmSIPLineCallItem
import com.belrozo.videobox.sip.server.SipLineManager

import java.util.ArrayList

import us.zoom.prism.button.ZMPrismButton
import us.zoom.proguard.PermissionsSwitchCallListener
import us.zoom.videomeetings.R as ResourceIds

class SwitchCallAdapter(
    private val context: Context,
    var switchLineCallList: List<CmmSIPLineCallItem>,
    private val permissionsSwitchCallListener: PermissionsSwitchCallListener?
) : BaseAdapter(), View.OnClickListener {

    /**
     * Line call id from a click that was held back for a permission; doSwitchCall uses it once and
     * then clears it.
     */
    private var onClickLineCallId: String? = null
    /**
     * Buttons whose loading animation was started by onClick; dismiss stops each one, and bindView
     * drops a button once it is rebound to a row that is not switching.
     */
    private val runningAnimationList: MutableList<ZMPrismButton> = ArrayList()

    override fun getCount(): Int {
        return switchLineCallList.size
    }

    /**
     * Returns null for a position outside the list rather than throwing, so onClick gets no item
     * from a stale tag such as position 3 when the list has two items.
     */
    override fun getItem(position: Int): CmmSIPLineCallItem? {
        val items = switchLineCallList
        return if (position >= 0 && position < items.size) {
            items[position]
        } else {
            null
        }
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }


    /**
     * Rows are reused by getView, so every visible state, text and icon is set here again rather
     * than left over from the item the row showed before.
     */
    private fun bindView(view: View, position: Int) {
        view.setBackgroundResource(ResourceIds.color.zm_white)

        val switchCallDeviceIcon: AppCompatImageView? =
            view.findViewById(ResourceIds.id.switch_call_device_icon)
        val switchCallDeviceName: TextView? =
            view.findViewById(ResourceIds.id.zm_pbx_switch_call_device_name)
        val phoneIcon: AppCompatImageView? =
            view.findViewById(ResourceIds.id.switch_call_phone_icon)
        val switchCallUserName: TextView? =
            view.findViewById(ResourceIds.id.zm_pbx_switch_call_user_name)
        val button = view.findViewById<ZMPrismButton>(ResourceIds.id.zm_pbx_switch_call_button)
        button?.setOnClickListener(this@SwitchCallAdapter)
        // onClick reads this tag back to find the item, and rebinding keeps it equal to the row's
        // current position.
        button?.tag = position

        switchCallDeviceIcon?.visibility = View.VISIBLE
        phoneIcon?.visibility = View.VISIBLE
        button?.visibility = View.VISIBLE

        // Unlike getItem, this indexes the list directly, so the position must lie between 0 and
        // getCount() - 1, which is the range the list view passes to getView.
        val item : CmmSIPLineCallItem? = switchLineCallList?.get(position)
        val deviceType: Int? = item?.getDeviceType()

        if(switchCallDeviceIcon != null) {
            // A null device type clears the icon, so a reused row does not keep the previous
            // item's device icon.
            val drawable =
                if (deviceType == null) null
                else SwitchCallUtils.INSTANCE.getDeviceIcon(deviceType, context)
            switchCallDeviceIcon.setImageDrawable(drawable)

        }

        if(switchCallDeviceName != null) {
            val deviceText = if (deviceType == null) null
            else SwitchCallUtils.INSTANCE.getDeviceText(deviceType, context)
            switchCallDeviceName.text = deviceText

        }

        val callInDisplayName = item?.getDisplayName()
        // A null or empty display name falls back to the user name.
        if (TextUtils.isEmpty(callInDisplayName)) {
            switchCallUserName?.text =
                item?.getUserName()
        } else {
            switchCallUserName?.text = callInDisplayName
        }


        // While switching, the button shows an animated loading icon instead of its label.
        if (item?.isSwitching() == true) {
            button?.text = ""
            button?.setIconResource(ResourceIds.drawable.zm_ic_loading_light_night_animated)

            val iconDrawable = button?.icon
            if (iconDrawable is Animatable) {
                (iconDrawable as Animatable).start()
            }
        } else {
            // When the item is not switching, the label comes back, any running animation stops
            // and the icon is cleared, so a reused row does not keep the spinner.
            button?.text = context.getString(ResourceIds.string.zm_single_switch_call_switch_btn_247529)

            val iconDrawable = button?.icon
            if (iconDrawable is Animatable) {
                (iconDrawable as Animatable).stop()
                runningAnimationList.remove(button)
            }

            button?.icon = null
        }
    }

    fun dismiss() {
        for (prismButton in runningAnimationList) {
            val iconDrawable = prismButton.icon
            if (iconDrawable is Animatable) {
                (iconDrawable as Animatable).stop()
            }
        }
    }

    /**
     * Finishes a click that onClick held back: switches the stored line call and clears the id.
     * Does nothing when no id is stored.
     */
    fun doSwitchCall() {
        onClickLineCallId?.let {
            SipLineManager.getInstance().switchCall(it)
            onClickLineCallId = null
        }
    }


    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        var _convertView = convertView

        // A new row is inflated only when there is no view to reuse; either way the row is bound
        // for this position.
        if (_convertView == null) {
            _convertView = View.inflate(context, ResourceIds.layout.view_stub_zm_phone_switch_call, null)
            _convertView?.visibility = View.VISIBLE
            bindView(_convertView, position)
        } else {
            bindView(_convertView, position)
        }

        return _convertView!!
    }


    //Defines a click listener for a button associated with switching call.
    override fun onClick(v: View?) {
        // Only clicks on the switch button are handled; clicks from any other view are ignored.
        if (v?.id == ResourceIds.id.zm_pbx_switch_call_button) {
            val position = v.getTag()
            // A tag that is not an Int gives no item, so the switch below is called with a null
            // id.
            val item = if (position is Int) {
                val pos = position.toInt()
                getItem(pos)
            } else {
                null
            }
            val permissionsSwitchCallListener = permissionsSwitchCallListener
            // When a permission is needed, the click only records the line call id, with no switch
            // and no animation; doSwitchCall carries out the switch later.
            if (permissionsSwitchCallListener != null
                && permissionsSwitchCallListener.needsPermission(17)
            ) {
                onClickLineCallId = item?.getLineCallId()
                return
            }
            SipLineManager.getInstance().switchCall(item?.getLineCallId())
            // The button goes into runningAnimationList only if its loading icon is Animatable,
            // and only those buttons are stopped by dismiss.
            if (v is ZMPrismButton) {
                val button = v as ZMPrismButton
                button.setText("")
                button.setIconResource(ResourceIds.drawable.zm_ic_loading_light_night_animated)
                val iconDrawable = button.getIcon()
                if (iconDrawable is Animatable) {
                    (iconDrawable as Animatable).start()
                    runningAnimationList.add(v)
                }
            }
        }
    }

}
