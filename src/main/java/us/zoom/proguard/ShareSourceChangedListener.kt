package us.zoom.proguard

/** Hears the changes of the share-source selection; every change has a default that ignores it. */
interface ShareSourceChangedListener {
    /** [info] should become the selected source (null: none). */
    fun onShareSourceRequiredAutoChanged(info: ShareSourceInfo?) {
    }

    /** The selected source left the list; [info] is the highest-priority source left (or null). */
    fun onCurrentShareSourceInvalid(info: ShareSourceInfo?) {
    }

    fun onHighestPriorityShareSourceChanged(info: ShareSourceInfo?) {
    }

    fun onShareSourceListChanged(shareSourceInfoList: ShareSourceInfoList?) {
    }

    fun onShareSourceChanged(info: ShareSourceInfo?) {
    }
}
