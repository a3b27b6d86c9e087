package us.zoom.proguard

import android.content.Context
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import us.zoom.component.clientbase.uicore.compose.ZmAbsComposePageController

/**
 * Controller of the phone layout's scene pager: the scenes it pages over and the selected one.
 * The sign-language (ASL) scene is in the list only while ASL is on.
 */
class MeetingScenePageController(
    private val sdk: SdkApi,
    private val eventBus: EventBus,
    private val appCtx: Context,
) : ZmAbsComposePageController() {

    /** The pager's scenes (keys of ZmMeetingScenePage's pages) and the one to show. */
    data class SceneInfo(val scenes: List<String>, val selectedScene: String)

    private companion object {
        /** The scene keys ZmMeetingScenePage registers. */
        const val DRIVER_SCENE = "meeting_mainscene_driver"
        const val PRIMARY_SCENE = "meeting_mainscene_primary"
        const val ASL_SCENE = "meeting_mainscene_asl"
        const val GALLERY_SCENE = "meeting_mainscene_gallery"

        fun scenesOf(aslEnabled: Boolean): List<String> =
            if (aslEnabled) listOf(DRIVER_SCENE, PRIMARY_SCENE, ASL_SCENE, GALLERY_SCENE)
            else listOf(DRIVER_SCENE, PRIMARY_SCENE, GALLERY_SCENE)
    }

    private val aslEnabled = MutableStateFlow(false)
    private val sceneInfo = MutableStateFlow(SceneInfo(scenesOf(false), PRIMARY_SCENE))

    override val context: Context
        get() = appCtx

    fun aslEnabledFlow(): StateFlow<Boolean> = aslEnabled

    fun sceneInfoFlow(): StateFlow<SceneInfo> = sceneInfo

    /** The user paged to [scene]. */
    fun onSceneChanged(scene: String) {
        val info = sceneInfo.value
        if (scene in info.scenes && scene != info.selectedScene) {
            sceneInfo.value = info.copy(selectedScene = scene)
        }
    }

    /** Turns ASL on or off; the ASL scene joins or leaves the list (leaving it selects the primary scene). */
    fun toggleAsl() {
        val enabled = !aslEnabled.value
        aslEnabled.value = enabled
        val scenes = scenesOf(enabled)
        val selected = sceneInfo.value.selectedScene.takeIf { it in scenes } ?: PRIMARY_SCENE
        sceneInfo.value = SceneInfo(scenes, selected)
    }

    /** Selects the next scene of the list, after the last one the first. */
    fun switchScene() {
        val info = sceneInfo.value
        val next = (info.scenes.indexOf(info.selectedScene) + 1) % info.scenes.size
        sceneInfo.value = info.copy(selectedScene = info.scenes[next])
    }
}
