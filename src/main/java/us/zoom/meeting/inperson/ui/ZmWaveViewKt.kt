/*
 * Draws an audio waveform as vertical lines centred on the canvas's horizontal midline, one line
 * per sample, each sample times 5 giving the line's half-length in pixels; a sample of 4 spans
 * 20px above to 20px below the centre.
 */
package us.zoom.meeting.inperson.ui

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * 波形显示View
 * @param modifier Modifier对象，用于调整 View 的显示位置，大小等属性
 * @param audioData 音频数据
 * @param waveColor 音频波形的颜色，默认值 Color.LightGray
 * @param lineHeight 音频波形的高度
 * @param lineWidth 音频波形的宽度
 * @param show 为 true 时缓存放大后的波形数据
 */
@Composable
fun AudioWaveformView(
  modifier: Modifier = Modifier,
  audioData: List<Int>,
  waveColor: Color = Color.LightGray,
  lineHeight: Dp = 48.dp,
  lineWidth: Dp = 2.dp,
  show: Boolean = false
) {
  // Keyed on audioData and show; when show is false this is null, and the fallback below rescales
  // the data on every recomposition, giving the same values.
  val scaledData = remember(audioData, show) {
    if (show) {
      audioData.map {
        val scaleValue = it * 5
        scaleValue
      }
    } else {
      null
    }
  }
  
  val cachedData = scaledData ?: audioData.map { it * 5 }
  
  Canvas(modifier = modifier.fillMaxWidth()
    .height(lineHeight)) {
    // 波形中心线的纵坐标
    val availableHeight = size.height / 2
    // 每条竖线之间的间隔
    val availableWidth = size.width / cachedData.size
    
    // Line i sits at x = i * (width / count), so 100 samples on a 300px canvas are 3px apart
    // starting at x=0; an empty list draws nothing.
    cachedData.forEachIndexed { index, wave ->
      val xPos = index * availableWidth
      drawLine(
        color = waveColor,
        start = Offset(x = xPos, y = (availableHeight - wave)),
        end = Offset(x = xPos, y = (availableHeight + wave)),
        strokeWidth = lineWidth.toPx()
      )
    }
  }
}
