/*
 * Copies the user's one-to-one chat link to the clipboard: a coroutine asks the messenger's deep
 * link manager to make the link, and a listener registered beforehand receives it asynchronously.
 * Results reach the UI through two observable fields, copyLinkDone when the link is copied and
 * copyLinkFailed when no link can be requested.
 */
package com.belrozo.videobox.vm

import android.app.Application
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

import androidx.lifecycle.viewModelScope

import com.belrozo.videobox.viewmodel.CustomStatusViewModel

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import us.zoom.proguard.MessageItemData
import us.zoom.proguard.ObservableData
import us.zoom.zimmsg.module.ChatModule
import us.zoom.zmsg.ptapp.callback.DeepLinkV2ManagerUI

class MyProfileViewModel(
        application: Application,
        inst: MessageItemData
) : CustomStatusViewModel(application, inst) {

    val copyLinkFailed = ObservableData<Boolean>()
    val copyLinkDone = ObservableData<Unit>()

    fun copyMyDirectChatLinkToClipboard(context: Context): Job {
        return viewModelScope.launch {
            val zoomMessenger = ChatModule.getInstance().zoomMessenger
            val deepLinkV2Manager = zoomMessenger?.deepLinkManager
            // A deep link manager and enabled IM are both required; otherwise failure is posted
            // with false.
            if (deepLinkV2Manager != null
                    && !ChatModule.getInstance().isIMDisabled()) {
                // The listener is added before make1to1Link so the callback cannot be missed, and
                // it removes itself after the first callback whether or not a link arrived, so a
                // null link posts neither result.
                DeepLinkV2ManagerUI.getInstance().addListener(object : DeepLinkV2ManagerUI.DeepLinkV2ManagerUIListener() {
                    override fun onMake1to1LinkCallback(link: String?, errorCode: Int) {
                        if (link != null) {
                            val clipboard =
                                    context
                                            .getSystemService(android.content.Context.CLIPBOARD_SERVICE) as ClipboardManager
                            val clip =
                                    ClipData.newPlainText(
                                            link,
                                            link
                                    )
                            clipboard.setPrimaryClip(clip)
                            copyLinkDone.postValue(Unit)
                        }
                        DeepLinkV2ManagerUI.getInstance().removeListener(this)
                    }
                })
                deepLinkV2Manager.make1to1Link()
            } else {
                copyLinkFailed.postValue(false)
            }
        }
    }

}
