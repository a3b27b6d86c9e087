/*
 * Builds the tab list for the external-requests screen and publishes it through an ObservableData
 * that callers read via getTabs(). The order is external contacts, then contact requests, then
 * sent chat invites. Contact requests is always present, while the other two depend on messenger
 * feature flags.
 */
package us.zoom.zimmsg.viewmodel

import android.content.Context

import androidx.lifecycle.ViewModel

import us.zoom.proguard.ObservableData
import us.zoom.videomeetings.R
import us.zoom.zimmsg.module.ZoomServiceHolder

class ExternalRequestsFragmentViewModel : ViewModel() {

    private val tabs: ObservableData<List<TabInfo>> = ObservableData<List<TabInfo>>()

    fun getTabs(): ObservableData<List<TabInfo>> = tabs

    fun buildTabs(context: Context) {
        val list = mutableListOf<TabInfo>()
        val enableSidebarTab = isSidebarNewTabStyleEnabled()
        // The flag is nullable, so a missing messenger yields null and leaves the tab out.
        if (enableSidebarTab == true) {
            list.add(
                TabInfo(
                    context.getString(R.string.zm_mm_lbl_external_contacts_68451),
                    TabType.EXTERNAL_CONTACTS
                )
            )
        }
        list.add(
            TabInfo(
                context.getString(R.string.zm_lbl_contact_requests_14291),
                TabType.CONTACT_REQUEST
            )
        )
        val enableExternalApprove = isExternalApproveEnabled()
        if (enableExternalApprove == true) {
            list.add(
                TabInfo(
                    context.getString(R.string.zm_external_requests_tab_sent_860337),
                    TabType.SENT_CHAT_INVITES
                )
            )
        }
        // Publishes the whole list at once, and each call rebuilds it from scratch.
        tabs.setValue(list)
    }

    fun isSidebarNewTabStyleEnabled(): Boolean? {
        // Returns null when no messenger is available.
        return ZoomServiceHolder.getInstance().getZoomMessenger()?.isEnableSidebarNewTabStyle()
    }

    fun isExternalApproveEnabled(): Boolean? {
        return ZoomServiceHolder.getInstance().getZoomMessenger()?.isEnableExternalApprove()
    }

    enum class TabType {
        CONTACT_REQUEST,
        SENT_CHAT_INVITES,
        EXTERNAL_CONTACTS
    }

    /**
     * Holds the localized tab title together with its type.
     */
    data class TabInfo(val title: String, val tabType: TabType)
}
