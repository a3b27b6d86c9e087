package us.zoom.proguard

/** Hands out the universal UI bridges of the engine, one of each kind. */
interface UniversalUICtrl {
    val archive: ArchiveUniversalUI
    val layout: LayoutUniversalUI
    val aicUniversalUi: AicUniversalUI
    val raiseHand: RaiseHandUniversalUI
    val ltt: LTTUniversalUI
}
