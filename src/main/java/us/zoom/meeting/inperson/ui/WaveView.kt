package us.zoom.meeting.inperson.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * The recording wave of the bottom bar: [AudioWaveformView] with each level capped at [maxLevel];
 * [active] keeps the enlarged wave while recording runs.
 */
@Composable
fun WaveView(
    modifier: Modifier = Modifier,
    audioData: List<Int>,
    color: Color,
    maxLevel: Float,
    active: Boolean = false
) {
    val cap = maxLevel.toInt()
    AudioWaveformView(
        modifier = modifier,
        audioData = audioData.map { it.coerceAtMost(cap) },
        waveColor = color,
        show = active
    )
}
