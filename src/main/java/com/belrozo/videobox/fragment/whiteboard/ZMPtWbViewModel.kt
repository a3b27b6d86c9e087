package com.belrozo.videobox.fragment.whiteboard

import androidx.lifecycle.ViewModel

/**
 * The out-of-meeting whiteboard page's state, kept across view re-creation: the page URL, where the
 * page was opened from (2 = the whiteboard tab, inside a ViewPager2), the open document and the
 * paired room's state.
 */
class ZMPtWbViewModel : ViewModel() {
    private var url: String? = null
    private var fromType = 0
    private var docId: String? = null
    private var docName: String? = null
    private var zrState = ZR_STATE_NONE

    fun getUrl(): String? = url

    fun setUrl(url: String?) {
        this.url = url
    }

    fun getFromType(): Int = fromType

    fun setFromType(fromType: Int) {
        this.fromType = fromType
    }

    /** The tab hosts its pages in a ViewPager2. */
    fun isInViewPager(): Boolean = fromType == FROM_TAB

    fun getDocId(): String? = docId

    fun setDocId(docId: String?) {
        this.docId = docId
    }

    fun setDocName(docName: String?) {
        this.docName = docName
    }

    fun getZrState(): Int = zrState

    fun setZrState(state: Int) {
        zrState = state
    }

    companion object {
        const val FROM_TAB = 2

        /** No room paired. */
        const val ZR_STATE_NONE = 0

        /** A room is paired; the board can be shared to it. */
        const val ZR_STATE_PAIRED = 1

        /** The board is shown on the paired room. */
        const val ZR_STATE_SHARING = 2
    }
}
