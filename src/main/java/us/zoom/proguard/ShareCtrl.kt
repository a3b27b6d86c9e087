package us.zoom.proguard

/** The share source bridge under the name the share controller hands it out by. */
typealias ASShareSourceMgr = ASShareSource

/** Hands out the engine's share managers, one of each kind. */
interface ShareCtrl {
    val asShareMgr: ASShareMgr
    val asSharePortMgr: ASSharePortMgr
    val shareMgr: ShareMgr
    val asShareRenderMgr: ASShareRenderMgr
    val shareConfigMgr: ShareConfigMgr
    val asShareSourceMgr: ASShareSourceMgr
}
